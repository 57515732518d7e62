/*
 * Wraps a Context to report whether an active network is connected; a missing ConnectivityManager
 * or no active network both count as offline.
 */
package com.brinerio.gsem;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityContextWrapper extends ContextWrapper {
    public ConnectivityContextWrapper(Context base) {
        super(base);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo;

        if (connMgr != null) {
            networkInfo = connMgr.getActiveNetworkInfo();
        } else {
            networkInfo = null;
        }
        // True only for a network that is connected, not one that is still connecting.
        return networkInfo != null && networkInfo.isConnected();
    }
}
