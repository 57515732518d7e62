/*
 * Dialog for a drawn tournament match. newInstance stores the match id and tournament id as
 * arguments, and onCreate copies them into fields. onCreateDialog builds an AlertDialog from a
 * bound layout and hands each control to a small listener class, while onCreateView asks the
 * server for the completed match details. changeMatchStatus sends the winner back, and both
 * requests are handled by callback classes that receive this fragment. The update listener comes
 * from the host context in onAttach or from setListener, and it is dropped in onDetach.
 */
package com.brinerio.gsem.tournamentMatch;

import android.support.v4.app.DialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchDrawDialogFragment extends DialogFragment {

    ImageView teamAImage;
    ImageView teamBImage;
    ImageView teamASelected;
    ImageView teamBSelected;
    TextView teamAName;
    TextView teamBName;
    FrameLayout dialogClose;
    FrameLayout teamA;
    FrameLayout teamB;
    TextView teamAScore;
    TextView teamBScore;
    TextView complete;
    TextView btnSuperOver;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Stays 0 when the fragment was created without arguments, so the requests then send MATCH_ID
     * 0.
     */
    int matchId;
    private String tournamentId;

    /**
     * Sent as WINNER by changeMatchStatus; it is null until assigned, and org.json's put removes
     * the key when given null.
     */
    String winner;
    private String dialogTitle = "Match Draw";

    String matchStatus;
    String winnerName;
    android.support.v7.app.AlertDialog.Builder dialogBuilder;
    MatchDrawDialogFragment.OnMatchUpdatedListener listener;
    SharedPreferences preferences;

    public MatchDrawDialogFragment() {
    }

    /**
     * Builds the body from the device key, match id, winner and tournament id. If building the
     * JSON fails, the body falls back to an empty string and the request is still sent, with
     * MatchDrawActionCallback handling the reply.
     */
    final void changeMatchStatus(){
        String requestBody;
        try {
            JSONObject params = new JSONObject();
            params.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            params.put("MATCH_ID", matchId);
            params.put("WINNER", winner);
            params.put("TOURNAMENT_ID", tournamentId);
            requestBody = params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            requestBody = "";
        }
        AppHelper.callApi("Tournament", "change-tournament-match-status", requestBody, dialogTitle,
                getContext(), new MatchDrawActionCallback(this));

    }

    /**
     * Posts the device key and match id to fetch the completed match. MatchDetailsCallback
     * receives this local preferences object, not the preferences field that onCreateDialog fills.
     */
    void loadCompletedMatchDetails(){
        SharedPreferences preferences = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);

        JSONObject params = new JSONObject();
        try {
            params.put("DEVICE_KEY", AppHelper.getDeviceKey(getContext()));
            params.put("MATCH_ID", matchId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is sent even if a put failed, carrying whichever keys were added before the
        // exception.
        String requestBody = params.toString();
        AppHelper.callApi("Tournament", "get-tournament-completed-match-details", requestBody, dialogTitle,
                getContext(), new MatchDetailsCallback(this, preferences));
    }

    /**
     * Use this instead of the constructor so the ids travel in the arguments bundle, which Android
     * restores when it re-creates the fragment.
     */
    public static MatchDrawDialogFragment newInstance(int param1, String tournamentId) {
        MatchDrawDialogFragment fragment = new MatchDrawDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, tournamentId);
        fragment.setArguments(args);
        return fragment;
    }

    public interface OnMatchUpdatedListener{
        void onMatchUpdated();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_draw_dialog, container, false);

        // The details request starts each time the view is created, and its result goes to
        // MatchDetailsCallback.
        loadCompletedMatchDetails();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements the interface becomes the listener; otherwise a listener set
        // earlier through setListener is kept.
        if (context instanceof MatchDrawDialogFragment.OnMatchUpdatedListener) {
            listener = (MatchDrawDialogFragment.OnMatchUpdatedListener) context;
        }
    }

    void setListener(MatchDrawDialogFragment.OnMatchUpdatedListener listener) {
        // Null is ignored, so this cannot clear the listener; only onDetach sets it to null.
        if (listener != null) {
            this.listener = listener;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            matchId = getArguments().getInt(ARG_PARAM1);
            tournamentId = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialogBuilder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.fragment_match_draw_dialog, null);
        // Binding must come before the listener assignments below, because the view fields stay
        // null until MatchDrawDialogFragment_ViewBinding fills them from dialogView.
        ButterKnife.bind(this, dialogView);

        preferences = getContext().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);

        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);

        dialogClose.setOnClickListener(new DialogCloseClick(this));
        complete.setOnClickListener(new MatchDrawSubmitListener(this));
        teamA.setOnClickListener(new TeamASelectListener(this));
        teamB.setOnClickListener(new TeamBSelectListener(this));
        btnSuperOver.setOnClickListener(new MatchDrawClickListener(this));

        AppHelper.trackScreen(getActivity(), "Match Draw");
        return dialogBuilder.create();
    }

}
