/*
 * Screen that collects the opening striker, non-striker and bowler for an innings. onCreate reads
 * the match and team ids that newInstance stored, and onCreateView binds the views, disables the
 * three pickers and calls checkSubstitutePlayer. Each picker tap opens a ChoosePlayersFragment
 * bottom sheet with a callback object that receives this fragment. Continue runs
 * validateAndContinue, which sends the choices held in strikerId, nonStrikerId and bowlerId
 * through createBatsmanAndBowler.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.tournamentToss.ChoosePlayersFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InningsBeginsFragment extends Fragment {
    private String logTag = "innings fragment";

    private String teamAName;
    private String teamBName;
    private String teamAId;
    /**
     * Both flags must be true before any picker opens; while either is false, a tap reruns
     * checkSubstitutePlayer instead.
     */
    boolean teamsLoaded = false;
    boolean playersLoaded = false;

    private InningsBeginsListener listener;
    int matchId;
    private String battingTeamId;
    private String bowlingTeamId;

    TextView selectStriker;
    TextView selectNonStriker;
    TextView selectBowler;

    TextView teamAname;
    TextView teamBname;

    ImageView strikerImg;
    ImageView nonStrikerImg;
    ImageView bowlerImg;

    TextView strikerName;
    TextView Nonstrikername;
    TextView bowlername;
    TextView btnContinue;
    ImageView btnBack;

    /**
     * 0 means no bowler chosen, and validateAndContinue stops on it.
     */
    int bowlerId = 0;

    int  inningsNumber = 0;

    /**
     * An empty string or "0" counts as no selection for either batsman.
     */
    String strikerId = "";
    String nonStrikerId = "";

    public InningsBeginsFragment() {
        // Required empty public constructor
    }

    /**
     * Sends {DEVICE_KEY, MATCH_ID} to the check-match-substitue-player action, and the reply goes
     * to InningsSetupCallback with this fragment. If building the JSON throws, the exception is
     * only printed and whatever was added so far is still sent.
     */
    final void checkSubstitutePlayer()
    {
        JSONObject MobileParms = new JSONObject();
        try {
            MobileParms.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            MobileParms.put("MATCH_ID", matchId);

        } catch (Exception e) {
            e.printStackTrace();
        }

        AppHelper.callApi("MatchScore", "check-match-substitue-player",
                MobileParms.toString(), logTag,getContext(),  new InningsSetupCallback(this));
    }

    /**
     * The arguments are stored under param1 to param6 in this order, and onCreate reads them back
     * by the same keys, so both methods must change together.
     */
    public static InningsBeginsFragment newInstance(int matchId, String battingTeamId, String bowlingTeamId,
                                                    String teamAName, String teamBName, String teamAId) {
        InningsBeginsFragment fragment = new InningsBeginsFragment();
        Bundle args = new Bundle();
        args.putInt("param1", matchId);
        args.putString("param2", battingTeamId);
        args.putString("param3", bowlingTeamId);
        args.putString("param4", teamAName);
        args.putString("param5", teamBName);
        args.putString("param6", teamAId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener drops the reference to the host that was just detached.
        listener = null;
    }

    /**
     * Checks the striker, then the non-striker, then the bowler, and returns at the first gap, so
     * each tap shows at most one toast. Example: striker "12", non-striker "", bowler 7 gives
     * "Please select Non-Striker" and sends no request.
     */
    void validateAndContinue()
    {
        if(strikerId.equals("0") || strikerId.equals(""))
        {

            Toast.makeText(getContext(), "Please select Striker", Toast.LENGTH_SHORT).show();
            return;
        }
        if(nonStrikerId.equals("0") || nonStrikerId.equals(""))
        {
            Toast.makeText(getContext(), "Please select Non-Striker", Toast.LENGTH_SHORT).show();
            return;
        }
        if(bowlerId == 0)
        {
            Toast.makeText(getContext(), "Please select Bowler", Toast.LENGTH_SHORT).show();
            return;
        }
        createBatsmanAndBowler();
    }

    void createBatsmanAndBowler()
    {

        JSONObject contactsParmsNew = new JSONObject();
        try {
            contactsParmsNew.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            contactsParmsNew.put("MATCH_ID", matchId);

            JSONArray batsmans = new JSONArray();
            // The striker entry goes first. Example body: {"DEVICE_KEY":…, "MATCH_ID":45,
            // "BATSMANS":[{"BATSMANS":"12","STRIKER":true},{"BATSMANS":"15","STRIKER":false}],
            // "BOWLER":7}.
            batsmans.put(new JSONObject().put("BATSMANS", strikerId).put("STRIKER", true));
            batsmans.put(new JSONObject().put("BATSMANS", nonStrikerId).put("STRIKER", false));
            contactsParmsNew.put("BATSMANS", batsmans);

            contactsParmsNew.put("BOWLER", bowlerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a JSONException occurred above, the partly built body is still sent; the reply goes
        // to InningsFeedbackCallback.
        AppHelper.callApi("MatchScore", "create-match-batsman-bowler", contactsParmsNew.toString(), logTag, getContext(),  new InningsFeedbackCallback(InningsBeginsFragment.this));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_innings_begins, container, false);
        // Binding must come first, because the setEnabled calls below use the bound fields.
        ButterKnife.bind(this, view);

        selectStriker.setEnabled(false);
        selectNonStriker.setEnabled(false);
        selectBowler.setEnabled(false);

        checkSubstitutePlayer();

        // The batting team's name always lands in teamAname. If battingTeamId equals teamAId, the
        // labels read A then B; otherwise they are swapped. This relies on onCreate having read
        // the arguments.
        if(battingTeamId.equals(teamAId))
        {
            teamAname.setText(teamAName);
            teamBname.setText(teamBName);
        }
        else
        {
            teamAname.setText(teamBName);
            teamBname.setText(teamAName);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host implements the interface; otherwise it stays
        // null.
        if (context instanceof InningsBeginsListener) {
            listener = (InningsBeginsListener) context;
        }
    }

    public interface InningsBeginsListener {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default: matchId 0 and the id and name strings
        // null.
        if (getArguments() != null) {
            matchId = getArguments().getInt("param1");
            battingTeamId = getArguments().getString("param2");
            bowlingTeamId = getArguments().getString("param3");

            teamAName = getArguments().getString("param4");
            teamBName = getArguments().getString("param5");
            teamAId = getArguments().getString("param6");
        }
    }


    public void goToBowler() {
        // Blocks a second tap on this picker for 1000 ms, restored by a Handler post on the
        // calling thread's looper.
        selectBowler.setClickable(false);
        new Handler().postDelayed(() -> selectBowler.setClickable(true), 1000);
        if(teamsLoaded && playersLoaded) {
            // The bowler picker gets the bowling team with two empty strings in the last slots.
            ChoosePlayersFragment choosePlayersFragment =
                    ChoosePlayersFragment.newInstance(matchId, bowlingTeamId, "bowler", "", "");
            choosePlayersFragment.show(getChildFragmentManager(), "BOTTOM_SHEET_TOSS");
            // The listener is attached after show and receives both this fragment and the picker.
            choosePlayersFragment.setListener(new PlayerSelectBowlerCallback(InningsBeginsFragment.this, choosePlayersFragment));
        }
        else
        {
            checkSubstitutePlayer();
        }
    }


    public void goToContinue() {
        validateAndContinue();
    }

    public void goToNonStriker() {
        selectNonStriker.setClickable(false);
        new Handler().postDelayed(() -> selectNonStriker.setClickable(true), 1000);
        if(teamsLoaded && playersLoaded) {
            ChoosePlayersFragment choosePlayersFragment =
                    ChoosePlayersFragment.newInstance(matchId, battingTeamId, "non-striker", strikerId + "", "");
            choosePlayersFragment.show(getChildFragmentManager(), "BOTTOM_SHEET_TOSS");
            choosePlayersFragment.setListener(new PlayerSelectNonStrikerCallback(InningsBeginsFragment.this, choosePlayersFragment));
        }
        else
        {
            checkSubstitutePlayer();
        }
    }

    public void goToStriker() {
        selectStriker.setClickable(false);
        new Handler().postDelayed(() -> selectStriker.setClickable(true), 1000);
        if(teamsLoaded && playersLoaded) {
            ChoosePlayersFragment choosePlayersFragment =
                    ChoosePlayersFragment.newInstance(matchId, battingTeamId, "striker", "", nonStrikerId + "");
            choosePlayersFragment.show(getChildFragmentManager(), "BOTTOM_SHEET_TOSS");
            choosePlayersFragment.setListener(new StrikerSelectionCallback(InningsBeginsFragment.this, choosePlayersFragment));
        }
        else{
            checkSubstitutePlayer();
        }
    }

    void onBackPressed() {
        // Defers to the activity's own back handling.
        getActivity().onBackPressed();
    }
}
