/*
 * Confirms a newly created match and, on OK, tells the parent fragment and opens the match details
 * sheet. onCreate reads match_id from the arguments. onCreateView binds the views, casts the
 * parent to CreateMatchSuccessListener and calls showMessage with "create_match_success" at once.
 * btnOKClicked calls onOkClicked when a listener exists, then shows MatchDetailsViewFragment for
 * match_id as a bottom sheet.
 */
package com.brinerio.gsem.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.dashboard.MatchDetailsViewFragment;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Notification;

import java.util.ArrayList;

public class CreateMatchSuccessFragment extends Fragment {

    private CreateMatchSuccessListener listener;
    TextView successMsg;
    private String teamName;
    private String extraParam;
    private ArrayList<Notification> items = new ArrayList<>();
    /**
     * getInt gives 0 when "match_id" is absent, and that 0 is what the details sheet is opened
     * with.
     */
    private int match_id = 0;


    public CreateMatchSuccessFragment() {
        // Required empty public constructor
    }
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate( R.layout.dialog_create_match_success, container, false);
        ButterKnife.bind(CreateMatchSuccessFragment.this, view);
        successMsg.setText("Your match created successfully");
        attachListener(getParentFragment());
        // Called right after attaching, so the parent learns which screen is showing.
        listener.showMessage("create_match_success");
        AppHelper.trackScreen(getActivity(),"Create Match Success");
        return view;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }


    void btnOKClicked() {
        if (listener != null) {
            listener.onOkClicked();
        }
        // Any exception while building or showing the sheet, such as from a null activity, is only
        // logged, and the parent has already been notified.
        try {
            MatchDetailsViewFragment newfrag = MatchDetailsViewFragment.newInstance(match_id,  0);
            newfrag.show(getActivity().getSupportFragmentManager(), "BOTTOM_SHEET_MATCHES_DETAILS");
        } catch (Exception ex) {
            Log.e("match create", "excep" + ex);
        }
    }

    public interface CreateMatchSuccessListener {
        void onOkClicked();
        void showMessage(String screen);
    }

    /**
     * A null parent leaves the listener null; a parent of the wrong type raises
     * ClassCastException.
     */
    public void attachListener(Fragment parent) {
        try {
            this.listener = (CreateMatchSuccessListener) parent;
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
            match_id = getArguments().getInt("match_id");
        }

    }
}
