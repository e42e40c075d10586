/*
 * Returns the local picture paths found for the requested MD5 values.
 */
package bluemoon.com.lib_x5.bean;

import java.util.List;

/**
 * getPhotosByMd5 回传的本地图片地址
 */
public class GetPhotoByMd5Param extends BaseParam {
    private List<String> data;

    public GetPhotoByMd5Param() {
        // Marks the result successful from the start; data stays null until setData runs.
        super(true);
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
