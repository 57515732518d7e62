/*
 * Binds the match info fragment's five match-detail TextViews by resource id and attaches a click
 * listener to the closePopUp view; unbind() reverses both, once.
 */
package com.brinerio.gsem.scoring;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class MatchInfoFragment_ViewBinding implements Unbinder {
    private MatchInfoFragment target;

    /**
     * Only the listener's view is kept; closePopUp is not assigned to any fragment field.
     */
    private View closePopUpView;

    public MatchInfoFragment_ViewBinding(final MatchInfoFragment target, View source) {
        this.target = target;

        target.matchLocation = Utils.findRequiredViewAsType(source, R.id.matchLocation, "field 'matchLocation'", TextView.class);
        target.matchDateTime = Utils.findRequiredViewAsType(source, R.id.matchDateTime, "field 'matchDateTime'", TextView.class);
        target.matchBallType = Utils.findRequiredViewAsType(source, R.id.matchBallType, "field 'matchBallType'", TextView.class);
        target.matchTotalPlayers = Utils.findRequiredViewAsType(source, R.id.matchTotalPlayers, "field 'matchTotalPlayers'", TextView.class);
        target.matchOvers = Utils.findRequiredViewAsType(source, R.id.matchOvers, "field 'matchOvers'", TextView.class);

        // Looked up only for its click handler, so no cast is needed. A missing id still throws.
        View view = Utils.findRequiredView(source, R.id.closePopUp, "method 'cancel'");
        closePopUpView = view;
        view.setOnClickListener(new MatchInfoCancelClickListener(this, target));
    }

    @Override
    public void unbind() {
        MatchInfoFragment target = this.target;
        // Calling unbind() twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.matchLocation = null;
        target.matchDateTime = null;
        target.matchBallType = null;
        target.matchTotalPlayers = null;
        target.matchOvers = null;

        // Removing the listener drops the view's reference to this binding and the fragment.
        closePopUpView.setOnClickListener(null);
        closePopUpView = null;
    }
}
