package com.brinerio.gsem.profile;

import android.support.v4.view.b.c_2;
import android.view.View;

import c.g.J;
import c.g.M;
import c.g.a.b_2;
import c.g.r;

/**
 * Passes a transition set and the container to J.a, then makes the male, female and trans image
 * layouts visible together.
 */
class GenderImagesRunnable implements Runnable {
    final BasicInfoGenderFragment fragment;

    GenderImagesRunnable(final BasicInfoGenderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        M transitionSet = new M();
        transitionSet.b(new b_2(0.7f));
        transitionSet.b(new r());
        transitionSet.a_7(new c_2());
        J.a(fragment.transitionsContainer, transitionSet);
        fragment.maleImageLayout.setVisibility(View.VISIBLE);
        fragment.femaleImageLayout.setVisibility(View.VISIBLE);
        fragment.transImageLayout.setVisibility(View.VISIBLE);

    }
}
