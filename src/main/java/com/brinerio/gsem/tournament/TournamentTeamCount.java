/*
 * Collects team, player, group and match counts for a tournament level read from the arguments.
 * View creation fills two spinners and restores counts saved in the arguments. It then shows the
 * knockout section for KnockOut, a group-text and match section for Custom, and a group spinner
 * otherwise. The submit view, wired by the binding class, runs submitLeagueLevelInfo, which
 * validates the counts and reports them through TeamSelectListener. A parent fragment that does
 * not implement it makes view creation throw ClassCastException.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;

public class TournamentTeamCount extends Fragment implements AdapterView.OnItemSelectedListener {

    boolean loaded = true;
    int selectedIndex = 0;
    /**
     * Backing lists for the team-count and group spinners, created once in the constructor and
     * filled during view creation.
     */
    ArrayList<String> teamCountOptions;
    ArrayList<String> groupOptions;
    boolean submitted = false;
    Spinner teamCountSpinner;
    Spinner groupSpinner;
    EditText playerCountInput;
    TextView playerCountLabel;
    private TextView nextButton;
    TeamSelectListener teamSelectListener;
    String levelSelection;
    TournamentDropDownAdapter teamCountAdapter;
    DropDownAdapter groupCountAdapter;


    LinearLayout leagueLevel;
    LinearLayout knockOutLevel;
    TextView numberOfTeams;
    TextView numberOfPlayers;
    EditText numberOfGroups;
    EditText numberOfMathces;
    TextView leagueLevelSubmit;

    LinearLayout displayMatch;

    FrameLayout groupSpinnerLay;


    String groupSelection;

    /**
     * Set from "LEVEL" in onCreate and again in view creation, then replaced by a non-empty
     * "team_level_selection" argument; compared against League, Custom and KnockOut to choose
     * layout and submit path.
     */
    private String level = "";

    /**
     * groupCount is the text the non-Custom submit path parses as the group count, restored from
     * "tm_groupcount" for League or Custom. selectedGroupCount must not be "0" for that path to
     * reach the listener.
     */
    String selectedGroupCount = "";
    String groupCount = "";

    public TournamentTeamCount() {
        groupOptions = new ArrayList<>();
        teamCountOptions = new ArrayList<>();
    }

    /**
     * Casts the given fragment to the listener; a null fragment casts without error and leaves the
     * listener null.
     */
    private void attachTeamSelectListener(Fragment context) {
        try {
            teamSelectListener = (TeamSelectListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement onTeamSelectListener");
        }
    }

    /**
     * param1 is stored under "LEVEL", which is read back in onCreate(...) and during view creation.
     */
    public static TournamentTeamCount newInstance(String param1, String param2) {
        TournamentTeamCount fragment = new TournamentTeamCount();
        Bundle args = new Bundle();
        args.putString("LEVEL", param1);
        args.putString("PARAM2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Team count read from numberOfTeams during view creation; it decides which group options are
     * offered.
     */
    int teamCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_team_count, container, false);
        attachTeamSelectListener(getParentFragment());
        // Binding fills numberOfTeams, groupSpinner and the layout fields used below; the four
        // views that follow are looked up by hand instead.
        ButterKnife.bind(this, rootView);

        teamCountSpinner = rootView.findViewById(R.id.team_count_spinner);
        playerCountInput = rootView.findViewById(R.id.edtTmPlayerCount);
        playerCountLabel = rootView.findViewById(R.id.txtTmPlayers);
        nextButton = rootView.findViewById(R.id.txtTmNext);

        if (getArguments() != null && getArguments().getString("LEVEL") != null && !getArguments().getString("LEVEL").isEmpty()) {
            level = getArguments().getString("LEVEL", "");
        }


        // After the restore, the spinner selects the entry equal to tm_teamcount, so 0, 4, 8, 16
        // or 32 map to positions 0 to 4.
        teamCountOptions.add("0");
        teamCountOptions.add("4");
        teamCountOptions.add("8");
        teamCountOptions.add("16");
        teamCountOptions.add("32");
        // This reads numberOfTeams before the getArguments() values are written into it. Non-numeric text
        // makes Integer.parseInt throw NumberFormatException.
        if (!numberOfTeams.getText().toString().isEmpty()) {
            teamCount = Integer.parseInt(numberOfTeams.getText().toString());
        }


        // Group choices grow with team count: 0 to 4 teams give 0 and 1; 5 to 8 add 2; 9 to 16 add
        // 4; anything else, negatives included, adds 8 and 16. For example, 12 teams gives 0, 1,
        // 2, 4.
        if (teamCount >= 0 && teamCount <= 4) {
            groupOptions.clear();
            groupOptions.add("0");
            groupOptions.add("1");
        } else if (teamCount > 4 && teamCount <= 8) {
            groupOptions.clear();
            groupOptions.add("0");
            groupOptions.add("1");
            groupOptions.add("2");
        } else if (teamCount > 8 && teamCount <= 16) {
            groupOptions.clear();
            groupOptions.add("0");
            groupOptions.add("1");
            groupOptions.add("2");
            groupOptions.add("4");
        } else {
            groupOptions.clear();
            groupOptions.add("0");
            groupOptions.add("1");
            groupOptions.add("2");
            groupOptions.add("4");
            groupOptions.add("8");
            groupOptions.add("16");
        }

        teamCountAdapter = new TournamentDropDownAdapter(getActivity(), R.layout.tournament_spinner_items, teamCountOptions);
        teamCountAdapter.setDropDownViewResource(R.layout.tournament_team_dropdown_item_edited);
        teamCountSpinner.setAdapter(teamCountAdapter);
        teamCountSpinner.setOnItemSelectedListener(new TeamCountSpinnerListener(this));

        groupCountAdapter = new DropDownAdapter(getActivity(), R.layout.tournament_spinner_items_for_group, groupOptions);
        groupCountAdapter.setDropDownViewResource(R.layout.tournament_team_dropdown_item_edited);
        groupSpinner.setAdapter(groupCountAdapter);
        groupSpinner.setOnItemSelectedListener(new GroupSpinnerListener(this));


        // The watcher is attached before the getArguments() values are written below, so those writes reach
        // it.
        numberOfTeams.addTextChangedListener(new TeamCountTextWatcher(this));

        nextButton.setOnClickListener(new TeamCountSubmitClickListener(this));

        // These stay 0 without arguments, which later selects the "0" team option and clears the
        // player input.
        int tmTeamCount = 0;
        int tmPlayerCount = 0;
        int tmGroupCount = 0;
            // Restores earlier entries from getArguments(). A zero count means unset, and leaves that field
            // as the layout gave it.
            if(getArguments() !=null) {


                tmTeamCount = getArguments().getInt("tm_teamcount",0);
                tmPlayerCount = getArguments().getInt("tm_playercount",0);

                String tmLevelsel = getArguments().getString("team_level_selection","");

                if(!tmLevelsel.isEmpty()) {
                    level = tmLevelsel;
                    // League matches exactly and Custom ignoring case; only these two restore a
                    // group count.
                    if (level.equals("League") || level.equalsIgnoreCase("Custom")) {
                        tmGroupCount = getArguments().getInt("tm_groupcount",0);
                        groupCount = String.valueOf(tmGroupCount);

                    }
                }

                int matchcount = getArguments().getInt("tm_matchcount", 0);


                if (tmTeamCount > 0) {

                    numberOfTeams.setText(""+tmTeamCount);
                }

                if (tmPlayerCount > 0) {

                    numberOfPlayers.setText(""+ tmPlayerCount);
                }

                if (tmGroupCount > 0) {

                    // Only League moves the group spinner, to the saved count's position in
                    // groupOptions; the group text field gets the count for League and Custom
                    // alike.
                    if (level.equalsIgnoreCase("League")) {
                        groupSpinner.setSelection(groupOptions.indexOf("" + tmGroupCount));
                    }
                    numberOfGroups.setText("" + tmGroupCount);

                } else {

                    numberOfGroups.setText("");
                }

                if (matchcount > 0) {

                    numberOfMathces.setText("" + matchcount);
                }
            }

        // Matched ignoring case, while the Custom check further down is case-sensitive.
        if (level.equalsIgnoreCase("KnockOut")) {
            leagueLevel.setVisibility(View.GONE);
            knockOutLevel.setVisibility(View.VISIBLE);
        } else {
            leagueLevel.setVisibility(View.VISIBLE);
            knockOutLevel.setVisibility(View.GONE);
        }

        teamCountSpinner.setSelection(teamCountOptions.indexOf("" +tmTeamCount));

        // A zero player count clears the input and leaves its visibility as the layout set it; a
        // positive one fills the input and shows both it and its label.
        if (tmPlayerCount == 0) {
            playerCountInput.setText("");
        } else {
            playerCountInput.setText(""+ tmPlayerCount);
            playerCountLabel.setVisibility(View.VISIBLE);
            playerCountInput.setVisibility(View.VISIBLE);
        }

        if (level.equals("Custom")) {
            displayMatch.setVisibility(View.VISIBLE);
            numberOfGroups.setVisibility(View.VISIBLE);
            groupSpinnerLay.setVisibility(View.GONE);
        } else {
            displayMatch.setVisibility(View.GONE);
            numberOfGroups.setVisibility(View.GONE);
            groupSpinnerLay.setVisibility(View.VISIBLE);


        }

        AppHelper.trackScreen(this.getActivity(), "Tournament Team Count");

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            level = getArguments().getString("LEVEL", "");
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * For Custom, each of the four text fields must be non-empty and not "0", then teams must be
     * at least 3 and players at least 5 before onCustomLevelSelected gets the parsed values.
     * Otherwise it checks teams, players and groupCount for emptiness, applies the same minimums,
     * and calls onLeagueLevelSelected only when selectedGroupCount is not "0". Each failing check
     * shows one toast and stops; Integer.parseInt throws NumberFormatException on non-numeric
     * text. For example, Custom with 2 teams, 6 players, 1 group and 3 matches toasts "Atleast 3
     * teams required!!".
     */
    void submitLeagueLevelInfo() {
        String numberTeamValue = numberOfTeams.getText().toString().trim();
        String numberPlayerValue = numberOfPlayers.getText().toString().trim();


        if (level.equalsIgnoreCase("Custom")) {


            String numberTeamsCus = numberTeamValue;
            String numberPlayersCus = numberPlayerValue;
            String numberGroupsCus = numberOfGroups.getText().toString().trim();
            String numberMatchCus = numberOfMathces.getText().toString().trim();

            if (numberTeamsCus.isEmpty() || numberTeamsCus.equals("0")) {
                Toast.makeText(getContext(), "Please Enter No of Teams", Toast.LENGTH_SHORT).show();
            } else if (numberPlayersCus.isEmpty() || numberPlayersCus.equals("0")) {
                Toast.makeText(getContext(), "Please Enter No of Players", Toast.LENGTH_SHORT).show();
            } else if (numberGroupsCus.isEmpty() || numberGroupsCus.equals("0")) {
                Toast.makeText(getContext(), "Please Enter No of Groups", Toast.LENGTH_SHORT).show();
            } else if (numberMatchCus.isEmpty() || numberMatchCus.equals("0")) {
                Toast.makeText(getContext(), "Please Enter No of Matches", Toast.LENGTH_SHORT).show();
            } else {

                int teams = Integer.parseInt(numberTeamsCus);
                int players = Integer.parseInt(numberPlayersCus);
                int groups = Integer.parseInt(numberGroupsCus);
                int matches = Integer.parseInt(numberMatchCus);
                if (teams >= 3) {
                    if (players >= 5) {
                        if (!numberGroupsCus.equals("0")) {
                            teamSelectListener.onCustomLevelSelected(teams, players, groups, matches, this.level);
                        }
                    } else {
                        Toast.makeText(getContext(), "Atleast 5 players required!!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "Atleast 3 teams required!!", Toast.LENGTH_SHORT).show();
                }
            }
        } else {


            String numberTeamsValue = numberTeamValue;
            String numberPlayersValue = numberPlayerValue;
            String numberGroupsValue = groupCount;

            if (numberTeamsValue.isEmpty()) {
                Toast.makeText(getContext(), "Please Enter No of Teams", Toast.LENGTH_SHORT).show();
            } else if (numberPlayersValue.isEmpty()) {
                Toast.makeText(getContext(), "Please Enter No of Players", Toast.LENGTH_SHORT).show();
            } else if (numberGroupsValue.isEmpty()) {
                Toast.makeText(getContext(), "Please Enter No of groups", Toast.LENGTH_SHORT).show();
            } else {
                int teams = Integer.parseInt(numberTeamsValue);
                int players = Integer.parseInt(numberPlayersValue);
                int groups = Integer.parseInt(numberGroupsValue);
                if (teams >= 3) {
                    if (players >= 5) {
                        if (!selectedGroupCount.equals("0")) {

                            teamSelectListener.onLeagueLevelSelected(Integer.parseInt(numberOfTeams.getText().toString()), Integer.parseInt(numberOfPlayers.getText().toString()), groups, this.level);
                        }
                    } else {
                        Toast.makeText(getContext(), "Atleast 5 players required!!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "Atleast 3 teams required!!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Implemented by the parent fragment, which receives the validated counts together with the
     * level string.
     */
    public interface TeamSelectListener {
        void onLeagueLevelSelected(int teamCount, int playerCount, int groupCount, String level);

        void onKnockOutLevelSelected(int teamCount, int playerCount);

        void onCustomLevelSelected(int teamCount, int playerCount, int groupCount, int matchCount, String level);
    }
}
