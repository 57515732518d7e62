/*
 * A fragment that only holds view references for the map search panel. These are the place field
 * and search layouts, a close button, a distance seek bar, five filter frames each matched by a
 * selection image, and a date range sheet with from and to texts.
 */
package com.brinerio.gsem;

import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.warkiz.widget.IndicatorSeekBar;

/**
 * Map search panel whose views SearchMapLayoutNew_ViewBinding binds.
 */
public class SearchMapLayoutNew extends Fragment {
    TextView placeAutoComplete;
    FrameLayout layoutSearchNew;
    LinearLayout layoutSearchPlace;
    FrameLayout closePopup;
    IndicatorSeekBar filterDistance;
    FrameLayout filterPlayer;
    FrameLayout filterTournament;
    FrameLayout filterTeam;
    FrameLayout filterOpenMatch;
    FrameLayout filterFixedMatch;
    ImageView imgPlayerSelect;
    ImageView imgTeamSelect;
    ImageView imgOpenMatchSelect;
    ImageView imgFixedMatchSelect;
    ImageView imgTournamentSelect;
    LinearLayout matchDateFilterSheet;
    TextView matchFromDate;
    TextView matchToDate;
}
