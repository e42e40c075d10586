// Stand-in for Umeng share's image (not served): a resource, a URL or a file to share.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {
    private final String source;

    public UMImage(Context context, int resId) {
        this.source = "android.resource://" + context.getPackageName() + "/" + resId;
    }

    public UMImage(Context context, String url) {
        this.source = url;
    }

    public UMImage(Context context, File file) {
        this.source = file.getAbsolutePath();
    }

    public String toUrl() {
        return source;
    }
}
