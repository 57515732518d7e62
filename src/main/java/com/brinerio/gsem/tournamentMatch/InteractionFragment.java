/*
 * Base fragment that binds its host activity as an InteractionListener when attached and drops it
 * when detached, so listener is non-null only between onAttach and onDetach.
 */
package com.brinerio.gsem.tournamentMatch;

import android.content.Context;
import android.os.Bundle;

import android.support.v4.app.Fragment;
import com.brinerio.gsem.model.MatchModel;

public class InteractionFragment extends Fragment {

    private String firstParam;
    private String secondParam;

    public InteractionListener listener;

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof InteractionFragment.InteractionListener) {
            listener = (InteractionFragment.InteractionListener) context;
        } else {
            // A host that does not implement InteractionListener fails with a RuntimeException at
            // attach time, not later at first use.
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional, and without them both params stay null.
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    /**
     * Callbacks the host provides for reading the current match and for reporting an updated or
     * removed item by position.
     */
    public interface InteractionListener {
        MatchModel getMatch();

        void onMatchUpdated(int position, MatchModel model);

        void onItemRemoved(int position);
    }

}
