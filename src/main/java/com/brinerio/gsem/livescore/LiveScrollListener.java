package com.brinerio.gsem.livescore;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;

class LiveScrollListener extends RecyclerView.OnScrollListener {
    final TabLiveScoresFragment fragment;

    LiveScrollListener(TabLiveScoresFragment fragment) {
        super();
        this.fragment = fragment;
    }
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
            // The page index is the offset divided by the first child's width: an offset of 2160
            // with 1080 px pages gives page 2. Every scroll callback on the last page posts its
            // own delayed reset, so one swipe can queue several.
            int offset = fragment.recyclerLive.computeHorizontalScrollOffset();
            int width = fragment.recyclerLive.getChildAt (0).getWidth();
            fragment.currentPosition = offset / width;
            if (fragment.currentPosition == fragment.liveMatches.size() - 1) {
                //On the last match, reset the adapter after 6 seconds
                    new Handler().postDelayed(() -> fragment.recyclerLive.setAdapter(fragment.liveAdapter), 6000);
            }
    }
}
