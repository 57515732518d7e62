package com.brinerio.gsem.tournament;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog for PlayerListDialogFragment. It keeps the fragment so the dialog can reach it.
 */
class PlayerListDialog extends Dialog {
    final PlayerListDialogFragment fragment;

    // Back presses are ignored, so the dialog cannot be dismissed this way.
    @Override
    public void onBackPressed() {
    }

    PlayerListDialog(PlayerListDialogFragment fragment, Context context, int themeResId) {
        super(context, themeResId);
        this.fragment = fragment;
    }
}
