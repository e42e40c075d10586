/*
 * Adds the camera-permission answer to the shared result; data is false until set.
 */
package bluemoon.com.lib_x5.bean;

/**
 * data：是否已获得相机权限
 */
public class CameraAuthorityParam extends BaseParam {
    private boolean data;

    public boolean getData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
