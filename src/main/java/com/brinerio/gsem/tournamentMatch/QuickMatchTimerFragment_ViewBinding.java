/*
 * Binds QuickMatchTimerFragment's text views by id from the inflated layout and attaches a
 * TossClickListener, built with this binding and the fragment, to the toss text; unbind reverses
 * this. Required lookups fail with an error naming the field if an id is missing, and unbind
 * returns early when it has already run, so calling it twice does no harm.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class QuickMatchTimerFragment_ViewBinding implements Unbinder {
    private QuickMatchTimerFragment target;

    private View tossView;

    public QuickMatchTimerFragment_ViewBinding(final QuickMatchTimerFragment target, View source) {
        this.target = target;

        target.txtMinutes = Utils.findRequiredViewAsType(source, R.id.txtMinutes, "field 'txtMinutes'", TextView.class);
        target.txtSeconds = Utils.findRequiredViewAsType(source, R.id.txtSeconds, "field 'txtSeconds'", TextView.class);

        View txtToss = Utils.findRequiredView(source, R.id.txtToss, "field 'txtToss' and method 'goForToss'");
        target.txtToss = Utils.castView(txtToss, R.id.txtToss, "field 'txtToss'", TextView.class);
        // Kept so that unbind can detach the listener after the fragment's field has been cleared.
        tossView = txtToss;
        txtToss.setOnClickListener(new TossClickListener(this, target));
    }

    @Override
    public void unbind() {
        QuickMatchTimerFragment target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;

        target.txtMinutes = null;
        target.txtSeconds = null;
        target.txtToss = null;

        tossView.setOnClickListener(null);
        tossView = null;
    }
}
