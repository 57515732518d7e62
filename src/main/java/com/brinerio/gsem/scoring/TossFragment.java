/*
 * Holds the views of the toss dialog and the handler methods that TossFragment_ViewBinding ties to
 * clicks. The binding class assigns the fields, not this class, so they are null until binding
 * runs and again after unbind.
 */
package com.brinerio.gsem.scoring;

import android.support.v4.app.DialogFragment;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class TossFragment extends DialogFragment {

    EditText totalOvers;

    FrameLayout teamAToss;

    FrameLayout teamBToss;

    FrameLayout chooseBatting;

    FrameLayout chooseBowling;

    FrameLayout reToss;

    FrameLayout frameTitleLayout;

    TextView frameTitle;

    LinearLayout tossLayout;

    LinearLayout matchInfoLayout;

    LinearLayout tossDecisionLayout;

    TextView submitInfoBtn;

    TextView matchTossStatus;

    TextView matchTossDecisionStatus;

    TextView matchInfoStatus;

    ProgressBar submitInfoProgress;

    ViewGroup transitionsContainer;

    ImageView teamAImage;

    ImageView teamBImage;

    TextView teamAName;

    LinearLayout coinTossAnimation;

    TextView teamBName;

    /**
     * Described in the binding as the handler for the reToss view.
     */
    public void performToss() {
        throw null;
    }

    public void chooseBattingClick() {
        throw null;
    }

    public void chooseBowlingClick() {
        throw null;
    }

    /**
     * Paired with the showDecisionPage view, which has no field of its own.
     */
    public void showBatOrBowl() {
        throw null;
    }

    public void showMatchInfoPage() {
        throw null;
    }

    public void teamATossClick() {
        throw null;
    }

    public void teamBTossClick() {
        throw null;
    }

    /**
     * Paired with submitInfoBtn.
     */
    public void updateMatchInfo() {
        throw null;
    }

}
