/*
 * A click handler that unchecks its given RadioButton and disables its EditText, so the paired
 * reason option is deselected and its text box can no longer be edited.
 */
package com.brinerio.gsem.cricspace;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

class UncheckBehaviourReasonListener implements View.OnClickListener {
    final RadioButton button;
    final EditText text;
    final CommandForPostFragment fragment;

    UncheckBehaviourReasonListener(CommandForPostFragment fragment, RadioButton button, EditText text) {
        this.button = button;
        this.text = text;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        button.setChecked(false);
        text.setEnabled(false);
    }
}
