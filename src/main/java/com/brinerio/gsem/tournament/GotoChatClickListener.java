/*
 * Forwards a tap to gotoChat() on the PayAmountFrag given to the constructor, with Butter Knife's
 * debouncing base class ignoring a repeat tap until re-enabled.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GotoChatClickListener extends DebouncingOnClickListener {
    final PayAmountFrag_ViewBinding binding;
    final PayAmountFrag frag;

    GotoChatClickListener(PayAmountFrag_ViewBinding payAmountFrag_ViewBinding, PayAmountFrag payAmountFrag) {
        this.binding = payAmountFrag_ViewBinding;
        this.frag = payAmountFrag;
    }

    @Override
    public void doClick(View view) {
        this.frag.gotoChat();
    }
}
