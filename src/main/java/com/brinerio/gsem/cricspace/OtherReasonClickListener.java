/*
 * Picks the free-text reason in the report dialog: it clears the radio group, enables and focuses
 * the text box, and sets otherReasonSelected to 1.
 */
package com.brinerio.gsem.cricspace;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

class OtherReasonClickListener implements View.OnClickListener {
    final EditText text;
    final RadioGroup group;
    final CommandForPostFragment fragment;

    OtherReasonClickListener(CommandForPostFragment fragment, RadioGroup group, EditText text) {
        this.text = text;
        this.group = group;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Clearing the group matters because SubmitReportListener sends OTHER only when no radio
        // is checked.
        group.clearCheck();
        text.setEnabled(true);
        text.requestFocus();
        fragment.otherReasonSelected = 1;
    }
}
