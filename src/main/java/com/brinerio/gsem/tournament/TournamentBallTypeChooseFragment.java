/*
 * Lets the user choose a ball type from a spinner whose first entry is the placeholder "Select
 * from list". The parent fragment must implement BallTypeCallback, and onCreateView attaches it.
 * BallTypeSpinnerListener and BallTypeSubmitListener, each given this fragment, handle spinner
 * changes and the next button. A "tm_ball_type" argument preselects the matching entry.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;

public class TournamentBallTypeChooseFragment extends Fragment {
    /**
     * The parent fragment cast to BallTypeCallback; null after onDetach.
     */
    TournamentBallTypeChooseFragment.BallTypeCallback listener;
    TextView txtTypeNext;
    Spinner typeSpinner;
    ArrayList<String> ballTypes = new ArrayList<>();
    TournamentTypeSpinnerAdapter2 typeAdapter;
    String pendingFilter = "";
    int selectedIndex = 0;
    String selectedBallType;
    String ballTypeLabel;
    private String paramOne;
    private String paramTwo;

    public TournamentBallTypeChooseFragment() {
    }

    private void attachListener(Fragment parent) {
        try {
            // A null parent casts to a null listener without error. A parent of any other type
            // makes the cast fail, and the error message includes the parent's toString.
            this.listener = (BallTypeCallback)parent;
        } catch (ClassCastException e) {
            throw new ClassCastException(parent.toString() + " must implement onTeamSelectListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tournament_ball_type_choose, container, false);
        // Fills typeSpinner and txtTypeNext, which the adapter and listener setup below depend on.
        ButterKnife.bind(this, view);
        // getParentFragment is null when this fragment isn't nested in another fragment, which
        // leaves listener null.
        attachListener(this.getParentFragment());

        // Index 0 is the placeholder, and the five ball types follow at indexes 1 to 5.
        this.ballTypes.add("Select from list");
        this.ballTypes.add("Soft Tennis ball");
        this.ballTypes.add("Hard Tennis ball");
        this.ballTypes.add("Rubber Ball");
        this.ballTypes.add("Cork ball");
        this.ballTypes.add("Other");

        this.typeAdapter = new TournamentTypeSpinnerAdapter2(this.getActivity(), R.layout.custom_spinner_tournament_create, this.ballTypes);
        this.typeAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        this.typeSpinner.setAdapter(this.typeAdapter);

        this.typeSpinner.setOnItemSelectedListener(new BallTypeSpinnerListener(this));
        this.txtTypeNext.setOnClickListener(new BallTypeSubmitListener(this));
        if (this.getArguments() != null) {
            // The current selectedBallType is the fallback when the key is absent.
            this.selectedBallType = this.getArguments().getString("tm_ball_type", this.selectedBallType);
            // The empty-string prefix turns a null value into "null". A name not in the list, such
            // as "Leather ball", gives index -1.
            this.typeSpinner.setSelection(ballTypes.indexOf("" + this.selectedBallType));
        }
        AppHelper.trackScreen(this.getActivity(), "Tournament Choose Ball Type");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
            this.paramOne = this.getArguments().getString("param1");
            this.paramTwo = this.getArguments().getString("param2");
        }

    }

    /**
     * Receives the chosen ball type text and its spinner index, e.g. "Rubber Ball" and 3.
     */
    public interface BallTypeCallback {
        void onBallTypeSelected(String ballType, int index);
    }

}
