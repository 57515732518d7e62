package com.brinerio.gsem.tournamentMatch;

import android.content.Context;
import android.os.Bundle;

import a.b.h.a.n;
import com.brinerio.gsem.model.MatchModel;

public class InteractionFragment extends n {

    private String firstParam;
    private String secondParam;

    public InteractionListener listener;

    @Override
    public void Ca() {
        super.Ca();
        // listener is set to null here, so every use of it must null-check first.
        listener = null;
    }

    @Override
    public void a(Context context) {
        super.a(context);
        // The host context must implement InteractionListener; any other host fails at once with a
        // RuntimeException.
        if (context instanceof InteractionFragment.InteractionListener) {
            listener = (InteractionFragment.InteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        // Arguments are optional; without them both params stay null.
        if (T() != null) {
            firstParam = T().getString("param1");
            secondParam = T().getString("param2");
        }
    }

    public interface InteractionListener {
        MatchModel getMatch();

        void onMatchUpdated(int position, MatchModel model);

        void onItemRemoved(int position);
    }

}
