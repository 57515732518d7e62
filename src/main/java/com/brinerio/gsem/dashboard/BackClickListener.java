/*
 * Routes a debounced click to MyProfileFragment.onGoToBack; the ButterKnife base class drops rapid
 * repeat clicks before doClick is ever reached.
 */
package com.brinerio.gsem.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {

    final MyProfileFragment_ViewBinding binding;

    final MyProfileFragment fragment;

    BackClickListener(MyProfileFragment_ViewBinding binding, MyProfileFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onGoToBack();
    }
}
