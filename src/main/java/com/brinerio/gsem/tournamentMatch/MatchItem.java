/*
 * Holds one fixture row for the tournament match screens: two sides, venue, date and time, status,
 * scores, level and round labels. Two constructors parse a JSON match object, filling placeholder
 * texts first and overwriting only the keys that are present. A third stores just a round name,
 * and a fourth takes every value directly. The last two turn round codes such as Q-FINAL or
 * S-FINAL into display names. After construction, callers read the row through getters and change
 * it through setters, which apply no checks.
 */
package com.brinerio.gsem.tournamentMatch;

import org.json.JSONArray;
import org.json.JSONObject;

class MatchItem {

    /**
     * position, groupIndex, stage and matchOrder are set only by the positional JSON constructor;
     * every other constructor leaves them at 0 or the empty string.
     */
    private int position = 0;
    private int groupIndex = 0;
    private int matchId;
    private int matchOrder = 0;
    /**
     * Tournament-team ids of each side. 0 means no team is assigned, and the fixture listener
     * tests for 0 before opening a team picker.
     */
    private int teamATournamentId;
    private int teamBTournamentId;

    private String stage = "";
    private String teamAName;
    private String teamBName;
    private String teamAImageUrl;
    private String teamBImageUrl;
    private String time;
    private String date;
    private String status;
    private String address;
    private String venueNote;
    /**
     * The JSON constructors store this as the string "true" or "false" rather than a boolean, and
     * callers compare it with equalsIgnoreCase.
     */
    private String scheduled;
    /**
     * In the JSON constructors, scores are read only for a COMPLETED or DRAW status and otherwise
     * stay null.
     */
    private String teamAScore;
    private String teamBScore;
    private String remark;
    /**
     * Set only by the round-name and all-values constructors; the JSON constructors leave it null.
     */
    private String roundName;
    private String description;

    private String level;

    /**
     * Plain team ids of each side, left at 0 when the JSON has no TEAM_ID for that side.
     */
    private int teamAId;
    private int teamBId;
    private int roundNumber;

    private String reason;
    private String stageLabel;
    /**
     * Defaults to false; only the all-values constructor or setEnabled change it.
     */
    private boolean enabled;

    /**
     * Rows built without JSON keep editable true and readOnly false. The JSON constructors
     * overwrite both from their isLive and isCreater arguments.
     */
    private boolean editable = true;
    /**
     * Becomes true only in the JSON constructor that takes no position.
     */
    private boolean loaded = false;

    private boolean readOnly = false;

