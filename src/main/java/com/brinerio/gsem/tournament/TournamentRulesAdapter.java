/*
 * RecyclerView adapter that shows each tournament rule as a row with its title, a spinner of its
 * options and a remove button. On bind it turns the rule's JSON options into IdNamePair entries,
 * gives them to a TournamentSpinnerAdapter, and preselects the option whose id matches the rule's
 * selected value. Spinner picks are written back into the rule through RuleOptionSelectedListener.
 * Remove taps report the position to RuleRemoveListener.
 */
package com.brinerio.gsem.tournament;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.brinerio.dya.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TournamentRulesAdapter extends RecyclerView.Adapter<TournamentRulesAdapter.RulesViewHolder> {

    private Context context;
    List<TournamentRule> rules;
    private RuleRemoveListener listener;
    /**
     * Rebuilt on every bind, so it holds only the options of the most recently bound row.
     */
    List<IdNamePair> ruleOptions;
    IdNamePair currentRule;
    private String userId = "";

    public TournamentRulesAdapter(String userId, Activity context, List<TournamentRule> rules, RuleRemoveListener listener) {
        this.context = context;
        this.rules = rules;
        this.listener = listener;
        this.userId = userId;
    }

    @Override
    public int getItemCount() {
        return this.rules.size();
    }

    @Override
    public void onBindViewHolder(RulesViewHolder holder, int position) {
        TournamentRule rule = this.rules.get(position);
        holder.title.setText(rule.getTitle());
        JSONArray array = rule.getOptions();
        this.ruleOptions = new ArrayList<>();
        // An option missing RULE_OPTION or MATCH_RULE_OPTION_ID is logged and left out of the
        // spinner.
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject object = array.getJSONObject(i);
                this.currentRule = new IdNamePair(object.getString("RULE_OPTION"), object.getInt("MATCH_RULE_OPTION_ID"), this.userId);
                this.ruleOptions.add(this.currentRule);
            } catch (JSONException excep) {
                excep.printStackTrace();
            }
        }
        holder.optionSpinner.setAdapter(new TournamentSpinnerAdapter((Activity) this.context,
                android.R.layout.simple_spinner_item, this.ruleOptions));
        // Every matching option is selected in turn, so the last match wins. A null or empty value
        // leaves the spinner on its first item.
        if (!(rule.getSelectedValue() == null || rule.getSelectedValue().isEmpty())) {
            for (int i2 = 0; i2 < this.ruleOptions.size(); i2++) {
                if (rule.getSelectedValue().equals(String.valueOf(this.ruleOptions.get(i2).getId()))) {
                    holder.optionSpinner.setSelection(i2);
                }
            }
        }
        // Player-type rules are locked, with the remove button hidden and the spinner disabled.
        if (!(rule.getRuleType() == null || rule.getRuleType().isEmpty()) && rule.getRuleType().equals("player")) {
            holder.removeButton.setVisibility(View.GONE);
            holder.optionSpinner.setEnabled(false);
        }
    }

    @Override
    public RulesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row's root layout parameters from XML are not
        // applied.
        return new RulesViewHolder(LayoutInflater.from(this.context).inflate(R.layout.row_tournament_rules, null));
    }

    class RulesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        ImageButton removeButton;
        Spinner optionSpinner;

        public RulesViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.txtTmRules);
            this.removeButton = itemView.findViewById(R.id.btnRemoveRules);
            this.optionSpinner = itemView.findViewById(R.id.spinner);
            this.removeButton.setOnClickListener(this);
            // One listener per holder, given this adapter so it can find the rule at the holder's
            // current position.
            this.optionSpinner.setOnItemSelectedListener(new RuleOptionSelectedListener(this, TournamentRulesAdapter.this));
        }

        @Override
        public void onClick(View view) {
            // Read at click time so the reported index follows moves in the list.
            int position = getAdapterPosition();
            if (view.equals(this.removeButton)) {
                TournamentRulesAdapter.this.listener.onRuleRemoved(position);
            }
        }
    }

    public interface RuleRemoveListener {
        void onRuleRemoved(int ruleIndex);
    }
}
