/*
 * On submit, checks TournamentSetRulesFragment's rules and passes the JSON from buildRulesJson to
 * the fragment's listener. It does so only when ruleCount is non-zero and no custom rule has a
 * blank title; otherwise a toast explains what to fix.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.Toast;

class SetRulesSubmitClickListener implements View.OnClickListener {

    final TournamentSetRulesFragment fragment;

    SetRulesSubmitClickListener(TournamentSetRulesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The JSON is built before validation runs, so it is produced even when a toast ends the
        // click.
        String rulesJson = fragment.buildRulesJson();
        int emptyCustomRules = 0;

        // Counts custom rules whose title is blank after trim; e.g. the titles "", " " and "No
        // ties" give 2, which picks the plural message.
        for (int i = 0; i <= fragment.customRules.size() - 1; i++) {
            if (fragment.customRules.get(i).getTitle().trim().equals("")) {
                emptyCustomRules = emptyCustomRules + 1;
            }
        }
        // A ruleCount of zero is checked first, so its toast wins over the blank-custom-rule
        // messages.
        if (fragment.ruleCount == 0) {
            Toast.makeText(fragment.getActivity(), "Select atleast one rule", Toast.LENGTH_SHORT).show();
        } else if (emptyCustomRules > 0) {
            if (emptyCustomRules == 1) {
                Toast.makeText(fragment.getActivity(), "Remove empty Custom rule", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(fragment.getActivity(), "Remove empty Custom rules", Toast.LENGTH_SHORT).show();
            }
        } else {
            fragment.listener.onRulesSubmitted(rulesJson);
        }
    }
}
