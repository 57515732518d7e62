/*
 * Wires MatchLiveActivity's layout views into its fields and gives txtMatchInfo a click listener
 * that receives both this binding and the activity. The ticker view is kept in matchInfoView so
 * that unbind can detach that listener after setting the activity's fields to null. unbind works
 * once and throws on any later call.
 */
package com.brinerio.gsem.livestreaming;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class MatchLiveActivity_ViewBinding implements Unbinder {
    private MatchLiveActivity target;
    private View matchInfoView;

    public MatchLiveActivity_ViewBinding(MatchLiveActivity target, View source) {
        this.target = target;

        target.videoViewFrame = Utils.findRequiredViewAsType(source, R.id.video_view_frame, "field 'videoViewFrame'", LinearLayout.class);
        target.txtTeamAName = Utils.findRequiredViewAsType(source, R.id.txtTeamAName, "field 'txtTeamAName'", TextView.class);
        target.txtTeamAScore = Utils.findRequiredViewAsType(source, R.id.txtTeamAScore, "field 'txtTeamAScore'", TextView.class);
        target.txtTeamBName = Utils.findRequiredViewAsType(source, R.id.txtTeamBName, "field 'txtTeamBName'", TextView.class);
        target.txtTeamBScore = Utils.findRequiredViewAsType(source, R.id.txtTeamBScore, "field 'txtTeamBScore'", TextView.class);
        // The view is looked up as a plain View first, so the same reference can be cast for the
        // field and kept for the click listener.
        View view = Utils.findRequiredView(source, R.id.txtMatchInfo, "field 'txtMatchInfo' and method 'openFullScoreCard'");
        target.txtMatchInfo = Utils.castView(view, R.id.txtMatchInfo, "field 'txtMatchInfo'", TextView.class);
        matchInfoView = view;
        matchInfoView.setOnClickListener(new FullScoreCardClickListener(this, target));
    }

    @Override
    public void unbind() {
        MatchLiveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoViewFrame = null;
        target.txtTeamAName = null;
        target.txtTeamAScore = null;
        target.txtTeamBName = null;
        target.txtTeamBScore = null;
        target.txtMatchInfo = null;

        // Removing the listener stops taps on the view from reaching an activity whose bindings
        // were released.
        matchInfoView.setOnClickListener(null);
        matchInfoView = null;
    }
}
