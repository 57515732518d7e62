/*
 * Plain holder for one tournament rule: title, rule name and type, the JSON options offered for
 * it, the chosen option id and value, and a required count.
 */
package com.brinerio.gsem.tournament;

import org.json.JSONArray;

public class TournamentRule {

    private String ruleName;
    private String title = "";
    /**
     * Set from a spinner pick to the chosen option's MATCH_RULE_OPTION_ID rather than a count
     * worked out here.
     */
    private int requiredCount = 0;
    private JSONArray options;
    private String ruleType = "";
    /**
     * TournamentRulesAdapter compares this as text with each option's id to preselect the spinner,
     * so it holds an id as a string, such as "12".
     */
    private String selectedValue = "";

    public int selectedOptionId;

    public TournamentRule() {
    }

    TournamentRule(String title, int selectedOptionId, JSONArray options) {
        this.selectedOptionId = selectedOptionId;
        this.title = title;
        this.options = options;
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedOptionId(int selectedOptionId) {
        this.selectedOptionId = selectedOptionId;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    public int getSelectedOptionId() {
        return selectedOptionId;
    }

    public void setRequiredCount(int requiredCount) {
        this.requiredCount = requiredCount;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public JSONArray getOptions() {
        return options;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public String getTitle() {
        return title;
    }

    public int getRequiredCount() {
        return requiredCount;
    }

    public String getRuleType() {
        return ruleType;
    }

}
