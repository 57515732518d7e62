/*
 * Shows the players of one team in a dialog, as a horizontal list. newInstance stores the
 * tournament and team ids as arguments, and onCreate and onCreateView both read them back.
 * onCreateView then binds the views, builds a MatchDetailsPlayersAdapter over the players list
 * with a RemovePlayerListener, and calls fetchPlayers. fetchPlayers shows the progress bar and
 * posts the request with a PlayerListLoadCallback that is given this fragment. onResume sizes the
 * dialog window each time the fragment resumes.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.DialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.model.Player;
import com.brinerio.gsem.adapters.MatchDetailsPlayersAdapter;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerListDialogFragment extends DialogFragment {

    ProgressBar progress_bar;
    RecyclerView playeRecyclerView;

    private String teamKeyDefault = "select_team";
    ArrayList<Player> players = new ArrayList<>();
    MatchDetailsPlayersAdapter playersAdapter;
    int position = 0;
    String tournamentId = "";
    String teamId = "";

    public PlayerListDialogFragment() {
    }



    /**
     * The arguments are stored under "param1" and "param2", the keys read back in onCreate and at view
     * creation.
     */
    public static PlayerListDialogFragment newInstance(String tournamentId,
                                                 String teamId) {
        PlayerListDialogFragment fragment = new PlayerListDialogFragment();
        Bundle args = new Bundle();
        args.putString("param1", tournamentId);
        args.putString("param2", teamId);
        fragment.setArguments(args);
        return fragment;
    }



    private void fetchPlayers(final String teamId) {
        showProgress(true);
        // tournamentId comes from the field set from the arguments, while the team id arrives as
        // the parameter. The remaining filter fields are sent as empty strings.
        JSONObject jBody = new JSONObject();
        try {
            jBody.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            jBody.put("TEAM_ID", teamId);
            jBody.put("TOURNAMENT_ID", this.tournamentId);
            jBody.put("PLAYER_NAME", "");
            jBody.put("CHOOSE_CD", "");
            jBody.put("CHOOSE_TM", "");
            jBody.put("IS_KEEPER", "");
            jBody.put("IS_ALL_ROUNDER", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("Tournament", "tournament-team-players", jBody.toString(), "tournament-team-players", this.getContext(), new PlayerListLoadCallback(PlayerListDialogFragment.this));
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        if(window!=null) {
            Point size = new Point();
            Display display = window.getWindowManager().getDefaultDisplay();
            display.getSize(size);
            int width = size.x;
            // The width is 85% of the display width, truncated to whole pixels: a 1080 px wide
            // display gives 918 px. The height follows the content.
            window.setLayout((int)(width * 0.85),  ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.dialog_palyer_fragment, container, false);
        // Binding must come before the RecyclerView setup below, because ButterKnife is what fills
        // playeRecyclerView and progress_bar.
        ButterKnife.bind(this, rootView);
        playersAdapter = new MatchDetailsPlayersAdapter(getActivity(), this.players, new RemovePlayerListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        this.playeRecyclerView.setLayoutManager(layoutManager);
        this.playeRecyclerView.setItemAnimator(new DefaultItemAnimator());
        this.playeRecyclerView.setAdapter(this.playersAdapter);

        // Without arguments, no request is sent and the list stays empty.
        if (getArguments() != null) {
            this.tournamentId = getArguments().getString("param1");
            this.teamId = getArguments().getString("param2");
            this.fetchPlayers(this.teamId);
        }
        // Clears the dialog window's default background, so only the inflated layout draws.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        AppHelper.trackScreen(this.getActivity(), "Player List ");
        return rootView;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.tournamentId = getArguments().getString("param1");
            this.teamId = getArguments().getString("param2");
        }
    }




    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new PlayerListDialog(this, getActivity(), this.getTheme());
    }

    void showProgress(boolean determinate) {
        // true shows the progress bar; false removes it from the layout with GONE.
        this.progress_bar.setVisibility(determinate ? View.VISIBLE : View.GONE);
    }


}
