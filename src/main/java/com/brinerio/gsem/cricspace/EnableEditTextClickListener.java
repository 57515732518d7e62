package com.brinerio.gsem.cricspace;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

class EnableEditTextClickListener implements View.OnClickListener {

    final CommentActionListener parent;
    final RadioGroup radioGroup;
    final EditText editText;

    EnableEditTextClickListener(CommentActionListener p, RadioGroup rg, EditText et) {
        parent = p;
        radioGroup = rg;
        editText = et;
    }

    /**
     * Clears every choice in the radio group, enables the text box and focuses it for free input.
     * It also sets the fragment's otherReasonSelected to 1.
     */
    @Override
    public void onClick(View v) {
        radioGroup.clearCheck();
        editText.setEnabled(true);
        editText.requestFocus();
        parent.fragment.otherReasonSelected = 1;
    }
}
