package com.brinerio.gsem.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

public class BitmapLruCache extends a.b.h.h.i<String, Bitmap> implements c.b.a.a.l.a_2 {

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
    protected int b(String key, Bitmap bitmap) {
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

}
