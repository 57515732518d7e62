/*
 * Click handler that unchecks the given radio button and disables the given text box; the box
 * keeps whatever text was typed.
 */
package com.brinerio.gsem.cricspace;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

class UncheckRadioClearTextClickListener implements View.OnClickListener {
    final CommentActionListener parent;
    final RadioButton radioButton;
    final EditText editText;
    UncheckRadioClearTextClickListener(CommentActionListener p, RadioButton rb, EditText et)
    {
        parent = p;
        radioButton = rb;
        editText = et;
    }
    @Override
    public void onClick(View v) {
        // Performs the same two steps as the other Uncheck listeners, so each of them gives the
        // same result on click.
        radioButton.setChecked(false);
        editText.setEnabled(false);
    }
}
