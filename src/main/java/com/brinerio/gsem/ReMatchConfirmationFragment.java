/*
 * Declares the not-confirm button field that ReMatchConfirmationFragment_ViewBinding fills.
 */
package com.brinerio.gsem;

import android.widget.TextView;

import com.brinerio.gsem.tournamentMatch.InteractionFragment;

public class ReMatchConfirmationFragment extends InteractionFragment {
    TextView rematchNotConfirm;

    public void reMatchNotConfirm() {
        throw null;
    }
}
