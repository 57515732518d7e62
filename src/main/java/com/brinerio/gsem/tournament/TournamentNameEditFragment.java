/*
 * Dialog for editing a tournament's name and players-per-team count and sending the change to the
 * server. newInstance stores the listener, tournament id, current name and player count in static
 * fields, and onCreateView copies them into the two text boxes. clickReschedule validates the
 * input; when the count is within 5–16, updateTournamentDetails builds a JSON body and calls the
 * update-tournament-basic-details API with a NameEditResponseListener. Because this state is
 * static, each newInstance call overwrites it for every instance.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.DialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class TournamentNameEditFragment extends DialogFragment {


    /**
     * Static, so it is shared by all instances and replaced on each newInstance call.
     */
    static OnNameEditListener listener;
    private static String tournamentId = "";
    private static String tournamentName = "";
    private static String playersCount = "";

    private String firstArg;
    private String secondArg;

    public String nameInput;
    public String playersInput = "";
    private String requestTag = "editTournamentName";

    EditText txtTournamentName;
    EditText txtEditPlayers;
    TextView SubmitBtn;



    public TournamentNameEditFragment() {
        super();
    }

    /**
     * Puts the values into static fields rather than fragment arguments, so onCreate finds no
     * arguments for instances created here.
     */
    public static TournamentNameEditFragment newInstance(String param1, String tournamentID, String tournamentName, String noOfPlayers,OnNameEditListener onCreate) {
        TournamentNameEditFragment fragment = new TournamentNameEditFragment();
        listener = onCreate;
        tournamentId = tournamentID;
        TournamentNameEditFragment.tournamentName = tournamentName;
        playersCount = noOfPlayers;
        return fragment;
    }



    @Override
    public void onDetach() {
        super.onDetach();
    }

    public interface OnNameEditListener {
        public void onNameEdited();
    }

    /**
     * Sends the text boxes' current contents, together with the device key and tournament id. A
     * JSONException is only printed, and the call still goes out with whatever keys were set by
     * then.
     */
    public void updateTournamentDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            jsonObject.put("TOURNAMENT_ID", tournamentId);
            jsonObject.put("NAME", txtTournamentName.getText().toString());
            jsonObject.put("PLAYERS_PER_TEAM", txtEditPlayers.getText().toString());
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        // The response goes to a NameEditResponseListener that receives this fragment; requestTag
        // labels the request.
        AppHelper.callApi("Tournament", "update-tournament-basic-details", jsonObject.toString(), requestTag, getActivity(), new NameEditResponseListener(this));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View onCreateView = inflater.inflate(R.layout.fragment_tournament_name_edit, container, false);
        ButterKnife.bind(this, onCreateView);

        // Prefills from the static values set by newInstance; these are empty strings if
        // newInstance was never called.
        txtTournamentName.setText(tournamentName);
        txtEditPlayers.setText(playersCount);

        return onCreateView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            firstArg = getArguments().getString("param1");
            secondArg = getArguments().getString("param2");
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    void closeDialog() {
        dismiss();
    }



    /**
     * Checks run in order: name, then count, then range. An empty name or the placeholder
     * "Tournament Name" is rejected first, then an empty count or "No. of Players". A count of
     * "12" parses to 12 and falls within 5–16, so the update is sent. "3" or "20" parses but does
     * nothing. "abc" throws NumberFormatException, which the catch turns into the invalid-number
     * toast.
     */
    public void clickReschedule() {
            nameInput = txtTournamentName.getText().toString();
            playersInput = txtEditPlayers.getText().toString();
            try {
                if (nameInput.equals("Tournament Name") || nameInput.equals("")) {
                    Toast.makeText(getActivity(), "Please Enter Your Tournament Name ", Toast.LENGTH_SHORT).show();
                } else if (playersInput.equals("No. of Players") || playersInput.equals("")) {
                    Toast.makeText(getActivity(), "Need atleast 5 players to continue", Toast.LENGTH_SHORT).show();

                } else {
                   int  playerLength = Integer.parseInt(playersInput);
                    if (playerLength >= 5 && playerLength <= 16) {
                        updateTournamentDetails();
                    }
                }
            }catch(Exception e){
                Toast.makeText(getActivity(), "Please enter a valid number of players", Toast.LENGTH_SHORT).show();
            }
    }











}