    /**
     * Parses a JSON match object and also records the row's position, group index, stage name and
     * match order. isLive is stored as editable and isCreater as readOnly.
     */
    public MatchItem(int position, String stageName, int groupIndex, JSONObject matchObject, boolean isLive, boolean isCreater, int matchOrder) {

        // The whole body sits in one try block. If a key holds a value of the wrong type, the
        // exception is printed and parsing stops there, so fields not yet reached keep their
        // placeholder or default.
        try {
            this.matchOrder = matchOrder;

            this.position = position;
            this.stage = stageName;
            this.groupIndex = groupIndex;

            this.editable = isLive;
            this.readOnly = isCreater;

            // Placeholders go in first so that a key missing from the JSON leaves display text
            // instead of null. In this constructor the level defaults to LEVEL_1.
            description = "Match begin @";
            status = "";
            teamAName = "";
            teamBName = "";
            teamAImageUrl = "";
            teamBImageUrl = "";
            teamATournamentId = 0;
            teamBTournamentId = 0;
            scheduled = "false";
            address = "Choose the location";
            date = "DD-MM-YYYY";
            time = "TIME";
            matchId = 0;
            level = "LEVEL_1";

            //getting the rest of teh items from the json if available
            if (matchObject.has("MATCH_ID")) {
                matchId = matchObject.getInt("MATCH_ID");
            }
            if (matchObject.has("MATCH_SCHEDULED")) {
                // getBoolean throws for a value that is not a boolean, which ends parsing through
                // the catch.
                if ((matchObject.getBoolean("MATCH_SCHEDULED")) == true) {
                    scheduled = "true";
                } else {
                    scheduled = "false";
                }
            }
            if (matchObject.has("LEVEL")) {
                level = matchObject.getString("LEVEL");
            }
            // Venue, date, time, description, status and scores are read only for scheduled
            // matches. An unscheduled match keeps the placeholders and an empty status even when
            // the JSON holds those keys. ABANDONED replaces the description with fixed text, even
            // if MATCH_DESCRIPTION was read.
            if (scheduled.equalsIgnoreCase("true")) {
                if (matchObject.has("ADDRESS")) {
                    address = matchObject.getString("ADDRESS");
                }
                if (matchObject.has("DATE")) {
                    date = matchObject.getString("DATE");
                }
                if (matchObject.has("TIME")) {
                    time = matchObject.getString("TIME");
                }
                if (matchObject.has("MATCH_DESCRIPTION")) {
                    description = matchObject.getString("MATCH_DESCRIPTION");
                }
                if (matchObject.has("MATCH_STATUS")) {
                    status = matchObject.getString("MATCH_STATUS");
                }
                if (status.equalsIgnoreCase("COMPLETED") || status.equalsIgnoreCase("DRAW")) {
                    if (matchObject.has("TEAM_A_SCORE")) {
                        teamAScore = matchObject.getString("TEAM_A_SCORE");
                    }
                    if (matchObject.has("TEAM_B_SCORE")) {
                        teamBScore = matchObject.getString("TEAM_B_SCORE");
                    }
                } else if (status.equalsIgnoreCase("ABANDONED")) {
                    description = "Match Abandoned";
                }

            } else {
                time = "TIME";
                date = "DD-MM-YYYY";
                address = "Choose the location";
                status = "";
            }

            // The first TEAMS entry fills side A and each later entry fills side B, so with three
            // entries the last one wins for every key it carries. resetOpponent runs right after
            // side A, so a one-entry array leaves side B as "Team 2" with tournament-team id 0. An
            // empty array names the sides "Team 1" and "Team 2". A missing TEAMS key keeps the
            // empty-name defaults.
            if (matchObject.has("TEAMS")) {
                JSONArray teamArray = matchObject.getJSONArray("TEAMS");

                if (teamArray.length() > 0) {
                    for (int i = 0; i < teamArray.length(); i++) {
                        JSONObject teamObject = teamArray.getJSONObject(i);
                        if (i == 0) {
                            if (teamObject.has("TOURNAMENT_TEAM_ID")) {
                                teamATournamentId = teamObject.getInt("TOURNAMENT_TEAM_ID");
                            }
                            if (teamObject.has("TEAM_ID")) {
                                teamAId = teamObject.getInt("TEAM_ID");
                            }
                            if (teamObject.has("TEAM_NAME")) {
                                teamAName = teamObject.getString("TEAM_NAME");
                            }
                            if (teamObject.has("TEAM_IMAGE_URL")) {
                                teamAImageUrl = teamObject.getString("TEAM_IMAGE_URL");
                            }

                            resetOpponent();
                        } else {
                            if (teamObject.has("TOURNAMENT_TEAM_ID")) {
                                teamBTournamentId = teamObject.getInt("TOURNAMENT_TEAM_ID");
                            }
                            if (teamObject.has("TEAM_ID")) {
                                teamBId = teamObject.getInt("TEAM_ID");
                            }
                            if (teamObject.has("TEAM_NAME")) {
                                teamBName = teamObject.getString("TEAM_NAME");
                            }
                            if (teamObject.has("TEAM_IMAGE_URL")) {
                                teamBImageUrl = teamObject.getString("TEAM_IMAGE_URL");
                            }
                        }
                    }
                } else {
                    teamATournamentId = 0;
                    teamAName = "Team 1";
                    teamAImageUrl = "";
                    teamBTournamentId = 0;
                    teamBName = "Team 2";
                    teamBImageUrl = "";
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a row holding only a round name. ENTRY_LEVEL, Q-FINAL, S-FINAL and FINAL must match
     * exactly to map to Entry Level, Quarter Final, Semi-Final and Final. PRE Q-FINAL matches in
     * any case and maps to Pre-Quarter Final. Any other name, R-1 included, is kept as given.
     * Status, team names and level stay null, and a null argument throws NullPointerException.
     */
    public MatchItem(String roundName) {

        if (roundName.equals("ENTRY_LEVEL")) {
            roundName = "Entry Level";
        } else if (roundName.equals("R-1")) {
            this.roundName = "R-1";
            return;
        } else if (roundName.equals("Q-FINAL")) {
            roundName = "Quarter Final";
        } else if (roundName.equals("S-FINAL")) {
            roundName = "Semi-Final";
        } else if (roundName.equals("FINAL")) {
            roundName = "Final";
        } else if (roundName.equalsIgnoreCase("PRE Q-FINAL")) {
            roundName = "Pre-Quarter Final";
        }

        this.roundName = roundName;
    }


    /**
     * Parses the same way as the positional JSON constructor, with the same try-block rule. It
     * differs in three ways: it marks the row loaded, it leaves position, groupIndex, stage and
     * matchOrder at their defaults, and it defaults level to the empty string instead of LEVEL_1.
     */
    public MatchItem(JSONObject matchObject, boolean isLive, boolean isCreater) {

        try {
            loaded = true;
            editable = isLive;
            readOnly = isCreater;

            description = "Match begin @";
            status = "";
            teamAName = "";
            teamBName = "";
            teamAImageUrl = "";
            teamBImageUrl = "";
            teamATournamentId = 0;
            teamBTournamentId = 0;
            scheduled = "false";
            address = "Choose the location";
            date = "DD-MM-YYYY";
            time = "TIME";
            matchId = 0;
            level = "";

            //getting the rest of teh items from the json if available
            if (matchObject.has("MATCH_ID")) {
                matchId = matchObject.getInt("MATCH_ID");
            }
            if (matchObject.has("MATCH_SCHEDULED")) {
                if ((matchObject.getBoolean("MATCH_SCHEDULED")) == true) {
                    scheduled = "true";
                } else {
                    scheduled = "false";
                }
            }
            if (matchObject.has("LEVEL")) {
                level = matchObject.getString("LEVEL");
            }
            if (scheduled.equalsIgnoreCase("true")) {
                if (matchObject.has("ADDRESS")) {
                    address = matchObject.getString("ADDRESS");
                }
                if (matchObject.has("DATE")) {
                    date = matchObject.getString("DATE");
                }
                if (matchObject.has("TIME")) {
                    time = matchObject.getString("TIME");
                }
                if (matchObject.has("MATCH_DESCRIPTION")) {
                    description = matchObject.getString("MATCH_DESCRIPTION");
                }
                if (matchObject.has("MATCH_STATUS")) {
                    status = matchObject.getString("MATCH_STATUS");
                }
                if (status.equalsIgnoreCase("COMPLETED") || status.equalsIgnoreCase("DRAW")) {
                    if (matchObject.has("TEAM_A_SCORE")) {
                        teamAScore = matchObject.getString("TEAM_A_SCORE");
                    }
                    if (matchObject.has("TEAM_B_SCORE")) {
                        teamBScore = matchObject.getString("TEAM_B_SCORE");
                    }
                } else if (status.equalsIgnoreCase("ABANDONED")) {
                    description = "Match Abandoned";
                }

            } else {
                time = "TIME";
                date = "DD-MM-YYYY";
                address = "Choose the location";
                status = "";
            }

            if (matchObject.has("TEAMS")) {
                JSONArray teamArray = matchObject.getJSONArray("TEAMS");

                if (teamArray.length() > 0) {
                    for (int i = 0; i < teamArray.length(); i++) {
                        JSONObject teamObject = teamArray.getJSONObject(i);
                        if (i == 0) {
                            if (teamObject.has("TOURNAMENT_TEAM_ID")) {
                                teamATournamentId = teamObject.getInt("TOURNAMENT_TEAM_ID");
                            }
                            if (teamObject.has("TEAM_ID")) {
                                teamAId = teamObject.getInt("TEAM_ID");
                            }
                            if (teamObject.has("TEAM_NAME")) {
                                teamAName = teamObject.getString("TEAM_NAME");
                            }
                            if (teamObject.has("TEAM_IMAGE_URL")) {
                                teamAImageUrl = teamObject.getString("TEAM_IMAGE_URL");
                            }
                            resetOpponent();
                        } else {
                            if (teamObject.has("TOURNAMENT_TEAM_ID")) {
                                teamBTournamentId = teamObject.getInt("TOURNAMENT_TEAM_ID");
                            }
                            if (teamObject.has("TEAM_ID")) {
                                teamBId = teamObject.getInt("TEAM_ID");
                            }
                            if (teamObject.has("TEAM_NAME")) {
                                teamBName = teamObject.getString("TEAM_NAME");
                            }
                            if (teamObject.has("TEAM_IMAGE_URL")) {
                                teamBImageUrl = teamObject.getString("TEAM_IMAGE_URL");
                            }
                        }
                    }
                } else {
                    teamATournamentId = 0;
                    teamAName = "Team 1";
                    teamAImageUrl = "";
                    teamBTournamentId = 0;
                    teamBName = "Team 2";
                    teamBImageUrl = "";
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores every argument without checks, then maps the round code the same way as the
     * round-name constructor, so roundName must not be null. teamAId, teamBId, position,
     * groupIndex, stage and matchOrder are not parameters and keep their defaults, and loaded
     * stays false.
     */
    public MatchItem(int matchId, int teamATournamentId, String teamAName, String teamAImageUrl, int teamBTournamentId, String teamBName, String teamBImageUrl, String time, String date, String status, String roundName, boolean enabled, String address, String venueNote, int roundNumber, String remark, String reason, String stageLabel,
                     String level, String scheduled, String description, String teamAScore, String teamBScore) {
        this.matchId = matchId;
        this.teamATournamentId = teamATournamentId;
        this.teamBTournamentId = teamBTournamentId;
        this.teamAName = teamAName;
        this.teamBName = teamBName;
        this.teamAImageUrl = teamAImageUrl;
        this.teamBImageUrl = teamBImageUrl;
        this.time = time;
        this.date = date;
        this.status = status;
        this.enabled = enabled;
        this.address = address;
        this.venueNote = venueNote;
        this.roundNumber = roundNumber;
        this.remark = remark;
        this.reason = reason;
        this.stageLabel = stageLabel;
        this.level = level;
        this.scheduled = scheduled;
        this.description = description;
        this.teamAScore = teamAScore;
        this.teamBScore = teamBScore;

        // The mapping runs after every field is stored, so the early return for R-1 skips nothing
        // else.
        if (roundName.equals("ENTRY_LEVEL")) {
            roundName = "Entry Level";
        } else if (roundName.equals("R-1")) {
            this.roundName = "R-1";
            return;
        } else if (roundName.equals("Q-FINAL")) {
            roundName = "Quarter Final";
        } else if (roundName.equals("S-FINAL")) {
            roundName = "Semi-Final";
        } else if (roundName.equals("FINAL")) {
            roundName = "Final";
        } else if (roundName.equalsIgnoreCase("PRE Q-FINAL")) {
            roundName = "Pre-Quarter Final";
        }

        this.roundName = roundName;
    }

    /**
     * Runs right after side A is parsed so that side B starts from placeholders when the array has
     * only one entry. It clears B's tournament-team id, name and image, but not teamBId.
     */
    private void resetOpponent() {
        teamBTournamentId = 0;
        teamBName = "Team 2";
        teamBImageUrl = "";
    }

    public int getMatchId() {
        return matchId;
    }

    public int getTeamATournamentId() {
        return teamATournamentId;
    }

    public int getTeamBTournamentId() {
        return teamBTournamentId;
    }

    public String getTeamAName() {
        return teamAName;
    }

    public String getTeamBName() {
        return teamBName;
    }

    public String getTeamAImageUrl() {
        return teamAImageUrl;
    }

    public String getTeamBImageUrl() {
        return teamBImageUrl;
    }

    public String getTime() {
        return time;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public String getRoundName() {
        return roundName;
    }

    public String getAddress() {
        return address;
    }

    public String getScheduled() {
        return scheduled;
    }

    public String getTeamAScore() {
        return teamAScore;
    }

    public String getTeamBScore() {
        return teamBScore;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Meaningful only for rows from the positional JSON constructor; every other row returns 0.
     */
    public int getPosition() {
        return position;
    }

    public String getStage() {
        return stage;
    }

    public int getMatchOrder() {
        return matchOrder;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getTeamAId() {
        return teamAId;
    }

    public int getTeamBId() {
        return teamBId;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Returns the JSON LEVEL value when present. Without it, the result is LEVEL_1 or the empty
     * string depending on the JSON constructor, the passed value for the all-values constructor,
     * and null for a round-name row.
     */
    public String getLevel() {
        return level;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    // "true" once the match has a final status (the same three statuses the fixture lists
    // count as finished), else "false".
    public String getIsCompleted() {
        // A null status, as on a round-name row, yields "false" instead of throwing, and the three
        // statuses match in any case.
        return String.valueOf(status != null && (status.equalsIgnoreCase("COMPLETED")
                || status.equalsIgnoreCase("DRAW") || status.equalsIgnoreCase("ABANDONED")));
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setTeamATournamentId(int teamATournamentId) {
        this.teamATournamentId = teamATournamentId;
    }

    public void setTeamBTournamentId(int teamBTournamentId) {
        this.teamBTournamentId = teamBTournamentId;
    }

    public void setTeamAName(String teamAName) {
        this.teamAName = teamAName;
    }

    public void setTeamBName(String teamBName) {
        this.teamBName = teamBName;
    }

    public void setTeamAImageUrl(String teamAImageUrl) {
        this.teamAImageUrl = teamAImageUrl;
    }

    public void setTeamBImageUrl(String teamBImageUrl) {
        this.teamBImageUrl = teamBImageUrl;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Callers test this with equalsIgnoreCase("true"), so any other text, including "yes", counts
     * as not scheduled.
     */
    public void setScheduled(String scheduled) {
        this.scheduled = scheduled;
    }

    public void setStageLabel(String stageLabel) {
        this.stageLabel = stageLabel;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setTeamAScore(String teamAScore) {
        this.teamAScore = teamAScore;
    }

    public void setTeamBScore(String teamBScore) {
        this.teamBScore = teamBScore;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVenueNote(String venueNote) {
        this.venueNote = venueNote;
    }

    public void setRoundNumber(int roundNumber) {
        this.roundNumber = roundNumber;
    }
}
