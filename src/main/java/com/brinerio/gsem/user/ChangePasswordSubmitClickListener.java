/*
 * Butter Knife click handler for the change-password dialog's submit action; the debouncing base
 * class drops rapid repeat taps, so a burst of taps calls changePassword() once.
 */
package com.brinerio.gsem.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on the bound view to fragment.changePassword().
 */
class ChangePasswordSubmitClickListener extends DebouncingOnClickListener {
    final ChangePasswordDialogFragment_ViewBinding binding;
    final ChangePasswordDialogFragment fragment;

    ChangePasswordSubmitClickListener(ChangePasswordDialogFragment_ViewBinding binding, ChangePasswordDialogFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.changePassword();
    }
}
