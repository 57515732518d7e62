/*
 * In-app browser that loads the url intent extra into a WebView with JavaScript on, shows the
 * address above the page, and closes through WebViewCloseClickListener. Like ViewImageActivity, it
 * keeps a connectivity receiver from onCreate to onDestroy and listens for local START_CAMERA
 * broadcasts only between onResume and onPause.
 */
package com.brinerio.gsem;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

public class WebViewActivity extends BaseActivity implements LiveStreamBottomSheet.Listener{
    private WebView webView;
    LinearLayout closeLayout;
    String webUrl, pageTitle;
    TextView urlView;
    LiveStreamBottomSheet bottomSheet;
    String streamId;
    String matchId;
    NetworkChangeReceiver connectivityReceiver=new NetworkChangeReceiver();
    private BroadcastReceiver cameraReceiver=new WebViewStreamReceiver(this);
    /**
     * Calls dismiss() on any previous sheet, then shows a new one. It is skipped while finishing, and
     * exceptions are logged, not thrown.
     */
    void showLiveStreamSheet(String tId, String url){
        try {
            if (!isFinishing()) {
                if (bottomSheet != null) {
                    bottomSheet.dismiss();
                }
                bottomSheet = LiveStreamBottomSheet.newInstance(url, tId);
                bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        String webUrl = getIntent().getStringExtra("url");
        webView = findViewById(R.id.webview);
        urlView = findViewById(R.id.etURL);
        closeLayout = findViewById(R.id.closeWebView);

        // JavaScript is switched on before the first load so the page's scripts run from the
        // start.
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        webView.setWebViewClient((new WebViewClient()));
        urlView.setText(webUrl);
        // The address view takes focus first and the WebView right after, so the page ends up
        // focused.
        urlView.requestFocus();
        webView.loadUrl(webUrl);
        webView.requestFocus();
        closeLayout.setOnClickListener(new WebViewCloseClickListener(this));

        AppHelper.trackScreen(getApplication(), "Web View");
    }

    @Override
    protected void onDestroy() {
        // connectivityReceiver is registered with the platform, so it must be unregistered before
        // the activity is destroyed, or Android reports a leaked receiver.
        if(connectivityReceiver != null)
            unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Unregistering before super.onPause, and registering before super.onResume below, gives
        // each foreground period one registration.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(cameraReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        LocalBroadcastManager.getInstance(this).registerReceiver(cameraReceiver, new IntentFilter("START_CAMERA"));
        super.onResume();
    }
}
