/*
 * Builds the fixture graph screen from a team count passed in the arguments. onCreate reads the
 * arguments. onCreateView inflates the layout, binds the parent as listener and shows the three
 * fixture blocks. Depending on the count, it then either returns early or puts a round count badge
 * on the four team images, and every path records the screen view. The next button calls the
 * host's onNextClicked while a listener is set.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.Fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Shows the tournament fixture graph. The host returned by getParentFragment() must implement
 * OnTeamSelectListener, or view creation throws ClassCastException.
 */
public class TournamentGraphFragment extends Fragment {

    /**
     * The parent fragment cast to the callback interface, assigned on every onCreateView.
     */
    OnTeamSelectListener teamSelectListener;
    public TextView nextButton, levelText;
    ConstraintLayout layout1, layout2, layout3;
    CircleImageView teamImage1, teamImage2, teamImage3, teamImage4;
    ImageView trophyImage, trophyImage2;
    private String extraParam;

    /**
     * Teams in the tournament. It is 8 until onCreate reads tm_teamcount, and becomes 0 if
     * arguments exist but lack that key.
     */
    private int teamCount = 8;


    public TournamentGraphFragment() {
        // Required empty public constructor
    }

    /**
     * A null parent casts without error and leaves the listener null, so taps on the next button
     * are then ignored.
     */
    private void attachListener(Fragment activity) {
        try {
            teamSelectListener = (TournamentGraphFragment.OnTeamSelectListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement onTeamSelectListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared here so that the next-button handler, which checks for null, stops calling into
        // the host after onDetach().
        teamSelectListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_graph, container, false);

        attachListener(getParentFragment());

        nextButton = view.findViewById(R.id.txtTmNext);
        levelText = view.findViewById(R.id.txtLevel3);
        layout1 = view.findViewById(R.id.fix1);
        layout2 = view.findViewById(R.id.fix2);
        layout3 = view.findViewById(R.id.fix3);
        teamImage1 = layout1.findViewById(R.id.img1);
        teamImage2 = layout1.findViewById(R.id.img2);
        teamImage3 = layout2.findViewById(R.id.img1);
        teamImage4 = layout2.findViewById(R.id.img2);
        trophyImage = layout2.findViewById(R.id.imgTrophy);
        trophyImage2 = layout3.findViewById(R.id.imgTrophy2);

        nextButton.setOnClickListener(view1 -> {
            if (teamSelectListener != null) {
                teamSelectListener.onNextClicked();
            }
        });

        layout1.setVisibility(View.VISIBLE);
        layout2.setVisibility(View.VISIBLE);
        layout3.setVisibility(View.VISIBLE);

        // The badge text uses integer division by 4; for example, 8 teams gives "2", and 10 teams
        // also gives "2".
        String team = teamCount / 4 + "";

        TextDrawable.IConfigBuilder config = TextDrawable.builder().beginConfig();
        config.width(100);
        config.height(100);

        TextDrawable drawable1 = config.endConfig().buildRound(team, Color.parseColor("#2f9fd1"));
        // Counts of 16 and above skip both early returns and get badges; below 16, only counts 8
        // to 15 reach the badges.
        if (teamCount < 16){
            // With exactly four teams, the level label is hidden, the second trophy is shown and
            // the team images get no badge.
            if (teamCount == 4){
                levelText.setVisibility(View.GONE);
                trophyImage2.setVisibility(View.VISIBLE);
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.VISIBLE);
                AppHelper.trackScreen(getActivity(), "Tournament Fixtures " );
                return view;
            }
            // Since teamCount is below 16 here, 6 teams return with the images left as inflated,
            // while 12 go on to the badges.
            if (teamCount < 8 || teamCount > 32 || teamCount > 64){
                AppHelper.trackScreen(getActivity(), "Tournament Fixtures " );
                return view;
            }
        }
        // All four team slots share one drawable instance, so each shows the same badge.
        teamImage1.setImageDrawable(drawable1);
        teamImage2.setImageDrawable(drawable1);
        teamImage3.setImageDrawable(drawable1);
        teamImage4.setImageDrawable(drawable1);

        AppHelper.trackScreen(getActivity(), "Tournament Fixtures " );
        return view;


    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    // notified when the user taps next
    interface OnTeamSelectListener {
        void onNextClicked();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the defaults stay: teamCount 8 and extraParam null.
        if (getArguments() != null) {
            teamCount = getArguments().getInt("tm_teamcount");
            extraParam = getArguments().getString("param2");
        }
    }
}
