/*
 * Declares the view fields for a statistics screen and an empty OnStatisticsListener interface.
 * Its ViewBinding class fills the fields and routes back_option taps to backOption.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.Fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PlayerStatisticsFragment extends Fragment {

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
