/*
 * Forwards a click on the view it is attached to into the feed fragment's adminProfile(), through
 * ButterKnife's DebouncingOnClickListener base class.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdminProfileClickListener extends DebouncingOnClickListener {
    final CricspaceFeedsFragment_ViewBinding cricspaceFeedsFragment_ViewBinding;
    final CricspaceFeedsFragment fragment;

    AdminProfileClickListener(CricspaceFeedsFragment_ViewBinding cricspaceFeedsFragment_ViewBinding, CricspaceFeedsFragment fragment) {
        this.cricspaceFeedsFragment_ViewBinding = cricspaceFeedsFragment_ViewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The base class drops a second tap that arrives before the first has been handled, so a
        // fast double tap reaches adminProfile() once.
        this.fragment.adminProfile();
    }
}
