/*
 * Spinner listener for one rule row. When an option is picked, it reads that option's
 * MATCH_RULE_OPTION_ID from the rule's options array and stores it as the rule's required count.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONArray;
import org.json.JSONException;

class RuleOptionSelectedListener implements AdapterView.OnItemSelectedListener {
    final TournamentRulesAdapter.RulesViewHolder holder;
    final TournamentRulesAdapter adapter;

    RuleOptionSelectedListener(TournamentRulesAdapter.RulesViewHolder holder, TournamentRulesAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The holder's current adapter position picks the rule, and the spinner position indexes
        // that rule's JSON options array directly.
        JSONArray options = this.adapter.rules.get(this.holder.getAdapterPosition()).getOptions();
        try {
            int optionId = options.getJSONObject(position).getInt("MATCH_RULE_OPTION_ID");
            this.adapter.rules.get(this.holder.getAdapterPosition()).setRequiredCount(optionId);
        } catch (JSONException excep) {
            excep.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
