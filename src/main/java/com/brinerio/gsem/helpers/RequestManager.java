package com.brinerio.gsem.helpers;

import android.content.Context;

import c.b.a.a.o;
import c.b.a.q;
import c.b.a.s;

/**
 *
 * A singleton class that provides basic function for managing HTTP requests for the lifetime of the
 * application.
 */
public class RequestManager {

    private static RequestManager instance;
    private s requestQueue;
    private static Context appContext;

    /**
     * The static appContext is overwritten only here, and this constructor runs once.
     */
    private RequestManager(Context context){
       appContext = context;
       requestQueue = getRequestQueue();
    }

    /**
     * Only the Context from the first call is kept. Later calls ignore their argument and return
     * the same instance.
     */
    public static synchronized RequestManager getInstance(Context context){

        if (instance == null){
            instance = new RequestManager(context);
        }

        return instance;
    }

    /** Contains all of this application's requests, this queue will live as long as the application has not been stopped.
     *
     * @return a requestQueue containing requests from this application.
     */
    public s getRequestQueue(){

        if (requestQueue == null){
            // Built from the application context, not the caller's context, and created only once.
            // Later calls return the same queue.
            requestQueue = o.a(appContext.getApplicationContext());
        }

        return requestQueue;
    }

    public <T> void addToRequestQueue(q<T> request){
        getRequestQueue().a(request);
    }
}
