/*
 * Handles the confirm button of a report dialog: it finds which reason radio button is checked,
 * calls the fragment's reportComment with a reason code and the id given at construction, then
 * dismisses the fragment's report dialog. A predefined reason sends empty text; with no button
 * found, the typed text from reasonInput is used instead.
 */
package com.brinerio.gsem.cricspace;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class ReportReasonClickListener implements View.OnClickListener {
    final CommentActionListener owner;
    final RadioGroup reasonGroup;
    final View dialogView;
    final int postId;
    final EditText reasonInput;

    ReportReasonClickListener(CommentActionListener owner, RadioGroup group, View view, int i, EditText text) {
        this.owner = owner;
        reasonGroup = group;
        dialogView = view;
        postId = i;
        reasonInput = text;
    }

    @Override
    public void onClick(View view) {
        int checkedRadioButtonId = this.reasonGroup.getCheckedRadioButtonId();
        // findViewById gives null when the checked id matches no view in dialogView, as when
        // nothing is checked, which leads to the free-text branch.
        RadioButton button = dialogView.findViewById(checkedRadioButtonId);
        if (button != null) {
            String reasonText = button.getText().toString();
            String logMessage = "Inappropriate Messages";
            String logTag;
            // Reasons are matched by exact button label, so "Bad Behaviour" sends BEHAVIOUR; a
            // label not among the four sends nothing but still closes the dialog.
            if (reasonText.equals("Inappropriate Messages")) {
                this.owner.fragment.reportComment("MESSAGE", "", this.postId);
                logTag = "1=";
                Log.e(logTag, logMessage);
            } else {
                String selectedReason = button.getText().toString();
                logMessage = "Inappropriate Photo";
                if (selectedReason.equals("Inappropriate Photo")) {
                    this.owner.fragment.reportComment("PHOTO", "", this.postId);
                    logTag = "2=";
                    Log.e(logTag, logMessage);
                } else if (button.getText().toString().equals("Bad Behaviour")) {
                    logMessage = "BEHAVIOUR";
                    this.owner.fragment.reportComment("BEHAVIOUR", "", this.postId);
                    logTag = "3=";
                    Log.e(logTag, logMessage);
                } else if (button.getText().toString().equals("Feels like Spam")) {
                    logMessage = "SPAM";
                    this.owner.fragment.reportComment("SPAM", "", this.postId);
                    logTag = "4=";
                    Log.e(logTag, logMessage);
                }
            }
        } else {
            // No predefined reason selected: report with the free-text reason
            CommandForPostFragment fragment = this.owner.fragment;
            // The typed reason is sent only when otherReasonSelected is 1. Otherwise nothing is reported,
            // but the dialog still closes.
            if (fragment.otherReasonSelected == 1) {
                // The typed text is trimmed, so "  rude " is sent as "rude", with the same id as
                // the predefined reasons.
                fragment.reportComment("OTHER", this.reasonInput.getText().toString().trim(), this.postId);
                Log.e("5=", "OTHER");
            }
        }
        // Runs on every path, reported or not; a null reportDialog is skipped so the click does
        // not fail.
        AlertDialog dialog = this.owner.fragment.reportDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
