/*
 * Dialog that collects a penalty reason and a run count and hands them to a ScoreActivity host.
 * newInstance stores a title and a penalty reason in the arguments. onCreateView shows the title
 * and reads the reason back, and AddlRuns checks both inputs before forwarding them and dismissing
 * the dialog.
 */
package com.brinerio.gsem;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.scoring.ScoreActivity;

public class PenaltyRunsFragment extends DialogFragment {

    TextView penaltyPageTitle;
    EditText addReason;
    EditText addRuns;

    String penaltyReason;
    private String paramOne;
    private String paramTwo;

    /**
     * onCreateView reads these arguments without a null check, so it relies on them having been
     * set here.
     */
    public static PenaltyRunsFragment newInstance(String penaltyTitle, String penaltyReason) {
        PenaltyRunsFragment fragment = new PenaltyRunsFragment();
        Bundle args = new Bundle();
        args.putString("penaltyTitle", penaltyTitle);
        args.putString("penaltyReason", penaltyReason);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Checks run in order: empty runs, then empty reason, each with its own toast. Only after both
     * pass is the run text compared with "0". The comparison is on the text, so "0" is rejected,
     * while "5" is forwarded with the stored penalty reason, the typed reason and the run text, in
     * that order.
     */
    public void AddlRuns() {
        if (addRuns.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Enter valid penalty run", Toast.LENGTH_SHORT).show();
        } else if (addReason.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Enter Valid Reason", Toast.LENGTH_SHORT).show();
        } else if (!addRuns.getText().toString().equals("0")) {
            FragmentActivity hostActivity = getActivity();
            // Runs are forwarded only when the host is a ScoreActivity. dismiss() still runs for any
            // other host.
            if (hostActivity instanceof ScoreActivity) {
                ((ScoreActivity) hostActivity).onPenaltyRunsSubmitted(penaltyReason, addReason.getText().toString(), addRuns.getText().toString());
            }
            dismiss();
        } else {
            Toast.makeText(getActivity(), "Enter Runs greater than 0  f ", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_penalty_runs, container, false);
        // Binding must come before the title is set, because penaltyPageTitle stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, rootView);
        penaltyPageTitle.setText(getArguments().getString("penaltyTitle"));
        penaltyReason = getArguments().getString("penaltyReason");

        AppHelper.trackScreen(getActivity(), "Penalty Runs");

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            paramOne = getArguments().getString("param1");
            paramTwo = getArguments().getString("param2");
        }
    }
}
