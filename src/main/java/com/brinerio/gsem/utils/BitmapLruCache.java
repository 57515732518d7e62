package com.brinerio.gsem.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

public class BitmapLruCache extends android.support.v4.util.LruCache<String, Bitmap> implements com.android.volley.toolbox.ImageLoader.ImageCache {

    /**
     * @param maxSize for caches that do not override {@link #b}, this is
     *                the maximum number of entries in the cache. For all other caches,
     *                this is the maximum sum of the sizes of the entries in this cache.
     */
    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    public BitmapLruCache(Context context) {
        this(defaultCacheSize(context));
    }

    /**
     * Three full screens at 4 bytes per pixel. 1080×1920 gives 8,294,400 bytes per screen, or
     * 24,883,200 in total.
     */
    public static int defaultCacheSize(Context ctx) {
        final DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
        final int widthPixels = displayMetrics.widthPixels;
        final int heightPixels = displayMetrics.heightPixels;
        final int screenBytes = widthPixels * heightPixels * 4;

        return screenBytes * 3;
    }


    /**
     * The size of each entry is its byte count, so maxSize acts as a byte budget that matches
     * defaultCacheSize.
     */
    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }

}
