package com.brinerio.gsem.tournamentMatch;

/**
 * One team row offered by ChooseTeamDialogFragment. Built by TeamsLoadCallback (id, image, name)
 * and by TournamentTeamsLoadCallback, which also passes the team's group id and plain team id.
 */
class TeamEntry {
    private int id;
    private String teamImage;
    private String teamName;
    private int group;
    private int teamId;
    private boolean selected;

    TeamEntry(int id, String teamImage, String teamName) {
        this.id = id;
        this.teamImage = teamImage;
        this.teamName = teamName;
    }

    TeamEntry(int id, String teamImage, String teamName, int group, int teamId) {
        this(id, teamImage, teamName);
        this.group = group;
        this.teamId = teamId;
    }

    public int getId() {
        return id;
    }

    public int getReplacingId() {
        return id;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamNameSelected() {
        return teamName;
    }

    public String getTeamImage() {
        return teamImage;
    }

    public int getGroup() {
        return group;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
