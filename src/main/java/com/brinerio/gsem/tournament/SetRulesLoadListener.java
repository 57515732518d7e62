/*
 * Builds the rule choices for FragmentTournamentEditSetRules from an XSCData array whose entries
 * carry RULE, RULE_ID and RULE_OPTIONS. Every entry adds its name to ruleNames and a
 * TournamentRule to spinnerItems. A new TeamSpinnerAdapter over spinnerItems is then set on
 * ruleSpinner. parseRules runs last, once the spinner items exist.
 */
package com.brinerio.gsem.tournament;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SetRulesLoadListener implements ResponseListener {

    final FragmentTournamentEditSetRules rules;

    SetRulesLoadListener(FragmentTournamentEditSetRules rules) {
        this.rules = rules;
    }

    @Override
    public void onMessage(String result) {
    }

    @Override
    public void onSuccess(JSONObject jsonObject) throws JSONException {
        JSONArray jsonArray =
                jsonObject.getJSONArray("XSCData");
        JSONObject options;
        for (int i = 0; i < jsonArray.length(); i++) {
            options = jsonArray.getJSONObject(i);
            rules.ruleNames.add(options.getString("RULE"));
            JSONArray ruleOptions = options.getJSONArray("RULE_OPTIONS");
            // defaultRule is overwritten on each pass, so after the loop it holds the last entry's
            // rule, or its earlier value if the array is empty.
            rules.defaultRule = new TournamentRule(options.getString("RULE"),options.getInt("RULE_ID"),ruleOptions);

            rules.spinnerItems.add(rules.defaultRule);
        }
        rules.spinnerAdapter = new TeamSpinnerAdapter(rules.getActivity(), R.layout.custom_spinner_tournament_create, rules.spinnerItems);
        rules.ruleSpinner.setAdapter(rules.spinnerAdapter);
        rules.spinnerAdapter.notifyDataSetChanged();
        rules.parseRules();

    }

    @Override
    public void onError(String result) {

    }
}
