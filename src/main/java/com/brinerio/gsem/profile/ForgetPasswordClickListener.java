/*
 * Click handler that UserMobileFragment_ViewBinding sets on the forget-password view; debounced
 * clicks call forgetPassword, which opens the confirmation dialog before any request is sent.
 */
package com.brinerio.gsem.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasswordClickListener extends DebouncingOnClickListener {
    final UserMobileFragment_ViewBinding binding;
    final UserMobileFragment fragment;

    ForgetPasswordClickListener(UserMobileFragment_ViewBinding binding, UserMobileFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.forgetPassword();
    }
}
