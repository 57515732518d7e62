/*
 * Wires MatchStartTimerFragment's views to its fields and the toss click to goForToss, and undoes
 * that in unbind. The constructor looks up each view by id and fails with the given field
 * description if one is missing or of the wrong type. unbind clears the fields and the click
 * listener and may run only once.
 */
package com.brinerio.gsem.scoring;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class MatchStartTimerFragment_ViewBinding implements Unbinder {
    private MatchStartTimerFragment target;

    /**
     * Kept so unbind can remove the click listener it set on txtToss.
     */
    private View tossView;

    public MatchStartTimerFragment_ViewBinding(final MatchStartTimerFragment target, View source) {
        this.target = target;

        View view;
        target.txtMinutes = Utils.findRequiredViewAsType(source, R.id.txtMinutes, "field 'txtMinutes'", TextView.class);
        target.txtSeconds = Utils.findRequiredViewAsType(source, R.id.txtSeconds, "field 'txtSeconds'", TextView.class);
        // One lookup serves both the txtToss field and its click handler.
        view = Utils.findRequiredView(source, R.id.txtToss, "field 'txtToss' and method 'goForToss'");
        target.txtToss = Utils.castView(view, R.id.txtToss, "field 'txtToss'", TextView.class);
        tossView = view;
        view.setOnClickListener(new TossClickListener(this, target));
    }

    @Override
    public void unbind() {
        MatchStartTimerFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtMinutes = null;
        target.txtSeconds = null;
        target.txtToss = null;

        tossView.setOnClickListener(null);
        tossView = null;
    }
}
