/*
 * Screen that lets the user ask for a retry. Tapping the retry text finishes it with result code
 * 103 so the starting activity can try again. While the screen lives, it keeps a
 * NetworkChangeReceiver registered for connectivity broadcasts and unregisters it in onDestroy.
 */
package com.brinerio.gsem;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

public class RetryActivity extends BaseActivity {

    private String logTag = "***RetryActivity";
    /**
     * No listener is ever set on this receiver, so it shows and dismisses its own offline dialog
     * over this screen.
     */
    NetworkChangeReceiver connectivityReceiver = new NetworkChangeReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retry);

        final TextView retry = findViewById(R.id.textRetry);
        retry.setOnClickListener(view -> {
            Log.i(logTag, "onClick()");
            // The starting activity sees code 103 with an empty intent in its result callback.
            setResult(103, new Intent());
            finish();
        });

        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        AppHelper.trackScreen(getApplication(), "Retry");
    }

    @Override
    protected void onDestroy(){
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }
        super.onDestroy();
    }
}
