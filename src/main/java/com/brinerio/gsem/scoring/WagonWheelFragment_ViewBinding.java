/*
 * Connects a WagonWheelFragment to its inflated view. The constructor finds each view by id,
 * stores it in the fragment's fields, and attaches four click listeners built from this binding
 * and the fragment. unbind undoes this exactly once. ButterKnife locates the class by the name
 * WagonWheelFragment_ViewBinding, so its ids and fields must match the fragment and its layout.
 */
package com.brinerio.gsem.scoring;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WagonWheelFragment_ViewBinding implements Unbinder {
    private WagonWheelFragment target;

    private View backImageView;

    private View doneView;

    private View cancelView;

    private View menuView;

    public WagonWheelFragment_ViewBinding(final WagonWheelFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws IllegalStateException when source lacks the id; the
        // description string is used only in that message.
        target.wagonImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'wagonImage'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'backToScoreCard'");
        target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", FrameLayout.class);
        // Clickable views are also kept in private fields, so unbind can still detach their
        // listeners after the fragment's fields are cleared.
        backImageView = view;
        view.setOnClickListener(new WagonWheelBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.done, "field 'done' and method 'callAddScoreApi'");
        target.done = Utils.castView(view, R.id.done, "field 'done'", TextView.class);
        doneView = view;
        view.setOnClickListener(new WagonWheelAddScoreClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'backToScoreCard'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new WagonWheelCancelClickListener(this, target));
        target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
        target.batsmanName = Utils.findRequiredViewAsType(source, R.id.batsman_name, "field 'batsmanName'", TextView.class);
        target.txtRuns = Utils.findRequiredViewAsType(source, R.id.txt_runs, "field 'txtRuns'", TextView.class);
        // The menu view has no fragment field; menuView is the only reference this binding keeps
        // to it.
        view = Utils.findRequiredView(source, R.id.three_dot_menu, "method 'wagonWheelMenu'");
        menuView = view;
        view.setOnClickListener(new WagonWheelMenuClickListener(this, target));
    }

    @Override
    public void unbind() {
        WagonWheelFragment target = this.target;
        // target is cleared first, so a second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wagonImage = null;
        target.backImage = null;
        target.done = null;
        target.cancel = null;
        target.points = null;
        target.batsmanName = null;
        target.txtRuns = null;

        // Removing the listeners lets the views drop the listener objects, which hold this binding
        // and the fragment.
        backImageView.setOnClickListener(null);
        backImageView = null;
        doneView.setOnClickListener(null);
        doneView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        menuView.setOnClickListener(null);
        menuView = null;
    }
}
