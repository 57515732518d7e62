/*
 * Click handler that unchecks one radio button and disables its text box; the box stays visible,
 * and only its enabled state changes.
 */
package com.brinerio.gsem.cricspace;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

class UncheckRadioHideTextClickListener implements View.OnClickListener {
    final CommentActionListener parent;
    final RadioButton radioButton;
    final EditText editText;

    UncheckRadioHideTextClickListener(CommentActionListener p, RadioButton rb, EditText et) {
        parent = p;
        radioButton = rb;
        editText = et;
    }

    @Override
    public void onClick(View v) {
        // Runs on every click, with no check of the current state.
        radioButton.setChecked(false);
        editText.setEnabled(false);
    }
}
