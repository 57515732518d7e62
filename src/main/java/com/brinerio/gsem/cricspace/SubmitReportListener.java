/*
 * Sends the report chosen in the report dialog. The checked radio is looked up in the dialog view,
 * and its label picks MESSAGE, PHOTO, BEHAVIOUR or SPAM for fragment.reportPost. The dialog is
 * then dismissed.
 */
package com.brinerio.gsem.cricspace;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class SubmitReportListener implements View.OnClickListener {
    final View view;
    final RadioGroup group;
    final CommandForPostFragment fragment;

    SubmitReportListener(CommandForPostFragment fragment, RadioGroup group, View view) {
        this.group = group;
        this.view = view;
        this.fragment = fragment;
    }


    @Override
    public void onClick(View view) {
        int selectedId = group.getCheckedRadioButtonId();
        // The lookup uses the stored dialog view, not the clicked one. With nothing checked the id
        // is -1, so findViewById returns null and the else branch runs.
        RadioButton radioButton = this.view.findViewById(selectedId);
        String tag = "";
        if (radioButton != null) {
            // Labels are matched exactly, so a label outside the four listed reports nothing yet
            // still closes the dialog.
            if (radioButton.getText().toString().equals("Inappropriate Messages")) {
                fragment.reportPost("MESSAGE", "");
                tag = "1=";
                Log.e(tag, "Inappropriate Messages");
            } else if (radioButton.getText().toString().equals("Inappropriate Photo")) {
                fragment.reportPost("PHOTO", "");
                tag = "2=";
                Log.e(tag, "Inappropriate Photo");
            } else if (radioButton.getText().toString().equals("Bad Behaviour")) {
                fragment.reportPost("BEHAVIOUR", "");
                tag = "3=";
                Log.e(tag, "BEHAVIOUR");
            } else if (radioButton.getText().toString().equals("Feels like Spam")) {
                fragment.reportPost("SPAM", "");
                tag = "4=";
                Log.e(tag, "SPAM");
            }
        } else {
            // With nothing checked, OTHER is sent only if the other option set otherReasonSelected to 1. The
            // second argument is always empty.
            if (fragment.otherReasonSelected == 1) {
                fragment.reportPost("OTHER", "");
                tag = "5=";
                Log.e(tag, "OTHER");
            }
        }
        // The dialog closes whenever reportDialog is set, even when nothing was reported.
        if (fragment.reportDialog != null)
            fragment.reportDialog.dismiss();
    }
}
