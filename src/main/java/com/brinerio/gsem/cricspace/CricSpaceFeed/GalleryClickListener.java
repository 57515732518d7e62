/*
 * Sends a debounced click to the feed fragment's gallery(); taps that arrive while an earlier
 * click is still being handled never reach doClick.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GalleryClickListener extends DebouncingOnClickListener {
    final CricspaceFeedsFragment_ViewBinding cricspaceFeedsFragment_ViewBinding;
    final CricspaceFeedsFragment fragment;

    GalleryClickListener(CricspaceFeedsFragment_ViewBinding cricspaceFeedsFragment_ViewBinding, CricspaceFeedsFragment fragment) {
        this.cricspaceFeedsFragment_ViewBinding = cricspaceFeedsFragment_ViewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The fragment reference is fixed at construction, so the target cannot change afterwards.
        this.fragment.gallery();
    }
}
