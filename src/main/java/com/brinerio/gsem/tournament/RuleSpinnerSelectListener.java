/*
 * Acts on a choice from the rules spinner in TournamentSetRulesFragment. Position 0 is the prompt
 * and does nothing. Position 1 adds a blank custom rule card, or shows a toast if a blank card
 * already exists. Any later position hides customRuleInput and moves that rule from spinnerRules
 * to selectedRules. After positions 1 and above, the spinner returns to 0.
 */
package com.brinerio.gsem.tournament;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import org.json.JSONArray;

class RuleSpinnerSelectListener implements AdapterView.OnItemSelectedListener {
  final TournamentSetRulesFragment owner;

  RuleSpinnerSelectListener(TournamentSetRulesFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    RecyclerView.Adapter adapter;
    switch (position) {
      case 0:
        break;
      case 1:
        int count = 0;
        for (int i = 0; i <= owner.customRules.size() -1; i++) {
          if (owner.customRules.get(i).getTitle().equals("")) {
            count++;
          }
        }
        if (count > 0) {
          Toast.makeText(owner.getActivity(), "Use existing Custom rule card", Toast.LENGTH_SHORT).show();
        }
        else {
          owner.customRules.add(new TournamentRule("", 6, new JSONArray()));
        }
        adapter = owner.customRuleAdapter;
        adapter.notifyDataSetChanged();
        // Resetting to the prompt lets the same entry be chosen again, and the callback this reset
        // causes lands in case 0, which does nothing.
        owner.rulesSpinner.setSelection(0);
        break;
      default:
        owner.customRuleInput.setVisibility(View.GONE);
        TournamentRule rule = owner.spinnerRules.get(position);
        owner.selectedRules.add(rule);
        owner.spinnerRules.remove(position);
        owner.spinnerAdapter.notifyDataSetChanged();
        adapter = owner.ruleAdapter;
        adapter.notifyDataSetChanged();
        owner.rulesSpinner.setSelection(0);
        break;
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {

  }
}
