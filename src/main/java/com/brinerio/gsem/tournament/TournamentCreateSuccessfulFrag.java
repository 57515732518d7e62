/*
 * Shows the confirmation screen that follows tournament creation and forwards its two choices to
 * the parent fragment, which must implement TournamentSuccessListener. onCreateView casts the
 * parent, inflates and binds the layout, sets the heading text and records a screen view. The
 * manage view and the map view get their click listeners from the binding class, and
 * goToManageTournaments and goToMapFragments pass each choice to the listener.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

public class TournamentCreateSuccessfulFrag extends Fragment {

    private String param1;
    private String param2;
    TextView goToManageTournament,goToMapFrag;

    private void attachListener(Fragment mainFragment) {
        try {
            listener = (TournamentSuccessListener) mainFragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(mainFragment.toString()
                    + " must implement onTeamSelectListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach; onCreateView sets it again through attachListener.
        listener = null;
    }

    TextView goAddTxt;

    public TournamentCreateSuccessfulFrag() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Throws ClassCastException when the getParentFragment() result doesn't implement
        // TournamentSuccessListener. This runs before inflation, so a wrong host fails first.
        attachListener(getParentFragment());
        View view = inflater.inflate(R.layout.fragment_tournament_create_successful, container, false);
        ButterKnife.bind(TournamentCreateSuccessfulFrag.this, view);
        goAddTxt.setText("Go & Add Your");
        AppHelper.trackScreen(getActivity(), "Tournament Create Successful") ;
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    private TournamentSuccessListener listener;

    public void goToManageTournaments() {
        // param1 is whatever the arguments held under "param1". It is null when there were no
        // arguments or no such key.
        listener.onManageTournaments(param1);
    }

    public void goToMapFragments() {
        listener.onMapRequested();
    }

    /**
     * Implemented by the parent fragment. onManageTournaments receives this fragment's param1
     * argument.
     */
    public interface TournamentSuccessListener {
        void onManageTournaments(String param1);

        void onMapRequested();
    }
}
