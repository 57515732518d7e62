package com.brinerio.gsem;

import a.b.h.a.k;
import a.b.h.a.q;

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

public class PenaltyRunsFragment extends k {

    TextView penaltyPageTitle;
    EditText addReason;
    EditText addRuns;

    String penaltyReason;
    private String paramOne;
    private String paramTwo;

    /**
     * Title and reason travel as arguments under "penaltyTitle" and "penaltyReason", which are
     * read back when the view is created.
     */
    public static PenaltyRunsFragment newInstance(String penaltyTitle, String penaltyReason) {
        PenaltyRunsFragment fragment = new PenaltyRunsFragment();
        Bundle args = new Bundle();
        args.putString("penaltyTitle", penaltyTitle);
        args.putString("penaltyReason", penaltyReason);
        fragment.n(args);
        return fragment;
    }

    /**
     * Checks run in this order: runs empty, reason empty, then runs equal to "0". Only the exact
     * text "0" is refused. Any other runs text goes to the host unchanged, as a string.
     */
    public void AddlRuns() {
        if (addRuns.getText().toString().isEmpty()) {
            Toast.makeText(O(), "Enter valid penalty run", Toast.LENGTH_SHORT).show();
        } else if (addReason.getText().toString().isEmpty()) {
            Toast.makeText(O(), "Enter Valid Reason", Toast.LENGTH_SHORT).show();
        } else if (!addRuns.getText().toString().equals("0")) {
            q hostActivity = O();
            // Runs are forwarded only when the host is a ScoreActivity. Sa() still runs for any
            // other host.
            if (hostActivity instanceof ScoreActivity) {
                ((ScoreActivity) hostActivity).onPenaltyRunsAdded(penaltyReason, addReason.getText().toString(), addRuns.getText().toString());
            }
            Sa();
        } else {
            Toast.makeText(O(), "Enter Runs greater than 0  f ", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View a(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_penalty_runs, container, false);
        ButterKnife.a(this, rootView);
        // Both keys must match the ones written in newInstance. A missing key yields null.
        penaltyPageTitle.setText(T().getString("penaltyTitle"));
        penaltyReason = T().getString("penaltyReason");

        AppHelper.trackScreen(O(), "Penalty Runs");

        return rootView;
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        if (T() != null) {
            paramOne = T().getString("param1");
            paramTwo = T().getString("param2");
        }
    }
}
