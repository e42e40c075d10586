/*
 * Glide disk-cache factory that builds an LRU disk cache in a directory given by name. It defaults
 * to a fixed folder name and a 250 MB limit; the two shorter constructors fill in those defaults
 * and delegate to the full one.
 */
package cn.com.daltator.sfa.common;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

public final class ExternalCacheDiskCacheFactory extends DiskLruCacheFactory {
    private static final int DEFAULT_DISK_CACHE_SIZE = 250 * 1024 * 1024;;      //250M缓存
    private static final String DEFAULT_DISK_CACHE_DIR = "image_manager_disk_cache";

    public ExternalCacheDiskCacheFactory() {
        this(DEFAULT_DISK_CACHE_DIR, DEFAULT_DISK_CACHE_SIZE);
    }

    public ExternalCacheDiskCacheFactory(int diskCacheSize) {
        this(DEFAULT_DISK_CACHE_DIR, diskCacheSize);
    }

    public ExternalCacheDiskCacheFactory(final String diskCacheName, int diskCacheSize) {
        // Glide asks this getter for the directory only when it builds the cache, so the File is
        // not created when the factory is constructed.
        super(new DiskLruCacheFactory.CacheDirectoryGetter() {
            @Override
            public File getCacheDirectory() {
                return new File(diskCacheName);
            }
        }, diskCacheSize);
    }
}
