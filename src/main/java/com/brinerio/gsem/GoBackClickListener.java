package com.brinerio.gsem;

import android.view.View;

import butterknife.a.b_2;

class GoBackClickListener extends b_2 {

    final LocalMatchesFragment_ViewBinding binding;
    final LocalMatchesFragment fragment;

    GoBackClickListener(LocalMatchesFragment_ViewBinding binding, LocalMatchesFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.goBack();
    }
}
