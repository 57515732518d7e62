package com.brinerio.gsem.tournament;

import a.b.h.a.n;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Holds the views bound by PlayerStatisticsFragment_ViewBinding, and back_option is wired to
 * backOption().
 */
public class PlayerStatisticsFragment extends n {

    public interface OnStatisticsListener {}


    RecyclerView groupRecycler;
    FrameLayout backOption;
    TextView noPointAvailable;

    public PlayerStatisticsFragment() {
    }


    void backOption() {
        // Always fails with a NullPointerException
        throw null;
    }
}
