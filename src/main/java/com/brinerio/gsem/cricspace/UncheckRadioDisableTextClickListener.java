/*
 * Click handler that unchecks one radio button and disables the text box paired with it, so the
 * box accepts no input until it is enabled again.
 */
package com.brinerio.gsem.cricspace;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

class UncheckRadioDisableTextClickListener implements View.OnClickListener {
    final CommentActionListener parent;
    final RadioButton radioButton;
    final EditText editText;

    UncheckRadioDisableTextClickListener(CommentActionListener p, RadioButton rb, EditText et) {
        parent = p;
        radioButton = rb;
        editText = et;
    }

    @Override
    public void onClick(View v) {
        // Unchecking changes nothing when the button is already off.
        radioButton.setChecked(false);
        editText.setEnabled(false);
    }
}
