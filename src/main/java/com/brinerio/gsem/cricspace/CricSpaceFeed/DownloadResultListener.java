package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.util.Log;

import c.f.a.a.a.a_2;
import c.f.a.a.a.d_2;

import java.util.ArrayList;
import java.util.List;

class DownloadResultListener implements a_2 {
    final MainAdapter adapter;
    final int position;

    DownloadResultListener(MainAdapter mainAdapter, int i) {
        this.adapter = mainAdapter;
        this.position = i;
    }

    @Override // c.f.a.a.a.a_2
    public void a() {
        Log.e("onPre", "called");
    }

    @Override // c.f.a.a.a.a_2
    public void a(d_2 result, boolean z) {
        // The work runs on a new thread, so shareNews is called off the calling thread.
        new Thread(new Runnable() {
            public void run() {
                String str = "";
                try {
                    new ArrayList();
                    List<String> list = result.e();
                    // An empty list or an empty first entry leaves str as "", and shareNews is
                    // still called with it.
                    if (list.size() > 0 && !list.get(0).isEmpty() && list.get(0) != null) {
                        str = list.get(0);
                    }
                    adapter.shareNews(position, str);
                } catch (Exception e2) {
                    Log.e("excep", "error " + e2);
                }
            }
        }).start();
    }
}
