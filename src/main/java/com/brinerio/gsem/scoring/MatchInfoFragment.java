/*
 * Shows five match details in a dialog: location, date and time, ball type, player count and
 * overs. newInstance(...) packs the strings into the fragment's arguments. onCreateView(...)
 * inflates the layout, lets ButterKnife fill the TextView fields, copies each argument into its
 * view and records a screen view. The generated binding wires the close control to cancel(), which
 * dismisses the dialog.
 */
package com.brinerio.gsem.scoring;

import android.support.v4.app.DialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.gsem.helpers.AppHelper;

public class MatchInfoFragment extends DialogFragment {

    /**
     * Set by ButterKnife.bind in onCreateView(...), like the four fields below; null until then.
     */
    TextView matchLocation;

    TextView matchDateTime;

    TextView matchBallType;

    TextView matchTotalPlayers;

    TextView matchOvers;

    /**
     * The five strings travel as arguments. The overs value is stored under "totalOvers", the key
     * onCreateView(...) reads back, so both sides must change together.
     */
    public static MatchInfoFragment newInstance(String location, String dateTime, String ballType, String totalPlayers, String overs) {
        MatchInfoFragment fragment = new MatchInfoFragment();
        Bundle args = new Bundle();
        args.putString("location", location);
        args.putString("dateTime", dateTime);
        args.putString("ballType", ballType);
        args.putString("totalPlayers", totalPlayers);
        args.putString("totalOvers", overs);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view =  inflater.inflate(com.brinerio.dya.R.layout.fragment_match_info, container, false);
        // Binding must come before the setText calls below, which would otherwise hit null fields.
        ButterKnife.bind(this, view);
        // Expects the arguments from newInstance(...). A fragment built with the plain constructor
        // has none, and getArguments() returns null here.
        matchLocation.setText(getArguments().getString("location"));
        matchDateTime.setText(getArguments().getString("dateTime"));
        matchBallType.setText(getArguments().getString("ballType"));
        matchTotalPlayers.setText(getArguments().getString("totalPlayers"));
        matchOvers.setText(getArguments().getString("totalOvers"));


        AppHelper.trackScreen(getActivity(), "Match Info");
        return view;
    }

    public void cancel() {
        dismiss();
    }
}
