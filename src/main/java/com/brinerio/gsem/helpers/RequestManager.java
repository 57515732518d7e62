package com.brinerio.gsem.helpers;

import android.content.Context;

import com.android.volley.toolbox.Volley;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 *
 * A singleton class that provides basic function for managing HTTP requests for the lifetime of the
 * application.
 */
public class RequestManager {

    private static RequestManager instance;
    private RequestQueue requestQueue;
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
    public RequestQueue getRequestQueue(){

        if (requestQueue == null){
            // Built from the application context, not the caller's context, and created only once.
            // Later calls return the same queue.
            requestQueue = Volley.newRequestQueue(appContext.getApplicationContext());
        }

        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request){
        getRequestQueue().add(request);
    }
}
