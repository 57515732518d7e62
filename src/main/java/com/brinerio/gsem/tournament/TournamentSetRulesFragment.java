/*
 * Lets a host pick match rules for a tournament. onCreateView wires selectedRules to ruleAdapter
 * and customRules to customRuleAdapter, seeds the spinner with a prompt entry and an add-custom
 * entry, then requests the rule list. RuleListResponseListener appends the fetched rules and
 * preselects some, and RuleSpinnerSelectListener moves picks between the lists. buildRulesJson
 * turns both lists into one JSON array. The parent fragment must implement
 * OnRulesSubmittedListener.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TournamentSetRulesFragment extends Fragment {
    List<String> ruleNames = new ArrayList<>();
    /**
     * Length of the last buildRulesJson result; for example, two selected rules plus one titled
     * custom rule give 3.
     */
    int ruleCount = 0;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String ruleRequestTag = "tournamentsetRules";
    private RecyclerView ruleRecycler, customRuleRecycler;
    private TextView nextButton;
    SharedPreferences prefs;
    Spinner rulesSpinner;
    TournamentRule currentRule;
    TeamSpinnerAdapter spinnerAdapter;
    /**
     * Spinner entries. Indices 0 and 1 are the prompt and add-custom items, which
     * RuleSpinnerSelectListener handles by position, so fetched rules must come after them.
     */
    List<TournamentRule> spinnerRules = new ArrayList<>();
    /**
     * Rules chosen so far, shown by ruleAdapter and written first by buildRulesJson.
     */
    List<TournamentRule> selectedRules = new ArrayList<>();
    /**
     * Custom rule cards. An empty title marks an unfilled card, which the spinner handler will not
     * duplicate and buildRulesJson skips.
     */
    List<TournamentRule> customRules = new ArrayList<>();
    TournamentRulesAdapter ruleAdapter;
    CustomRulesAdapter customRuleAdapter;
    EditText customRuleInput;

    private String extraParam1;
    private String extraParam2;

    OnRulesSubmittedListener listener;

    public interface OnRulesSubmittedListener{
        void onRulesSubmitted(String rulesJson);
    }


    public TournamentSetRulesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =inflater.inflate(R.layout.fragment_tournament_set_rules_bc, container, false);

        // Binds to the parent before any listener is created; a parent that does not implement the
        // callback throws ClassCastException here.
        attachListener(getParentFragment());
        nextButton = view.findViewById(R.id.txtTournamentNxt);
        customRuleInput = view.findViewById(R.id.custom_rule);
        ruleRecycler = view.findViewById(R.id.rule_recycler_view);
        customRuleRecycler = view.findViewById(R.id.rule_custom_recycler_view);
        rulesSpinner = view.findViewById(R.id.spinner);

        nextButton.setOnClickListener(new SetRulesSubmitClickListener(this));

        ruleAdapter = new TournamentRulesAdapter("admin",getActivity(),selectedRules, new RuleMoveListener(this));
        customRuleAdapter = new CustomRulesAdapter("admin", getActivity(), customRules, new CustomRuleRemoveListener(this));

        ruleRecycler.setAdapter(ruleAdapter);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getContext());
        ruleRecycler.setLayoutManager(layoutManager);

        customRuleRecycler.setAdapter(customRuleAdapter);
        LinearLayoutManager customLayoutManager
        = new LinearLayoutManager(getContext());
        customRuleRecycler.setLayoutManager(customLayoutManager);

        // These two placeholders are added before loadRules, so the fetched rules land at position
        // 2 and later.
        spinnerRules.add(new TournamentRule("Select rules from the list", 0, new JSONArray()));
        spinnerRules.add(new TournamentRule("Add Custom Rules", 6, new JSONArray()));
        spinnerAdapter = new TeamSpinnerAdapter(getActivity(), R.layout.custom_spinner_tournament_create, spinnerRules);
        rulesSpinner.setAdapter(spinnerAdapter);

        rulesSpinner.setOnItemSelectedListener(new RuleSpinnerSelectListener(this));

        loadRules();

        AppHelper.trackScreen(getActivity(), "Tournament Set Rules");
        return view;
    }

    private void loadRules() {
        prefs = getContext().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        // Requests the full rule list with an empty payload; RuleListResponseListener handles the
        // reply on this fragment.
        AppHelper.callApi("Tournament",
                "get-tournament-rule-list",
                "",
                ruleRequestTag,
                getContext(),
                new RuleListResponseListener(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Casts the given fragment to OnRulesSubmittedListener; a null argument casts silently and
     * leaves listener null.
     */
    public void attachListener(Fragment activity){
        try {
            listener = (OnRulesSubmittedListener)activity;
        }
        catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement onTeamInfoSubmittedListener");
        }
    }

    /**
     * Writes one object per selected rule, with RULE_ID from getSelectedOptionId and
     * MATCH_RULE_OPTION_ID from getRequiredCount. It then writes one object per titled custom
     * rule, with RULE_ID and its title as ADDL_INFO. For example, one selected rule and a card
     * titled "Retire at 50" give a two-element array.
     */
    final String buildRulesJson() {
        JSONArray rulesArray = new JSONArray();
        for (int i = 0; i < selectedRules.size(); i++) {
            JSONObject data = new JSONObject();
            try {
                data.put("RULE_ID", selectedRules.get(i).getSelectedOptionId());
                data.put("MATCH_RULE_OPTION_ID", selectedRules.get(i).getRequiredCount());
                rulesArray.put(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (!customRules.isEmpty()) {
            for (int i = 0; i <= customRules.size() - 1; i++) {
                if (!customRules.get(i).getTitle().equals("")) {
                    JSONObject customData = new JSONObject();
                    try {
                        customData.put("RULE_ID", customRules.get(i).getSelectedOptionId());
                        customData.put("ADDL_INFO", customRules.get(i).getTitle());
                        rulesArray.put(customData);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        String rules = rulesArray.toString();
        // Recorded on every call; when both lists are empty, the result is "[]" and the count is
        // 0.
        ruleCount = rulesArray.length();
        return rules;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            extraParam1 = getArguments().getString(ARG_PARAM1);
            extraParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
}
