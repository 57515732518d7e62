/*
 * Shows the toss-winning team's name and lets the user pick batting or bowling first, then reports
 * that choice to the hosting listener as stage 2. The visibility of the two accept icons is the
 * only record of the choice. batSelected and bowlSelected each show one icon and hide the other,
 * and nextClicked reads them back to build a MatchModel. newInstance stores the arguments,
 * onCreate reads them, and onCreateView then puts the team name on screen.
 */
package com.brinerio.gsem.tournamentMatch;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.MatchModel;

public class ChooseBatOrBowlFragment extends InteractionFragment {
    /**
     * Stage number sent with both the forward update and the back removal, so the listener can
     * tell which step reported.
     */
    int stageId = 2;

    private String teamName;
    private String extraParam;

    TextView wonTeamName;
    TextView tossDecision;
    ImageView imgBatAccept;
    ImageView imgBalAccept;

    /**
     * Both strings go into the arguments bundle under "param1" and "param2". onCreate reads them
     * back, and the first becomes the team name shown in onCreateView.
     */
    public static ChooseBatOrBowlFragment newInstance(String param1, String param2) {
        ChooseBatOrBowlFragment fragment = new ChooseBatOrBowlFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_tourn_toss_decision, container, false);
        // Binding fills the view fields and click handlers. It must run before setText below,
        // which would otherwise act on a null field.
        ButterKnife.bind(this, view);
        wonTeamName.setText(teamName);
        AppHelper.trackScreen(getActivity(), "Choose Bat or Bowl");
        return view;
    }

    @Override
    public void onAttach(Context c) {
        super.onAttach(c);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With the listener cleared, nextClicked and onBackPressed do nothing once the fragment is
        // detached.
        listener = null;
    }


    void batSelected() {
        imgBatAccept.setVisibility(View.VISIBLE);
        imgBalAccept.setVisibility(View.GONE);
        tossDecision.setText("BAT FIRST");
    }

    void bowlSelected() {
        imgBalAccept.setVisibility(View.VISIBLE);
        imgBatAccept.setVisibility(View.GONE);
        tossDecision.setText("BOWL FIRST");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            teamName = getArguments().getString("param1");
            extraParam = getArguments().getString("param2");
        }
    }

    void nextClicked() {
        if(listener != null){
            // When neither icon is visible no choice has been made, so a toast asks for one and
            // nothing is sent.
            if(imgBatAccept.getVisibility() != View.VISIBLE && imgBalAccept.getVisibility() != View.VISIBLE){
                Toast.makeText(getContext(), "Please choose one option", Toast.LENGTH_SHORT).show();
                return;
            }
            MatchModel match = new MatchModel();
            // True means bat first. False can only mean bowl here, because the check above ensured
            // that at least one icon is visible.
            match.setBatChosen(imgBatAccept.getVisibility() == View.VISIBLE);
            listener.onMatchUpdated(stageId, match);
        }
    }

    void onBackPressed(){
        if(listener != null){
            listener.onItemRemoved(stageId);
        }
    }
}
