/*
 * Dialog that shows a tournament's rules, editable for admins and read-only for players.
 * newInstance stores the role, tournament id, saved rules JSON and save callback in static fields
 * before the dialog is shown. onCreateView builds two lists, selected standard rules and custom
 * rules, each shared by reference with its adapter, plus a spinner seeded with a prompt and an
 * "Add Custom Rules" entry, and then requests the rule catalogue through SetRulesLoadListener.
 * parseRules merges the saved JSON into these lists, buildRulesJson turns them back into an array,
 * and saveRules posts that array with the tournament id.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.DialogFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentTournamentEditSetRules extends DialogFragment {
    LinearLayout applyMargin;
    Spinner ruleSpinner;
    List<String> ruleNames = new ArrayList<>();
    /**
     * Set by buildRulesJson to the number of entries in the array it last built.
     */
    int ruleCount = 0;
    private RecyclerView ruleRecyclerView, customRuleRecyclerView;
    private TextView okButton, closeButton;
    TournamentRulesAdapter ruleAdapter;
    CustomRulesAdapter customRuleAdapter;
    SharedPreferences preferences;
    /**
     * Static, so every instance shares it and each newInstance call overwrites it.
     */
    private static String tournamentId;
    TournamentRule defaultRule;
    TeamSpinnerAdapter spinnerAdapter;
    private List<DefaultRule> defaultRules = new ArrayList<>();
    private static String rulesJson = "";
    List<TournamentRule> spinnerItems = new ArrayList<>();
    List<TournamentRule> selectedRules = new ArrayList<>();
    List<TournamentRule> customRules = new ArrayList<>();
    private static String userRole = "";
    /**
     * Static like the other newInstance arguments, so the most recent caller's callback applies to
     * all instances.
     */
    static RulesSavedListener listener;
    /**
     * Starts as "admin" and switches to "player" in onCreateView; only the standard-rules adapter
     * receives it.
     */
    private String role = "admin";

    public FragmentTournamentEditSetRules() {
        // Required empty public constructor
    }
    private String screenTag = "tournamentEditSetRules";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tournament_edit_set_rules, container, false);
        // Binding fills applyMargin, which the player branch below pads, so it must run before
        // that branch.
        ButterKnife.bind(this, view);
        okButton = view.findViewById(R.id.txtTournamentNxt);
        closeButton = view.findViewById(R.id.closeRulesEdit);
        ruleRecyclerView = view.findViewById(R.id.rule_recycler_view);
        customRuleRecyclerView = view.findViewById(R.id.rule_custom_recycler_view);
        ruleSpinner = view.findViewById(R.id.spinner);
        // Window features must be requested before the dialog's content is set, which is why the
        // title is removed here during view creation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        okButton.setText("OK");
        // Players get a read-only view: the spinner, OK and close controls are hidden and the list
        // gets extra padding instead.
        if (userRole.equals("player")) {
            role = "player";
            ruleSpinner.setVisibility(View.GONE);
            okButton.setVisibility(View.GONE);
            applyMargin.setPadding(20, 30, 20, 30);
            closeButton.setVisibility(View.GONE);
        }
        okButton.setOnClickListener(new RulesSubmitClickListener(this));
        closeButton.setOnClickListener(new RulesClickListener(this));
        // Both adapters hold the same list objects this class mutates, so every change has to be
        // followed by notifyDataSetChanged.
        ruleAdapter = new TournamentRulesAdapter(role, getActivity(), selectedRules, new RuleCardSelectListener(this));
        customRuleAdapter = new CustomRulesAdapter("admin", getActivity(), customRules, new RuleCardRemoveListener(this));
        ruleRecyclerView.setAdapter(ruleAdapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        ruleRecyclerView.setLayoutManager(layoutManager);
        customRuleRecyclerView.setAdapter(customRuleAdapter);
        RecyclerView.LayoutManager customLayoutManager = new LinearLayoutManager(getContext());
        customRuleRecyclerView.setLayoutManager(customLayoutManager);
        // Index 0 is the prompt entry with option id 0; the second entry uses option id 6, the
        // same id parseRules gives to custom rules.
        spinnerItems.add(new TournamentRule("Select rules from the list", 0, new JSONArray()));
        spinnerItems.add(new TournamentRule("Add Custom Rules", 6, new JSONArray()));
        spinnerAdapter =
                new TeamSpinnerAdapter(getActivity(), R.layout.custom_spinner_tournament_create, spinnerItems);
        ruleSpinner.setAdapter(spinnerAdapter);
        ruleSpinner.setOnItemSelectedListener(new RuleSpinnerListener(this));
        loadRules();
        AppHelper.trackScreen(getActivity(), "Tournament Edit Set Rules");
        return view;
    }

    /**
     * Splits the saved rules JSON into custom rules (IS_CUSTOM_RULE true, option id 6, ADDL_INFO
     * as the title) and standard rules, then moves each spinner item whose option id matches a
     * saved standard rule into selectedRules. defaultRules is cleared first but customRules is
     * not, so a repeated call appends the custom rules again.
     */
    final void parseRules() {
        defaultRules.clear();
        try {
            JSONArray array = new JSONArray(rulesJson);
            for (int i = 0; i < array.length(); i++) {
                JSONObject ruleDetails = array.getJSONObject(i);
                if (ruleDetails.getBoolean("IS_CUSTOM_RULE")) {
                    TournamentRule rule = new TournamentRule();
                    rule.setSelectedOptionId(6);
                    rule.setTitle(ruleDetails.getString("ADDL_INFO"));
                    customRules.add(rule);
                } else {
                    DefaultRule rule = new DefaultRule(ruleDetails.getInt("RULE_ID"),
                            ruleDetails.getString("RULE"), ruleDetails.getInt("MATCH_RULE_OPTION_ID"),
                            ruleDetails.getString("RULE_OPTION"));
                    defaultRules.add(rule);
                }
            }
        } catch (JSONException x) {
            x.printStackTrace();
        }
        for (int i = 0; i < customRules.size(); i++) {
            customRules.get(i).setRuleType(userRole);
        }
        for (int i = 0; i < defaultRules.size(); i++) {
            DefaultRule defaultRule = defaultRules.get(i);
            // A matched item is taken out of the spinner and shown in the selected list, carrying
            // the saved option as its value and the user's role as its type.
            for (int j = 0; j < spinnerItems.size(); j++) {
                TournamentRule rule = spinnerItems.get(j);
                if (rule.getSelectedOptionId() == defaultRule.getOptionId()) {
                    rule.setSelectedValue(String.valueOf(defaultRule.option));
                    rule.setRuleType(userRole);
                    selectedRules.add(rule);
                    spinnerItems.remove(j);
                }
            }
        }
        // Overwrites index 0 with a fresh prompt so the spinner starts with it after the moves
        // above; this needs the spinner list to be non-empty.
        spinnerItems.set(0, new TournamentRule("Select rules from the list", 0, new JSONArray()));
        spinnerAdapter.notifyDataSetChanged();
        ruleAdapter.notifyDataSetChanged();
        customRuleAdapter.notifyDataSetChanged();
        // Showing the prompt entry again resets the spinner to its first item.
        ruleSpinner.setSelection(0);
    }

    /**
     * Loads the app preferences and requests the tournament rule list; SetRulesLoadListener
     * receives the response.
     */
    private void loadRules() {
        preferences = getContext().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        AppHelper.callApi("Tournament", "get-tournament-rule-list", "", screenTag, getContext(), new SetRulesLoadListener(this));
    }

    /**
     * Serialises selected standard rules as RULE_ID plus MATCH_RULE_OPTION_ID (taken from the
     * required count) and custom rules as RULE_ID plus ADDL_INFO. For example, two selected rules
     * and one custom rule give a three-entry array and ruleCount 3; with both lists empty the
     * result is "[]" and ruleCount 0.
     */
    final String buildRulesJson() {
        JSONArray ruleArray = new JSONArray();
        for (int i = 0; i < selectedRules.size(); i++) {
            JSONObject object = new JSONObject();
            try {
                object.put("RULE_ID", selectedRules.get(i).getSelectedOptionId());
                object.put("MATCH_RULE_OPTION_ID", selectedRules.get(i).getRequiredCount());
                ruleArray.put(object);
            } catch (JSONException x) {
                x.printStackTrace();
            }
        }
        if (!customRules.isEmpty()) {
            for (int i = 0; i <= customRules.size() - 1; i++) {
                JSONObject object = new JSONObject();
                try {
                    object.put("RULE_ID", customRules.get(i).getSelectedOptionId());
                    object.put("ADDL_INFO", customRules.get(i).getTitle());
                    ruleArray.put(object);
                } catch (JSONException x) {
                    x.printStackTrace();
                }
            }
        }
        String rules = ruleArray.toString();
        ruleCount = ruleArray.length();
        return rules;
    }

    /**
     * The arguments go into static fields, not a Bundle, so any instance reads whatever the latest
     * call stored.
     */
    public static FragmentTournamentEditSetRules newInstance(String role, String id, String rules, RulesSavedListener c) {
        FragmentTournamentEditSetRules fragment = new FragmentTournamentEditSetRules();
        listener = c;
        tournamentId = id;
        rulesJson = rules;
        userRole = role;
        return fragment;
    }

    /**
     * Expects rulesData to be JSON array text such as buildRulesJson returns; if it fails to
     * parse, the error is logged and the request is still sent without RULE_ID.
     */
    final void saveRules(String rulesData) {
        JSONObject rulesObject = new JSONObject();
        try {
            rulesObject.put("TOURNAMENT_ID", tournamentId);
            rulesObject.put("RULE_ID", new JSONArray(rulesData));
        } catch (JSONException x) {
            x.printStackTrace();
        }
        AppHelper.callApi("Tournament", "update-tournament-rules", rulesObject.toString(), screenTag, getActivity(), new SetRulesStatusListener(this));
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public interface RulesSavedListener {
        void onRulesSaved();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog window exists by resume time, so it is sized here to 85% of the display width
        // (a 1080-pixel display gives 918), with height wrapping its content, and centred.
        Window window = getDialog().getWindow();
        if (window != null) {
            Point size = new Point();
            Display display = window.getWindowManager().getDefaultDisplay();
            display.getSize(size);
            int width = size.x;

            window.setLayout((int) (width * 0.85), LinearLayout.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);    }
}
