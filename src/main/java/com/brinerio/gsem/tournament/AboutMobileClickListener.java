/*
 * Sends a click on the about screen's mobile-number view to AboutFragment.onClickMobilrNumber. The
 * Butter Knife base class debounces the click, so quick repeat taps do not each trigger it.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutMobileClickListener extends DebouncingOnClickListener {
    final AboutFragment_ViewBinding binding;
    final AboutFragment fragment;

    AboutMobileClickListener(AboutFragment_ViewBinding binding, AboutFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClickMobilrNumber();
    }
}
