package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.a.b_2;

/**
 * Click handler from the retired-hurt binding. Every click goes to the fragment's onClick.
 */
class RetiredHurtClickListener extends b_2 {
    final RetiredHurtFragment_ViewBinding binding;
    final RetiredHurtFragment fragment;

    RetiredHurtClickListener(RetiredHurtFragment_ViewBinding binding, RetiredHurtFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.onClick();
    }
}
