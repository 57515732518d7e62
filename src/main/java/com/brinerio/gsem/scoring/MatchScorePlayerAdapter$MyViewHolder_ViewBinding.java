/*
 * Fills the eight view fields of one player-row holder in MatchScorePlayerAdapter from its item
 * view, and nulls them again on unbind.
 */
package com.brinerio.gsem.scoring;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MatchScorePlayerAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Held until unbind(); null afterwards marks the binding as released.
     */
    private MatchScorePlayerAdapter.MyViewHolder target;

    /**
     * Runs from ButterKnife.bind in the holder's constructor. Both row layouts the adapter can
     * inflate are bound through this same class, so each must contain all eight ids, or creating
     * the holder throws.
     */
    public MatchScorePlayerAdapter$MyViewHolder_ViewBinding(MatchScorePlayerAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.playerImage = Utils.findRequiredViewAsType(source, R.id.playerImage, "field 'playerImage'", CircleImageView.class);
        target.playerName = Utils.findRequiredViewAsType(source, R.id.playerName, "field 'playerName'", TextView.class);
        target.runInfo = Utils.findRequiredViewAsType(source, R.id.runInfo, "field 'runInfo'", TextView.class);
        target.howOutInfo = Utils.findRequiredViewAsType(source, R.id.howOutInfo, "field 'howOutInfo'", TextView.class);
        target.strikerText = Utils.findRequiredViewAsType(source, R.id.strikerText, "field 'strikerText'", TextView.class);
        target.nonStrikerText = Utils.findRequiredViewAsType(source, R.id.nonStrikerText, "field 'nonStrikerText'", TextView.class);
        target.imgAccept = Utils.findRequiredViewAsType(source, R.id.imgAccept, "field 'imgAccept'", ImageView.class);
        target.imgAccept1 = Utils.findRequiredViewAsType(source, R.id.imgAccept1, "field 'imgAccept1'", ImageView.class);
    }

    @Override
    public void unbind() {
        MatchScorePlayerAdapter.MyViewHolder target = this.target;
        // A second unbind() throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playerImage = null;
        target.playerName = null;
        target.runInfo = null;
        target.howOutInfo = null;
        target.strikerText = null;
        target.nonStrikerText = null;
        target.imgAccept = null;
        target.imgAccept1 = null;
    }
}
