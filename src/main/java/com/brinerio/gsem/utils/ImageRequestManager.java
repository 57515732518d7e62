/*
 * Process-wide holder of one Volley request queue and one ImageLoader backed by ImageMemoryCache.
 * getInstance creates it once under a lock, and later calls return the same object, which keeps
 * the first caller's context.
 */
package com.brinerio.gsem.utils;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class ImageRequestManager {
    private static ImageRequestManager instance;
    Context context;
    private ImageLoader imageLoader;
    private RequestQueue requestQueue;

    private ImageRequestManager(Context ctx) {
        // Must be set before getRequestQueue and ImageMemoryCache run, since both read it.
        context = ctx;
        requestQueue = getRequestQueue();

        imageLoader = new ImageLoader(requestQueue,
                new ImageMemoryCache(this));
    }

    public static synchronized ImageRequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new ImageRequestManager(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Built from the application context, so the queue does not hold on to whichever
            // activity created the manager.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }

}
