/*
 * ButterKnife binding for TournamentAwardsPrizesEditDialog: the constructor fills the three views
 * the dialog doesn't look up itself, and unbind sets them back to null.
 */
package com.brinerio.gsem.tournament;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class TournamentAwardsPrizesEditDialog_ViewBinding implements Unbinder {
    private TournamentAwardsPrizesEditDialog target;

    public TournamentAwardsPrizesEditDialog_ViewBinding(TournamentAwardsPrizesEditDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in its message, when the id is missing
        // from the layout or the view has a different type.
        target.applyMargin = Utils.findRequiredViewAsType(source, R.id.apply_margin, "field 'applyMargin'", ConstraintLayout.class);
        target.noAwardPrizeAvail = Utils.findRequiredViewAsType(source, R.id.no_award_prize_avail, "field 'noAwardPrizeAvail'", TextView.class);
        target.awardPrizeNestedScroll = Utils.findRequiredViewAsType(source, R.id.award_prize_nested_scroll, "field 'awardPrizeNestedScroll'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        TournamentAwardsPrizesEditDialog target = this.target;
        // A second call to unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.applyMargin = null;
        target.noAwardPrizeAvail = null;
        target.awardPrizeNestedScroll = null;
    }
}
