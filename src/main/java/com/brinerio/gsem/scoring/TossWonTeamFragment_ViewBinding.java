/*
 * Looks up the toss fragment's views in the inflated root and assigns them to its package-visible
 * fields. It also routes clicks on the refresh view to a TossClickAction holding this binding and
 * the fragment. unbind clears those fields and detaches the refresh click listener, and may be
 * called only once per binding.
 */
package com.brinerio.gsem.scoring;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TossWonTeamFragment_ViewBinding implements Unbinder {
    private TossWonTeamFragment target;
    private View refreshView;

    /**
     * Every lookup is a required one, so the layout must contain each id listed here.
     */
    public TossWonTeamFragment_ViewBinding(final TossWonTeamFragment target, View root) {
        this.target = target;

        target.teamAName = Utils.findRequiredViewAsType(root, R.id.teamAName, "field 'teamAName'", TextView.class);
        target.teamBName = Utils.findRequiredViewAsType(root, R.id.teamBName, "field 'teamBName'", TextView.class);
        target.btnNext = Utils.findRequiredViewAsType(root, R.id.btnNext, "field 'btnNext'", TextView.class);
        target.imgAAccept = Utils.findRequiredViewAsType(root, R.id.imgAAccept, "field 'imgAAccept'", ImageView.class);
        target.imgBAccept = Utils.findRequiredViewAsType(root, R.id.imgBAccept, "field 'imgBAccept'", ImageView.class);
        target.imgATeam = Utils.findRequiredViewAsType(root, R.id.imgATeam, "field 'imgATeam'", CircleImageView.class);
        target.imgBTeam = Utils.findRequiredViewAsType(root, R.id.imgBTeam, "field 'imgBTeam'", CircleImageView.class);
        target.coinToss = Utils.findRequiredViewAsType(root, R.id.coinToss, "field 'coinToss'", LottieAnimationView.class);
        target.tossLay = Utils.findRequiredViewAsType(root, R.id.tossLay, "field 'tossLay'", LinearLayout.class);
        // Refresh is fetched as a plain View, so the same instance can be cast into the field and
        // also kept in refreshView for unbinding.
        View view = Utils.findRequiredView(root, R.id.refresh, "field 'refresh' and method 'performToss'");
        target.refresh = Utils.castView(view, R.id.refresh, "field 'refresh'", ImageView.class);
        refreshView = view;
        view.setOnClickListener(new TossClickAction(this, target));
    }

    @Override
    public void unbind() {
        TossWonTeamFragment target = this.target;
        // Clearing target makes a second unbind call fail instead of silently repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.teamAName = null;
        target.teamBName = null;
        target.btnNext = null;
        target.imgAAccept = null;
        target.imgBAccept = null;
        target.imgATeam = null;
        target.imgBTeam = null;
        target.coinToss = null;
        target.tossLay = null;
        target.refresh = null;

        // Uses the saved refreshView because target.refresh has already been nulled above.
        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
