/*
 * Validates the level-name inputs before CustomFixturesFragment adds a knockout stage. An empty
 * level name or an empty match count hides the error label, focuses that field and sets an error
 * on it. Only when both fields are non-empty does it pass the name, the count as raw text and the
 * checkbox state to addKnockoutStage.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

class LevelNameClickListener implements View.OnClickListener {
    final CustomFixturesFragment fragment;
    final EditText levelNameInput;
    final TextView errorLabel;
    final EditText matchesInput;
    final CheckBox knockoutCheckBox;

    LevelNameClickListener(CustomFixturesFragment fragment, EditText levelNameInput, TextView errorLabel, EditText matchesInput, CheckBox checkBox) {
        this.fragment = fragment;
        this.levelNameInput = levelNameInput;
        this.errorLabel = errorLabel;
        this.matchesInput = matchesInput;
        this.knockoutCheckBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        // The name is checked first, so when both fields are empty only the name error shows; text
        // made only of spaces counts as filled.
        if (levelNameInput.getText().toString().equals("")) {
            errorLabel.setVisibility(View.INVISIBLE);
            levelNameInput.requestFocus();
            levelNameInput.setError("Enter Level Name");
        } else {
            if (!matchesInput.getText().toString().equals("")) {
                fragment.addKnockoutStage(levelNameInput.getText().toString(), matchesInput.getText().toString(), knockoutCheckBox.isChecked());
            } else {
                errorLabel.setVisibility(View.INVISIBLE);
                matchesInput.requestFocus();
                matchesInput.setError("Enter no.of.Matches");
            }
        }
    }
}
