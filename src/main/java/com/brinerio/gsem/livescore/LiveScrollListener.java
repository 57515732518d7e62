package com.brinerio.gsem.livescore;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;

class LiveScrollListener extends RecyclerView.OnScrollListener {
    final TabLiveScoresFragment fragment;
    private final Handler resetHandler = new Handler();
    private final Runnable resetAdapter;

    LiveScrollListener(TabLiveScoresFragment fragment) {
        super();
        this.fragment = fragment;
        resetAdapter = () -> fragment.recyclerLive.setAdapter(fragment.liveAdapter);
    }
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
            // The page index is the offset divided by the first child's width: an offset of 2160
            // with 1080 px pages gives page 2. Each scroll callback on the last page replaces any
            // pending delayed reset, so only one is ever queued.
            int offset = fragment.recyclerLive.computeHorizontalScrollOffset();
            int width = fragment.recyclerLive.getChildAt (0).getWidth();
            fragment.currentPosition = offset / width;
            if (fragment.currentPosition == fragment.liveMatches.size() - 1) {
                //On the last match, reset the adapter after 6 seconds
                    resetHandler.removeCallbacks(resetAdapter);
                    resetHandler.postDelayed(resetAdapter, 6000);
            }
    }
}
