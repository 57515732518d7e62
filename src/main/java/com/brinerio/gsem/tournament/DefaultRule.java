package com.brinerio.gsem.tournament;

/**
 * A saved non-custom rule of a tournament: RULE_ID (matched against TournamentRule's
 * selectedOptionId), RULE, MATCH_RULE_OPTION_ID and RULE_OPTION.
 */
class DefaultRule {
    private int optionId;
    String name;
    int option;
    String optionName;

    DefaultRule(int optionId, String name, int option, String optionName) {
        this.optionId = optionId;
        this.name = name;
        this.option = option;
        this.optionName = optionName;
    }

    int getOptionId() {
        return optionId;
    }
}
