/*
 * Offers a choice between inviting players and adding a guest player for one team, and reports the
 * choice with the team id to the parent fragment. onCreate reads team_id from the arguments.
 * onCreateView inflates the layout, binds the two buttons and takes the parent fragment as
 * PlayersSelectionListener, and onDetach drops that listener.
 */
package com.brinerio.gsem.onboarding;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

public class PlayersSelectionTypeFragment extends Fragment {

    /**
     * Stays empty when there are no arguments or when team_id is absent.
     */
    private String teamId = "";

    public interface PlayersSelectionListener {
        void onPlayersSelected(String teamId, String target);
        void onGuestSelected(String teamId, String target);
    }

    private PlayersSelectionListener listener;
    public PlayersSelectionTypeFragment() {
    }

    /**
     * Passes the target key invite_guest_player. listener is used without a null check, so this
     * must run only between onCreateView and onDetach.
     */
    void openGuestPlayer()
    {
        listener.onGuestSelected(teamId, "invite_guest_player");
    }

    /**
     * Passes the target key invite_players, under the same rule that the listener must already be
     * set.
     */
    void openInvitePlayers()
    {
        listener.onPlayersSelected(teamId, "invite_players");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.dialog_invite_players_type, container, false);
        ButterKnife.bind(this,dialogView);
        // The host from getParentFragment() must implement PlayersSelectionListener.
        setListener(getParentFragment());

        AppHelper.trackScreen(getActivity(),"Players Selection Type");

        return dialogView;
    }

    /**
     * A null parent is stored as a null listener. A parent that does not implement the interface
     * throws a ClassCastException naming it.
     */
    public void setListener(Fragment listener) {

        try {
            this.listener = (PlayersSelectionListener) listener;
        } catch (ClassCastException e) {
            throw new ClassCastException(listener.toString() + " must implement onTeamInfoSubmittedListener");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the arguments once, at creation, so onCreateView and the click methods already see
        // the team id.
        if (getArguments()!=null)
        {
            teamId = this.getArguments().getString("team_id", "");
        }

    }
}
