/*
 * Receives link-preview results for one feed row and passes the first preview image URL, with the
 * row position fixed at construction, to MainAdapter.callShareNews. onPre only logs. onPos does
 * its work on a new background thread, so callShareNews runs off the thread that delivered the
 * callback.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.util.Log;

import com.leocardz.link.preview.library.LinkPreviewCallback;
import com.leocardz.link.preview.library.SourceContent;

import java.util.ArrayList;
import java.util.List;

class DownloadResultListener implements LinkPreviewCallback {
    final MainAdapter adapter;
    final int position;

    DownloadResultListener(MainAdapter mainAdapter, int position) {
        this.adapter = mainAdapter;
        this.position = position;
    }

    @Override // com.leocardz.link.preview.library.LinkPreviewCallback
    public void onPre() {
        Log.e("onPre", "called");
    }

    @Override // com.leocardz.link.preview.library.LinkPreviewCallback
    public void onPos(SourceContent result, boolean isNull) {
        new Thread(new Runnable() {
            public void run() {
                String imageUrl = "";
                try {
                    new ArrayList();
                    List<String> list = result.getImages();
                    // An empty list or an empty first entry leaves imageUrl as "", and shareNews is
                    // still called with it.
                    if (list.size() > 0 && !list.get(0).isEmpty() && list.get(0) != null) {
                        imageUrl = list.get(0);
                    }
                    MainAdapter.callShareNews(adapter, position, imageUrl);
                } catch (Exception e2) {
                    // Any exception here, including one from a null result or image list, is
                    // logged, and callShareNews is then not called for this row.
                    Log.e("excep", "error " + e2);
                }
            }
        }).start();
    }
}
