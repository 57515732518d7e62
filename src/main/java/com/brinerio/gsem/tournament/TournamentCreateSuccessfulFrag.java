package com.brinerio.gsem.tournament;

import a.b.h.a.n;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

/**
 * The screen shown after a tournament is created. It offers two ways on, to managing tournaments
 * or to the map, through TournamentSuccessListener.
 */
public class TournamentCreateSuccessfulFrag extends n {

    private String param1;
    private String param2;
    TextView goToManageTournament,goToMapFrag;

    private void attachListener(n mainFragment) {
        try {
            listener = (TournamentSuccessListener) mainFragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(mainFragment.toString()
                    + " must implement onTeamSelectListener");
        }
    }

    @Override
    public void Ca() {
        super.Ca();
        listener = null;
    }

    TextView goAddTxt;

    public TournamentCreateSuccessfulFrag() {
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Throws ClassCastException when the fa() result doesn't implement
        // TournamentSuccessListener. This runs before inflation, so a wrong host fails first.
        attachListener(fa());
        View view = inflater.inflate(R.layout.fragment_tournament_create_successful, container, false);
        ButterKnife.a(TournamentCreateSuccessfulFrag.this, view);
        // goAddTxt is only set by the binding on the previous line, so this must come after it.
        goAddTxt.setText("Go & Add Your");
        AppHelper.logScreen(O(), "Tournament Create Successful") ;
        return view;
    }

    @Override
    public void a(Context context) {
        super.a(context);

    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        if (T() != null) {
            param1 = T().getString("param1");
            param2 = T().getString("param2");
        }
    }

    private TournamentSuccessListener listener;

    public void goToManageTournaments() {
        // param1 comes from the arguments and is null when there were none or the key was absent.
        listener.onManageTournaments(param1);
    }

    public void goToMapFragments() {
        listener.onMapRequested();
    }

    public interface TournamentSuccessListener {
        void onManageTournaments(String param1);

        void onMapRequested();
    }
}
