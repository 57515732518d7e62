package com.brinerio.gsem.cricspace.CricSpaceFeed;

class AutoScrollRunnable implements Runnable {
    final CricspaceFeedsFragment fragment;


    AutoScrollRunnable(CricspaceFeedsFragment cricspaceFeedsFragment) {
        this.fragment = cricspaceFeedsFragment;
    }

    @Override
    public void run() {
        // Once layoutManager.findLastVisibleItemPosition() reaches the last index of items, for example 3 with four
        // items, pending callbacks are cleared and autoScrollRunnable is posted again after 5000 ms.
        // Otherwise nothing is scheduled.
        if (fragment.layoutManager.findLastVisibleItemPosition() >= fragment.items.size() - 1) {
            fragment.handler.removeCallbacksAndMessages(null);
            fragment.handler.postDelayed(fragment.autoScrollRunnable, 5000);
        }
    }
}
