package com.brinerio.gsem.tournamentMatch;

import a.b.h.a.k;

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

/**
 * Dialog titled "Match Draw" that sends a chosen winner for matchId and tournamentId, and reports
 * back through OnMatchUpdatedListener.
 */
public class MatchDrawDialogFragment extends k {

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

    /**
     * newInstance writes these keys and c reads them back, so renaming one side breaks the other.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    int matchId;
    private String tournamentId;

    String winner;
    private String dialogTitle = "Match Draw";

    String matchStatus;
    String winnerName;
    android.support.v7.app.l.a_2 dialogBuilder;
    MatchDrawDialogFragment.OnMatchUpdatedListener listener;
    SharedPreferences preferences;

    public MatchDrawDialogFragment() {
    }

    final void changeMatchStatus(){
        String requestBody;
        try {
            JSONObject params = new JSONObject();
            // JSONObject.put with a null value removes the key, so a null winner or tournamentId
            // is left out of the body rather than sent as null.
            params.put("DEVICE_KEY", AppHelper.getDeviceKey(V()));
            params.put("MATCH_ID", matchId);
            params.put("WINNER", winner);
            params.put("TOURNAMENT_ID", tournamentId);
            requestBody = params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            requestBody = "";
        }
        AppHelper.sendRequest("Tournament", "change-tournament-match-status", requestBody, dialogTitle,
                V(), new MatchDrawActionCallback(this));

    }

    private void loadCompletedMatchDetails(){
        SharedPreferences preferences = O().getSharedPreferences(AppHelper.PREFERENCES_NAME, Context.MODE_PRIVATE);

        JSONObject params = new JSONObject();
        try {
            params.put("DEVICE_KEY", AppHelper.getDeviceKey(V()));
            params.put("MATCH_ID", matchId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requestBody = params.toString();
        AppHelper.sendRequest("Tournament", "get-tournament-completed-match-details", requestBody, dialogTitle,
                V(), new MatchDetailsCallback(this, preferences));
    }

    /**
     * param1 is stored as the match id; a fragment built without this factory has no arguments.
     */
    public static MatchDrawDialogFragment newInstance(int param1, String tournamentId) {
        MatchDrawDialogFragment fragment = new MatchDrawDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, tournamentId);
        fragment.n(args);
        return fragment;
    }

    public interface OnMatchUpdatedListener{
        void onMatchUpdated();
    }

    @Override
    public void Ca() {
        super.Ca();
        listener = null;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_draw_dialog, container, false);

        // A new completed-match request starts every time this runs.
        loadCompletedMatchDetails();

        return view;
    }

    @Override
    public void a(Context context) {
        super.a(context);
        // A context that implements the listener replaces it; any other context leaves the field
        // as it was.
        if (context instanceof MatchDrawDialogFragment.OnMatchUpdatedListener) {
            listener = (MatchDrawDialogFragment.OnMatchUpdatedListener) context;
        }
    }

    void setListener(MatchDrawDialogFragment.OnMatchUpdatedListener listener) {
        // Null is ignored, so this cannot clear the listener; only Ca sets it to null.
        if (listener != null) {
            this.listener = listener;
        }
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        // Without arguments, matchId stays 0 and tournamentId stays null.
        if (T() != null) {
            matchId = T().getInt(ARG_PARAM1);
            tournamentId = T().getString(ARG_PARAM2);
        }
    }

    @Override
    public Dialog o(Bundle savedInstanceState) {
        dialogBuilder = new android.support.v7.app.l.a_2(O());
        View dialogView = O().getLayoutInflater().inflate(R.layout.fragment_match_draw_dialog, null);
        // The click listeners below use view fields filled from dialogView, so this must run
        // before them.
        ButterKnife.a(this, dialogView);

        preferences = V().getSharedPreferences(AppHelper.PREFERENCES_NAME, Context.MODE_PRIVATE);

        dialogBuilder.b(dialogView);
        dialogBuilder.a(false);

        dialogClose.setOnClickListener(new DialogCloseClick(this));
        complete.setOnClickListener(new MatchDrawSubmitListener(this));
        teamA.setOnClickListener(new TeamASelectListener(this));
        teamB.setOnClickListener(new TeamBSelectListener(this));
        // Each button gets its own handler, and each handler holds this fragment.
        btnSuperOver.setOnClickListener(new MatchDrawClickListener(this));

        AppHelper.trackScreen(O(), "Match Draw");
        return dialogBuilder.a();
    }

}
