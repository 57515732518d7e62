package com.brinerio.gsem.scoring;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

class ScoringBackPressDialog extends Dialog {

    final DialogScoringFragment fragment;


    ScoringBackPressDialog(DialogScoringFragment fragment, Context context, int themeResId) {
        super(context, themeResId);
        this.fragment = fragment;
    }

    /**
     * Back is refused with a toast while closedDialogTag is empty and matchState is not. Otherwise
     * dialogHost is notified, if it is set, and then the dialog closes.
     */
    @Override
    public void onBackPressed() {
        if (this.fragment.closedDialogTag.isEmpty()) {
            if (!this.fragment.matchState.isEmpty()) {
                Toast.makeText(this.fragment.getActivity(), "Please choose " + this.fragment.matchState, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // dialogHost may be null; in that case the dialog closes without the callback.
        if (this.fragment.dialogHost != null) {
            this.fragment.dialogHost.onDismissed();
        }
        dismiss();
    }
}
