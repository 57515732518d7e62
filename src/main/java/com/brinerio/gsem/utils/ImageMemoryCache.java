/*
 * Memory cache for Volley's ImageLoader, keyed by image URL: the loader checks getBitmap before
 * fetching and stores results through putBitmap. The BitmapLruCache is built from the owning
 * ImageRequestManager's context, so that context must be set before this constructor runs.
 */
package com.brinerio.gsem.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

class ImageMemoryCache implements ImageLoader.ImageCache {
    final ImageRequestManager owner;
    private final LruCache<String, Bitmap> cache;

    ImageMemoryCache(ImageRequestManager manager) {
        this.owner = manager;
        this.cache = new BitmapLruCache(owner.context);
    }

    @Override
    public Bitmap getBitmap(String url) {
        return cache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
    }

}
