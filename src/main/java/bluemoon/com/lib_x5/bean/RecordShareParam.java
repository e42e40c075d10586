/*
 * Wraps the share settings for the page.
 */
package bluemoon.com.lib_x5.bean;

/**
 * getShareParams 回传的分享参数
 */
public class RecordShareParam extends BaseParam {
    private ShareItem data;

    public RecordShareParam(ShareItem data) {
        // Success only when a ShareItem was supplied.
        super(data != null);
        this.data = data;
    }

    public ShareItem getData() {
        return data;
    }
}
