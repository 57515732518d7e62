/*
 * Holds a Context and answers whether the ConnectivityManager's active network is connected or
 * connecting; no active network counts as unavailable.
 */
package com.brinerio.gsem.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {

    private Context context;

    public NetworkChecker(Context context){
        this.context = context;
    }

    public boolean isNetworkAvailable () {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Connecting counts as available, so true does not mean traffic can flow yet.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();

        return isConnected;
    }

}
