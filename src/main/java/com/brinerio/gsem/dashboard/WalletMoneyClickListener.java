/*
 * Sends a debounced click to MyProfileFragment.onGoToWalletMoney; the ButterKnife base class
 * filters out quick repeat clicks before doClick is called.
 */
package com.brinerio.gsem.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WalletMoneyClickListener extends DebouncingOnClickListener {

    final MyProfileFragment_ViewBinding binding;

    final MyProfileFragment fragment;

    WalletMoneyClickListener(MyProfileFragment_ViewBinding binding, MyProfileFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onGoToWalletMoney();
    }
}
