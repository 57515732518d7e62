package com.brinerio.gsem.profile;

import android.support.v4.view.b.c_2;
import android.view.View;

import c.g.J;
import c.g.M;
import c.g.a.b_2;
import c.g.r;

class DobRevealRunnable implements Runnable {

    final BasicInfoDobFragment fragment;

    DobRevealRunnable(BasicInfoDobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        M transitionSet = new M();
        transitionSet.b(new b_2(0.7f));
        transitionSet.b(new r());
        transitionSet.a_7(new c_2());
        J.a(fragment.transitionsContainer, transitionSet);
        fragment.dobImage.setVisibility(View.VISIBLE);
        fragment.linearCenterDob.setVisibility(View.VISIBLE);
    }
}
