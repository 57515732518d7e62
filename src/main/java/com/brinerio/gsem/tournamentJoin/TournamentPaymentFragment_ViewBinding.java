/*
 * Finds the payment fragment's image, both text views and the tappable frame in the inflated root
 * view, then assigns them to its fields. It attaches a click listener to the frame. unbind() sets
 * every field back to null, removes the click listener and throws if it is called a second time.
 */
package com.brinerio.gsem.tournamentJoin;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TournamentPaymentFragment_ViewBinding implements Unbinder {
    private TournamentPaymentFragment target;

    /**
     * The frame is kept here so that unbind() can remove its click listener after the fragment's
     * field is cleared.
     */
    private View frameView;

    public TournamentPaymentFragment_ViewBinding(final TournamentPaymentFragment target, View source) {
        this.target = target;

        target.tournamentPaynmentImage = Utils.findRequiredViewAsType(source, R.id.tournamentPaynmentImage, "field 'tournamentPaynmentImage'", CircleImageView.class);
        target.txtTmPayment = Utils.findRequiredViewAsType(source, R.id.txtTmPayment, "field 'txtTmPayment'", TextView.class);
        target.txtTmProceed = Utils.findRequiredViewAsType(source, R.id.txtTmProceed, "field 'txtTmProceed'", TextView.class);
        // The view with id R.id.framePaynment backs the field frameTmPaynment. castView() throws
        // if that view is not a FrameLayout.
        View view = Utils.findRequiredView(source, R.id.framePaynment, "field 'frameTmPaynment' and method 'onClickNext'");
        target.frameTmPaynment = Utils.castView(view, R.id.framePaynment, "field 'frameTmPaynment'", FrameLayout.class);
        frameView = view;
        // The listener holds both this binding and the fragment, so taps on the frame can reach
        // the fragment.
        view.setOnClickListener(new PaymentNextClickListener(this, target));

    }

    @Override
    public void unbind() {
        TournamentPaymentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tournamentPaynmentImage = null;
        target.txtTmPayment = null;
        target.txtTmProceed = null;
        target.frameTmPaynment = null;

        frameView.setOnClickListener(null);
        frameView = null;
    }
}
