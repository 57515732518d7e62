package com.brinerio.gsem.user;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards a click on the bound view to fragment.changePassword().
 */
class ChangePasswordClickListener2 extends b_2 {
    final ChangePasswordDialogFragment_ViewBinding binding;
    final ChangePasswordDialogFragment fragment;

    ChangePasswordClickListener2(ChangePasswordDialogFragment_ViewBinding binding, ChangePasswordDialogFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.changePassword();
    }
}
