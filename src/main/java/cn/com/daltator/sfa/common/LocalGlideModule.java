/*
 * Glide module that replaces the default disk cache with ExternalCacheDiskCacheFactory, rooted at
 * FileUtil's cache path and sized at 200 MB. registerComponents adds nothing, so Glide keeps its
 * default components.
 */
package cn.com.daltator.sfa.common;

import android.content.Context;

import cn.com.daltator.sfa.utils.FileUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;

/**
 * 自定义GlideModel，覆写其中方法，用来设置Glide的参数
 */
public class LocalGlideModule implements GlideModule {

    /**
     * Passed explicitly, so it overrides the factory's own 250 MB default.
     */
    private int diskCacheSize = 200 * 1024 * 1024;      //200M缓存
    /**
     * Read once, when the module is instantiated; a later change to the cache path does not reach
     * this module.
     */
    private String diskCacheDir = FileUtil.getPathCache();

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDiskCache(new ExternalCacheDiskCacheFactory(diskCacheDir, diskCacheSize));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {

    }
}
