/*
 * Calls MyProfileFragment.onGoToWallet on a debounced click; the ButterKnife base class drops
 * rapid repeat taps before doClick runs.
 */
package com.brinerio.gsem.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WalletLinkClickListener extends DebouncingOnClickListener {

    final MyProfileFragment_ViewBinding binding;

    final MyProfileFragment fragment;

    WalletLinkClickListener(MyProfileFragment_ViewBinding binding, MyProfileFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onGoToWallet();
    }
}
