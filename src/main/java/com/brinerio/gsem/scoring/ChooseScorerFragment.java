/*
 * Shows one step of a role-picking sequence for a match. The FLAG argument picks which heading is
 * visible and which role the next button hands over to, through the parent fragment's
 * ScorerSelectedListener. The order is Scorer, Bowler, nonStriker, then Striker, and each step
 * passes the same MATCH_ID on. Arguments are read in onCreate and again in onCreateView, which
 * runs later and wins. The player list feeds a horizontal RecyclerView.
 */
package com.brinerio.gsem.scoring;

import android.support.v4.app.Fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.adapters.ChooseScorerAdapter;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Player;

import java.util.ArrayList;

public class ChooseScorerFragment extends Fragment {
    private ChooseScorerAdapter adapter;
    private String flag;

    private ScorerSelectedListener listener;
    TextView btnNext;
    TextView chooseScorer;
    TextView chooseBowler;
    TextView chooseNonStriker;
    TextView chooseStriker;
    RecyclerView recyclerView;
    ArrayList<Player> players = new ArrayList<>();
    /**
     * Zero when no MATCH_ID argument is given; it is forwarded unchanged to the listener.
     */
    private int matchId = 0;

    private void setupViews() {

    }

    final void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the parent listener after super.onDetach() runs.
        listener = null;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_choose_scorer, container, false);
        ButterKnife.bind(this, view);
        // The fragment from getParentFragment() must implement ScorerSelectedListener, or attachListener throws
        // ClassCastException.
        attachListener(getParentFragment());
        if (getArguments() != null) {
            // Defaulting to an empty string means a missing FLAG matches no branch below, so no
            // heading is shown and the button does nothing.
            flag = getArguments().getString("FLAG", "");
            matchId = getArguments().getInt("MATCH_ID", 0);
        }
        // Matching ignores case, so "scorer" and "SCORER" both select the scorer heading.
        if (flag.equalsIgnoreCase("Scorer")) {
            chooseScorer.setVisibility(View.VISIBLE);
        } else if (flag.equalsIgnoreCase("Bowler")) {
            chooseBowler.setVisibility(View.VISIBLE);
        } else if (flag.equalsIgnoreCase("nonStriker")) {
            chooseNonStriker.setVisibility(View.VISIBLE);
        } else if (flag.equalsIgnoreCase("Striker")) {
            chooseStriker.setVisibility(View.VISIBLE);
        }

        // hands over to the role that has to be chosen next
        btnNext.setOnClickListener(v -> {
            // Example: with FLAG "Bowler", a tap calls onScorerSelected("nonStriker", matchId).
            if (flag.equalsIgnoreCase("Scorer")) {
                listener.onScorerSelected("Bowler", matchId);
            } else if (flag.equalsIgnoreCase("Bowler")) {
                listener.onScorerSelected("nonStriker", matchId);
            } else if (flag.equalsIgnoreCase("nonStriker")) {
                listener.onScorerSelected("Striker", matchId);
            } else if (flag.equalsIgnoreCase("Striker")) {
                // last role, nothing follows
            }
        });

        adapter = new ChooseScorerAdapter(getContext(), players, new ScorerListListener(this));
        // Players scroll sideways, and reverseLayout is false, so the first player sits at the
        // start.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        setupViews();
        AppHelper.trackScreen(getActivity(), "Choose Scorer");
        return view;
    }

    /**
     * Stores fragment as the listener. A fragment that does not implement the interface raises
     * ClassCastException carrying the fragment's toString, while a null fragment casts without
     * error and leaves listener null.
     */
    public void attachListener(Fragment fragment) {
        try {
            this.listener = (ScorerSelectedListener) fragment;
        } catch (final ClassCastException e) {
            throw new ClassCastException(fragment.toString() + " must implement LiveScoreDialogInterface");
        }
    }


    /**
     * Implemented by the parent fragment; flag names the role to choose next, not the one just
     * chosen.
     */
    public interface ScorerSelectedListener {
        void onScorerSelected(final String flag, final int matchId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unlike onCreateView, this read gives no default, so flag is null here until
            // onCreateView reads it again.
            flag = getArguments().getString("FLAG");
            matchId = getArguments().getInt("MATCH_ID", 0);
        }
    }
}
