/*
 * Validates the rules dialog and saves its rules only when at least one rule is counted and no
 * custom card has a blank title.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.Toast;

class RulesSubmitClickListener implements View.OnClickListener {

    final FragmentTournamentEditSetRules rules;

    RulesSubmitClickListener(FragmentTournamentEditSetRules rules) {
        this.rules = rules;
    }

    @Override
    public void onClick(View v) {

        // The JSON is built before validation, and it is used only on the save branch.
        String ruleJson = rules.buildRulesJson();

        int temp = 0;
        for (int i = 0; i <= rules.customRules.size() - 1; i++) {
            // Titles are trimmed here, so a whitespace-only card counts as empty, unlike the exact
            // empty check in RuleSpinnerListener.
            if (rules.customRules.get(i).getTitle().trim().equals("")) {
                temp = temp + 1;
            }
        }


        if (rules.ruleCount == 0) {
            Toast.makeText(rules.getActivity(), "Select atleast one rule", Toast.LENGTH_SHORT).show();
        } else if (temp > 0) {
            // The message is singular for one empty card and plural for two or more.
            if (temp == 1) {
                Toast.makeText(rules.getActivity(), "Remove empty Custom rule", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(rules.getActivity(), "Remove empty Custom rules", Toast.LENGTH_SHORT).show();
            }
        } else {
            rules.saveRules(ruleJson);
        }
    }
}
