/*
 * Acts on a pick from the rule spinner: 0 is a no-op, 1 adds a blank custom rule card, and any
 * higher position moves that rule from spinnerItems into selectedRules.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import org.json.JSONArray;

class RuleSpinnerListener implements AdapterView.OnItemSelectedListener {

    final FragmentTournamentEditSetRules rules;

    RuleSpinnerListener(FragmentTournamentEditSetRules rules) {
        this.rules = rules;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {

        switch (pos) {

            case 0:
                // Returning here skips the reset below; a callback for position 0 also ends here.
                return;
            case 1: {
                // position 1 adds an empty custom rule card
                int temp = 0;
                // The loop counts cards whose title is exactly empty, so at most one blank card
                // exists at a time.
                for (int i = 0; i <= rules.customRules.size() - 1; i++) {
                    if (rules.customRules.get(i).getTitle().equals("")) {
                        temp = temp + 1;
                    }
                }

                if (temp > 0) {
                    Toast.makeText(rules.getActivity(), "Use existing Custom rule card", Toast.LENGTH_SHORT).show();
                } else {
                    // The new card has an empty title, type 6 and an empty JSON array.
                    rules.customRules.add(new TournamentRule("", 6, new JSONArray()));
                }
                rules.customRuleAdapter.notifyDataSetChanged();
                break;
            }
            default: {
                // The entry leaves the spinner and joins the selected list, so the same rule
                // cannot be chosen twice.
                TournamentRule item = rules.spinnerItems.get(pos);
                rules.selectedRules.add(item);
                rules.spinnerItems.remove(pos);
                rules.spinnerAdapter.notifyDataSetChanged();
                rules.ruleAdapter.notifyDataSetChanged();
            }
        }
        // Resetting to position 0 lets the same position be picked again and report a new
        // selection.
        rules.ruleSpinner.setSelection(0);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
