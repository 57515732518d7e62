/*
 * Connects the schedule dialog's fields to views in an inflated layout. The constructor looks up
 * seventeen view ids in source, casts each to the declared widget type and assigns it into the
 * fragment's package-private fields; the quoted strings name each field in failure messages.
 * unbind reverses this once, setting every field to null so the fragment stops holding the views.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

/**
 * Every field is required. A layout missing any of these ids fails at bind time, before onCreateDialog
 * attaches listeners.
 */
public class TournamentScheduleFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; null marks the bindings as cleared.
     */
    private TournamentScheduleFragment target;

    public TournamentScheduleFragment_ViewBinding(TournamentScheduleFragment target, View source) {
        this.target = target;

        // Lookups run in this order, so the first missing or mistyped id stops binding and leaves
        // the later fields unset.
        target.matchTime = Utils.findRequiredViewAsType(source, R.id.match_time, "field 'matchTime'", TextView.class);
        target.matchDate = Utils.findRequiredViewAsType(source, R.id.match_Date, "field 'matchDate'", TextView.class);
        target.groundName = Utils.findRequiredViewAsType(source, R.id.ground_Name, "field 'groundName'", TextView.class);
        target.teamAImage = Utils.findRequiredViewAsType(source, R.id.team_A_Image, "field 'teamAImage'", ImageView.class);
        target.teamBImage = Utils.findRequiredViewAsType(source, R.id.team_B_Image, "field 'teamBImage'", ImageView.class);
        target.teamAName = Utils.findRequiredViewAsType(source, R.id.team_A_Name, "field 'teamAName'", TextView.class);
        target.teamBName = Utils.findRequiredViewAsType(source, R.id.team_B_Name, "field 'teamBName'", TextView.class);
        // scheduleButton is typed as TextView, so any TextView subclass in the layout satisfies
        // it.
        target.scheduleButton = Utils.findRequiredViewAsType(source, R.id.scheduleButton, "field 'scheduleButton'", TextView.class);
        target.scorer = Utils.findRequiredViewAsType(source, R.id.scorer, "field 'scorer'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_Picker, "field 'datePicker'", FrameLayout.class);
        target.timePicker = Utils.findRequiredViewAsType(source, R.id.time_Picker, "field 'timePicker'", FrameLayout.class);
        target.matchLocation = Utils.findRequiredViewAsType(source, R.id.match_Location, "field 'matchLocation'", FrameLayout.class);
        target.assignScorer = Utils.findRequiredViewAsType(source, R.id.assign_Scorer, "field 'assignScorer'", FrameLayout.class);
        // The close control binds to R.id.close under the name dialogClose.
        target.dialogClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'dialogClose'", FrameLayout.class);
        target.teamA = Utils.findRequiredViewAsType(source, R.id.team_A, "field 'teamA'", FrameLayout.class);
        target.teamB = Utils.findRequiredViewAsType(source, R.id.team_B, "field 'teamB'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        TournamentScheduleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is detached before its fields are cleared, so any later call fails the check
        // above.
        this.target = null;

        target.matchTime = null;
        target.matchDate = null;
        target.groundName = null;
        target.teamAImage = null;
        target.teamBImage = null;
        target.teamAName = null;
        target.teamBName = null;
        target.scheduleButton = null;
        target.scorer = null;
        target.progressBar = null;
        target.datePicker = null;
        target.timePicker = null;
        target.matchLocation = null;
        target.assignScorer = null;
        target.dialogClose = null;
        target.teamA = null;
        target.teamB = null;
    }
}
