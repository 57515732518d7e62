/*
 * Shows the screen after a tournament payment succeeds. When its next control is tapped, it asks
 * the parent fragment to continue with the tournament id. onCreate reads the id from the
 * arguments. onCreateView binds the views through Butter Knife and casts the parent fragment to
 * OnNextListener. onClickNext, wired by the view binding, then passes the id on. onDetach drops
 * the listener.
 */
package com.brinerio.gsem.tournamentJoin;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentTournamentSuccessfull extends android.support.v4.app.Fragment {
    TextView txtTmNext;
    CircleImageView tournamentPaynmentTick;

    SharedPreferences prefs;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Static, so every instance shares it and it keeps its value until another onCreate with
     * arguments overwrites it.
     */
    public static String tournamentId = "";
    private OnNextListener listener;

    private String param1, param2;

    /**
     * The parent fragment, not the host activity, must implement OnNextListener; any other parent
     * makes view creation throw ClassCastException.
     */
    private void attachListener(android.support.v4.app.Fragment fragment) {
        try {
            listener = (OnNextListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString() + " must implement onTeamInfoSubmittedListener");
        }
    }

    public static FragmentTournamentSuccessfull newInstance(String param1, String param2) {
        FragmentTournamentSuccessfull fragment = new FragmentTournamentSuccessfull();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_tournament_successfull, container, false);
        ButterKnife.bind(this, view);
        prefs = getActivity().getSharedPreferences(AppHelper.PREFS_NAME, getActivity().MODE_PRIVATE);
        // Runs in onCreateView, so listener is only set once the view exists, and onClickNext
        // depends on it. A null parent casts without error and leaves listener null.
        attachListener(getParentFragment());
        AppHelper.trackScreen(getActivity(), "Tournament Successful");
        AppHelper.sendUserActivity(getContext(), "TOURNAMENT PAYMENT CASH SUCCESSFULLY", "12");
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
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }

        Bundle b = new Bundle();
        // b ends up as the arguments bundle, and the new Bundle created just before is replaced at
        // once.
        b = getArguments();

        if (b != null) {
            // Arguments without a TOURNAMENT_ID key give the default 0, which becomes "0". That is
            // non-empty, so onClickNext still forwards it.
            tournamentId = String.valueOf(b.getInt("TOURNAMENT_ID", 0));
        }
    }

    public void onClickNext() {

        // Only an empty id is skipped; any other id is forwarded with the type "player".
        if (tournamentId !=null && !tournamentId.isEmpty()) {
            listener.onNextRequested(tournamentId, "player");
        }

    }

    /**
     * Implemented by the parent fragment, which receives the id as text and a type label; this
     * fragment only ever sends "player".
     */
    public interface OnNextListener {
        void onNextRequested(String tournamentId, String type);

    }
}
