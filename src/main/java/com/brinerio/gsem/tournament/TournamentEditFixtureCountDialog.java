/*
 * Dialog for changing a tournament's team count, and for Custom and Custom_New types also its
 * group and match counts, and sending the change to the "update-tournament-teamcount" API.
 * newInstance writes its values into static fields. onCreateView then reads those fields to choose
 * between the knockout and league panels, fill the team-count and group spinners and prefill the
 * text fields, so newInstance must run before the view is created. The submit methods build a JSON
 * body from the same static fields plus the chosen count and pass it to AppHelper.callApi with a
 * response listener that holds this dialog. Because the fields are static, every instance shares
 * them and the latest newInstance call wins.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.DialogFragment;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TournamentEditFixtureCountDialog extends DialogFragment implements AdapterView.OnItemSelectedListener {
    public interface FixtureCountListener {
        void onFixtureCountUpdated();
    }

    /**
     * Static, so it is shared by every instance of the dialog, and each newInstance call replaces
     * the listener set by an earlier one.
     */
    static FixtureCountListener countListener;
    private static String tournamentId = "";
    private static int teamCount = 0;
    private static String tournamentType = "";
    private static String initialTeamCount = "";
    /**
     * numberOfGroups and totalMatches start as the values passed to newInstance and are sent by
     * submitTeamCount. submiteLeagueTeamCount overwrites them when a Custom type is edited.
     */
    static String numberOfGroups ="";
    private static String totalMatches ="";
    private TextView nextButton;
    Spinner teamCountSpinner;
    TournamentDropDownAdapter teamCountAdapter;
    LinearLayout editKnockOut;
    LinearLayout editLeagueTeam;
    EditText leagueTeamsCount;
    TextView submitLeagueTeamCount;
    EditText numberOfGroupEdit;
    LinearLayout displayMatch;

    FrameLayout groupSpinnerCard;
    EditText numberOfMatches;
    Spinner groupSpinner;

    String tournamentName;
    DropDownAdapter groupAdapter;
    private boolean isFirstLoad = true;
    int selectedTeams =0;
    ArrayList<String> teamCountOptions = new ArrayList<>();
    boolean hasSubmitted =false;
    int leagueTeams=0;
    String selectedValue="";
    ArrayList<String> groupOptions = new ArrayList<>();

    /**
     * Nothing is placed in the fragment's arguments Bundle here, and every value goes to the
     * static fields instead. The team count preselected in onCreateView still comes from the
     * "tm_teamcount" argument, so that preselection depends on arguments set elsewhere.
     */
    public static TournamentEditFixtureCountDialog newInstance(String tournament,
                                                               String id,
                                                               int numberTeams,
                                                               String type,
                                                               String value,
                                                               String groups,
                                                               String matches,
                                                               FixtureCountListener listener) {
        TournamentEditFixtureCountDialog fragment = new TournamentEditFixtureCountDialog();

        countListener = listener;
        tournamentId = id;
        teamCount = numberTeams;
        tournamentType = type;
        initialTeamCount = value;
        numberOfGroups = groups;
        totalMatches = matches;



        return fragment;
    }
    @Override
    public void onResume() {
        super.onResume();

        // Sets the width of the dialog to 85% of the screen width
        Window window = getDialog().getWindow();
        if (window != null) {
            Point size = new Point();
            Display display = window.getWindowManager().getDefaultDisplay();
            display.getSize(size);
            // The cast truncates: a 1080-pixel-wide display gives 918, and a 1081-pixel one also
            // gives 918 (from 918.85).
            int width = (int) (size.x * 0.85);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);


        }
    }


    // Loads the layout for the dialog
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.edit_fixture_count, container, false);
        // Binding fills editKnockOut, leagueTeamsCount, groupSpinner and the other bound views,
        // and the lines below that touch them depend on it running first.
        ButterKnife.bind(this, view);
        // The team-count spinner and the next button are not among the bound views, so they are
        // looked up by id.
        teamCountSpinner = view.findViewById(R.id.team_count_spinner);
        // The comparison ignores case, and any other type, including the empty default, shows the
        // league panel prefilled with initialTeamCount.
        if (!tournamentType.equalsIgnoreCase("Knockout")) {
            editKnockOut.setVisibility(View.GONE);
            editLeagueTeam.setVisibility(View.VISIBLE);
            leagueTeamsCount.setText(initialTeamCount);

        } else {
            editKnockOut.setVisibility(View.VISIBLE);
            editLeagueTeam.setVisibility(View.GONE);
        }

        // Both Custom and Custom_New swap the group spinner for a free-text group field and show
        // the match count, which submiteLeagueTeamCount reads for both.
        if(tournamentType.equalsIgnoreCase("Custom") || tournamentType.equalsIgnoreCase("Custom_New") ) {
            displayMatch.setVisibility(View.VISIBLE);
            numberOfMatches.setText(totalMatches);
            numberOfGroupEdit.setVisibility(View.VISIBLE);
            groupSpinnerCard.setVisibility(View.GONE);
            numberOfGroupEdit.setText(numberOfGroups);
        }else {
            displayMatch.setVisibility(View.GONE);
            numberOfGroupEdit.setVisibility(View.GONE);
            groupSpinnerCard.setVisibility(View.VISIBLE);

        }
        nextButton = view.findViewById(R.id.txtTmNext);




        // Group choices grow with the league team count in the field. For example, 10 falls in
        // 9–16 and gives 0,1,2,4, while values above 16 and negative values reach the last branch.
        // Text that isn't an integer makes parseInt throw, and an empty field leaves groupOptions
        // unchanged.
        if(!leagueTeamsCount.getText().toString().isEmpty()){
            leagueTeams = Integer.parseInt(leagueTeamsCount.getText().toString());
            if (leagueTeams >= 0 && leagueTeams <= 4) {
                groupOptions.clear();
                groupOptions.add("0");
                groupOptions.add("1");


            }else if(leagueTeams > 4 && leagueTeams <= 8) {
                groupOptions.clear();
                groupOptions.add("0");
                groupOptions.add("1");
                groupOptions.add("2");

            }else if(leagueTeams > 8 && leagueTeams <= 16){
                groupOptions.clear();
                groupOptions.add("0");
                groupOptions.add("1");
                groupOptions.add("2");
                groupOptions.add("4");

            }else {
                groupOptions.clear();
                groupOptions.add("0");
                groupOptions.add("1");
                groupOptions.add("2");
                groupOptions.add("4");
                groupOptions.add("8");

            }
        }


        // Besides 0, only bracket sizes at or above the current team count are offered, and 32 is
        // the largest size. For example, 3 gives 0,4,8,16,32, 6 gives 0,8,16,32 and 12 gives 0,16,32.
        if(teamCount < 4 || teamCount == 4 && teamCount < 8) {
            teamCountOptions.clear();
           teamCountOptions.add("0");
            teamCountOptions.add("4");
            teamCountOptions.add("8");
            teamCountOptions.add("16");
            teamCountOptions.add("32");
        }
        else if (teamCount > 4 && teamCount < 8) {
            teamCountOptions.clear();
            teamCountOptions.add("0");
            teamCountOptions.add("8");
            teamCountOptions.add("16");
            teamCountOptions.add("32");
        }
        else if(teamCount == 8 && teamCount < 16) {
            teamCountOptions.clear();
            teamCountOptions.add("0");

            teamCountOptions.add("8");
            teamCountOptions.add("16");
            teamCountOptions.add("32");
        }
        else if (teamCount > 8 && teamCount < 16) {
            teamCountOptions.clear();

            teamCountOptions.add("0");
            teamCountOptions.add("16");
            teamCountOptions.add("32");
        }
        else if (teamCount == 16 && teamCount < 32) {
            teamCountOptions.clear();
            teamCountOptions.add("0");
            teamCountOptions.add("16");
            teamCountOptions.add("32");
        }
        else if (teamCount > 16) {
            teamCountOptions.clear();
            teamCountOptions.add("0");
            teamCountOptions.add("32");
        }

        teamCountAdapter = new TournamentDropDownAdapter(getActivity(), R.layout.tournament_spinner_items, teamCountOptions);
        teamCountAdapter.setDropDownViewResource(R.layout.tournament_team_dropdown_item);

        teamCountSpinner.setAdapter(teamCountAdapter);
        teamCountSpinner.setOnItemSelectedListener(new FixtureCountSpinnerListener(this)); // load up the event listeners

        nextButton.setOnClickListener(new FixtureCountSubmitListener(this));
        int teams = 0;
        int players =0;
        // Without arguments, teams stays 0, and since "0" is the first option in every branch
        // above, the spinner then starts at index 0.
        if (getArguments() != null) {
            teams = getArguments().getInt("tm_teamcount", 0);
            players = getArguments().getInt("tm_playercount", 0);
        }

        // Selects the team count passed in the arguments
        teamCountSpinner.setSelection(teamCountOptions.indexOf("" + teams));


        // Logs the page being opened
        AppHelper.trackScreen(getActivity(), "Tournament Edit Fixture Count");



        groupAdapter = new DropDownAdapter(getActivity(), R.layout.tournament_spinner_items_for_group, groupOptions);
        groupAdapter.setDropDownViewResource(R.layout.tournament_team_dropdown_item_edited);
        groupSpinner.setAdapter(groupAdapter);
        groupSpinner.setOnItemSelectedListener(new FixtureCountSelectionListener(this));
        // The group spinner starts at the entry equal to numberOfGroups. For example, with options
        // 0,1,2,4 and numberOfGroups "2", it starts at index 2.
        groupSpinner.setSelection(groupOptions.indexOf((String)numberOfGroups));

        // The watcher is added only after the setText calls above, so prefilling the league count
        // does not trigger it.
        leagueTeamsCount.addTextChangedListener(new LeagueTeamsWatcher(this));
        return view;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Sends the chosen team count together with the static numberOfGroups and totalMatches as they
     * stand at call time. The request is tagged with fixtureTag, and
     * FixtureCountWithGroupsResponseListener receives the reply with a reference to this dialog.
     */
    void submitTeamCount(int selectedteams) {

        // Submits the team count together with the number of groups and matches
        JSONObject obj = new JSONObject();
        try {
            obj.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            obj.put("TOURNAMENT_ID", tournamentId);
            obj.put("NO_OF_TEAMS", selectedteams);
            obj.put("NO_OF_GROUPS", numberOfGroups);
            obj.put("NO_OF_MATCHES", totalMatches);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi("Tournament", "update-tournament-teamcount", obj.toString(), fixtureTag, getActivity(), new FixtureCountWithGroupsResponseListener(this));
    }

    /**
     * Instance field initializers run at construction, so this tag is set before either submit
     * method can use it, even though it is declared below the first one.
     */
    private String fixtureTag = "tournamentEditFixture";

    /**
     * Uses the same endpoint and tag as submitTeamCount, but the body carries no group or match
     * keys and FixtureCountResponseListener handles the reply.
     */
    void submitTeamCountOnly(int selectedteams) {

        // Submits only the team count
        JSONObject obj = new JSONObject();
        try {
            obj.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            obj.put("TOURNAMENT_ID", tournamentId);
            obj.put("NO_OF_TEAMS", selectedteams);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppHelper.callApi("Tournament", "update-tournament-teamcount", obj.toString(), fixtureTag, getActivity(), new FixtureCountResponseListener(this));
    }


    /**
     * Reads the league team count from the text field. This local leagueTeams hides the field of
     * the same name, so the field set in onCreateView is left as it was. Empty text gives 0 and
     * sends nothing, and non-integer text makes parseInt throw.
     */
    void submiteLeagueTeamCount() {
        int leagueTeams = 0;
        if (!leagueTeamsCount.getText().toString().equals("")) {

            if (!leagueTeamsCount.getText().toString().equals("")) {
                leagueTeams = Integer.parseInt(leagueTeamsCount.getText().toString());
            }
        }
        // For Custom and Custom_New, the edited match count is copied into the shared static
        // fields, and the edited group count only when the group field is non-empty. They are
        // copied before validation, so they stay even if nothing is submitted. An empty
        // numberOfGroups sends nothing; otherwise numberOfGroups and totalMatches must hold
        // integer text, or parseInt throws.
        if((tournamentType.equalsIgnoreCase("Custom") || tournamentType.equalsIgnoreCase("Custom_New")) && !numberOfMatches.getText().toString().equals("")) {
                if(!numberOfGroupEdit.getText().toString().equals("") ){
                    numberOfGroups =numberOfGroupEdit.getText().toString();
                }
                totalMatches=numberOfMatches.getText().toString();
                // Example: team count "10", groups "3" and matches "12" store "3" and "12" and
                // then send 10 teams. A group count of "0" or an empty team field returns without
                // sending.
                if (leagueTeams <= 0 || numberOfGroups.equals("") || Integer.parseInt(numberOfGroups) <= 0|| Integer.parseInt(totalMatches) <= 0) {
                    return;
                } else {
                    submitTeamCount(leagueTeams);
                }

        } else {
            // Outside Custom and Custom_New, only a positive team count is needed.
            if (leagueTeams <= 0) {
                return;
            } else {
                submitTeamCount(leagueTeams);
            }
        }

    }


}
