/*
 * Shows that a challenge request was sent and passes the OK tap to the parent fragment. onCreate
 * reads the team name from the arguments, and onCreateView puts it in the message and casts the
 * parent fragment to ChallengeSuccessListener. btnOKClicked, called by the binding class, calls
 * onChallengeOkClicked only while a listener is set.
 */
package com.brinerio.gsem.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

public class ChallengeSuccessFragment extends Fragment {

    private ChallengeSuccessListener listener;
    TextView successMsg;
    /**
     * Stays null when the arguments are missing or lack "team_name", and concatenation then shows
     * the word "null" in the message.
     */
    private String teamName;
    private String extraParam;

    public ChallengeSuccessFragment() {
        // Required empty public constructor
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener makes a later OK tap do nothing.
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_create_team_success, container, false);
        ButterKnife.bind(ChallengeSuccessFragment.this, view);
        successMsg.setText("Your challenge "+teamName+" request sent");
        attachListener(getParentFragment());

        AppHelper.trackScreen(getActivity(),"Challenge Success");
        return view;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }


    void btnOKClicked() {
        if (listener != null) {
            listener.onChallengeOkClicked();
        }
    }

    public interface ChallengeSuccessListener {
        void onChallengeOkClicked();
    }

    /**
     * A null parent casts without error and leaves the listener null; a parent of the wrong type
     * raises ClassCastException.
     */
    public void attachListener(Fragment parent) {
        try {
            this.listener = (ChallengeSuccessListener) parent;
        } catch (ClassCastException e) {
            throw new ClassCastException(parent.toString() + " must implement onTeamInfoSubmittedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            teamName = getArguments().getString("team_name");
            extraParam = getArguments().getString("param2");
        }

    }
}
