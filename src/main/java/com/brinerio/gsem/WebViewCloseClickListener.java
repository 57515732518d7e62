/*
 * Finishes WebViewActivity on any click of the view it is attached to.
 */
package com.brinerio.gsem;

import android.view.View;

class WebViewCloseClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebViewCloseClickListener(WebViewActivity webViewActivity) {
        activity = webViewActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
