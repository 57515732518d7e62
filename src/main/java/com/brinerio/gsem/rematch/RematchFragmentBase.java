/*
 * Base fragment for the rematch screens. It requires the host context to implement
 * RematchInteractionListener and keeps that host in interactionListener between onAttach and
 * onDetach. It also reads the "param1" and "param2" string arguments in onCreate. Subclasses such
 * as RematchWhenFragment report their results to the host through this listener, so they must
 * check it for null, because it is cleared on detach.
 */
package com.brinerio.gsem.rematch;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

import org.json.JSONArray;

import android.support.v4.app.Fragment;

import com.brinerio.gsem.model.Player;

public class RematchFragmentBase extends Fragment {

    /**
     * This field is null before onAttach and after onDetach, so callers must check it before use,
     * as nextClicked does.
     */
    public RematchInteractionListener interactionListener;

    private String param1;
    private String param2;

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a detached fragment cannot call back into the old host.
        interactionListener = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the interface throws a RuntimeException at
        // once.
        if (context instanceof RematchInteractionListener) {
            interactionListener = (RematchInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both param fields stay null.
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    /**
     * Callbacks the host implements. For example, onMatchScheduled receives the month zero-based,
     * exactly as RematchWhenFragment stores it.
     */
    public interface RematchInteractionListener {

        void onPlayersLoaded(int resultCode, JSONArray playersDetails, String code, ArrayList<Player> playersTeamA, ArrayList<Player> playersTeamB);
        void onPlayersLoadedDetailed(int resultCode, JSONArray playersDetails, String address, ArrayList<Player> playersS1, ArrayList<Player> playersS2, String adminUsername, String groundId, String noOfPlayers);
        void onResultReceived(int resultCode, String adminUsername);

        void onMatchScheduled(int year, int month, int day, int hour, int minute);

        void onPageChanged(int currentPage);

        void onClose();

        void onLocationPicked(String teamName, double latitude, double longitude, int maxCount);

        void onCancel();
    }

}
