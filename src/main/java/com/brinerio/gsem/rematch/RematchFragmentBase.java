package com.brinerio.gsem.rematch;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

import org.json.JSONArray;

import a.b.h.a.n;

import com.brinerio.gsem.model.Player;

/**
 * Base for the rematch pages. It holds the host as a RematchInteractionListener for as long as it
 * is attached.
 */
public class RematchFragmentBase extends n {

    public RematchInteractionListener interactionListener;

    private String param1;
    private String param2;

    @Override
    public void Ca() {
        super.Ca();
        // Cleared so that later callbacks find no listener; callers must check for null.
        interactionListener = null;
    }

    @Override
    public void a(Context context) {
        super.a(context);
        // The host context must implement RematchInteractionListener, otherwise attaching throws.
        if (context instanceof RematchInteractionListener) {
            interactionListener = (RematchInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        if (T() != null) {
            param1 = T().getString("param1");
            param2 = T().getString("param2");
        }
    }

    public interface RematchInteractionListener {

        void onPlayersLoaded(int resultCode, JSONArray playersDetails, String code, ArrayList<Player> playersTeamA, ArrayList<Player> playersTeamB);
        void onPlayersLoadedDetailed(int resultCode, JSONArray playersDetails, String address, ArrayList<Player> playersS1, ArrayList<Player> playersS2, String adminUsername, String groundId, String noOfPlayers);
        void onResultReceived(int resultCode, String adminUsername);

        /**
         * month is zero-based, as it comes from Calendar or the date dialog.
         */
        void onMatchScheduled(int year, int month, int day, int hour, int minute);

        void onPageChanged(int currentPage);

        void onClose();

        void onLocationPicked(String teamName, double latitude, double longitude, int maxCount);

        void onCancel();
    }

}
