package com.brinerio.gsem.scoring;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

public class WicketFragment extends DialogFragment implements MatchScorePlayerAdapter.PlayerSelectionListener {
    Spinner whoIsOutSpinner;
    RecyclerView whoIsFielderRecycler;
    TextView addWicket;
    Spinner howIsOut;
    TextView fielder;

    public WicketFragment() {
        // Required empty public constructor
    }

    @Override
    public void onPlayerSelected(PlayerScoreCard selectedPlayer, String flag) {
    }

    @Override
    public void onSelectionReset() {

    }

    /**
     * dismiss() runs only when the fragment is hosted by ScoreActivity; with any other host the tap
     * does nothing. cancel calls dismiss() unconditionally.
     */
    public void addWicket() {
        FragmentActivity activity = getActivity();
        if (activity instanceof ScoreActivity) {
            dismiss();
        }
    }

    public void cancel() {
        dismiss();
    }
}
