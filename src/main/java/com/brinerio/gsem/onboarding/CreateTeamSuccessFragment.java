/*
 * Shows the last step of team creation: a message with the team name in red, and an OK button. The
 * button opens the team's details dialog and then tells the parent fragment the flow is finished.
 * The team name and id come from the arguments read in onCreate, and the listener comes from the
 * parent when the view is created.
 */
package com.brinerio.gsem.onboarding;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.dashboard.TeamDetailsFragment;
import com.brinerio.gsem.helpers.AppHelper;

public class CreateTeamSuccessFragment extends Fragment {
    private String teamName;
    private String secondaryParam;
    private int teamId ;
    TextView successMsg;
    private TeamSuccessListener listener;

    /**
     * Because the listener is cleared here, btnOKClicked checks it for null.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface TeamSuccessListener {
        public void onFinished();
        public void showMessage(String request_tag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.dialog_create_team_success, container, false);
        ButterKnife.bind(this, rootView);
        // The name is wrapped in a font tag and rendered by Html.fromHtml. For example, a team
        // named Falcons shows as "Your team Falcons created successfully" with Falcons in red.
        String teamNameBold = "<font color='red'> " + teamName + "</font> ";
        String team = "Your team "+teamNameBold+" created successfully";
        successMsg.setText(Html.fromHtml(team));
        attachListener(getParentFragment());
        listener.showMessage("create_team_success");
        AppHelper.trackScreen(getActivity(), "Create Team Success");
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * The details dialog is shown before onFinished is called. teamId is 0 if the arguments lacked
     * it, because Bundle.getInt defaults to 0.
     */
    void btnOKClicked(){
        TeamDetailsFragment teamDetailsFragment = TeamDetailsFragment.newInstance(0, "",teamId,"teamIdTest");
        teamDetailsFragment.show(getActivity().getSupportFragmentManager(), "");
        if (listener != null) {
            listener.onFinished();
        }
    }

    /**
     * A parent that does not implement TeamSuccessListener makes this cast, and so onCreateView,
     * throw.
     */
    public void attachListener(Fragment fragment) {
        try {
            listener = (TeamSuccessListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString() + " must implement onTeamInfoSubmittedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            teamName = getArguments().getString("team_name");
            secondaryParam = getArguments().getString("param2");
            teamId = getArguments().getInt("teamId");
        }
    }
}
