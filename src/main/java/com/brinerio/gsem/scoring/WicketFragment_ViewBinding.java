/*
 * Connects a WicketFragment to its inflated view: five view fields are filled by id, and the
 * addWicket and cancelScreen views get click listeners built from this binding and the fragment.
 * unbind reverses this once and throws on a second call.
 */
package com.brinerio.gsem.scoring;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class WicketFragment_ViewBinding implements Unbinder {
    private WicketFragment target;

    private View addWicketView;

    private View cancelScreenView;

    public WicketFragment_ViewBinding(final WicketFragment target, View source) {
        this.target = target;

        View view;
        target.whoIsOutSpinner = Utils.findRequiredViewAsType(source, R.id.whoIsOutSpinner, "field 'whoIsOutSpinner'", Spinner.class);
        target.whoIsFielderRecycler = Utils.findRequiredViewAsType(source, R.id.whoIsFielderRecycler, "field 'whoIsFielderRecycler'", RecyclerView.class);
        // addWicket is found once, cast to TextView for the field, and kept in addWicketView so
        // unbind can detach its listener; a missing id throws IllegalStateException.
        view = Utils.findRequiredView(source, R.id.addWicket, "field 'addWicket' and method 'addWicket'");
        target.addWicket = Utils.castView(view, R.id.addWicket, "field 'addWicket'", TextView.class);
        addWicketView = view;
        view.setOnClickListener(new AddWicketFragmentListener(this, target));
        target.howIsOut = Utils.findRequiredViewAsType(source, R.id.howIsOut, "field 'howIsOut'", Spinner.class);
        target.fielder = Utils.findRequiredViewAsType(source, R.id.fielder, "field 'fielder'", TextView.class);
        // cancelScreen has no field in WicketFragment; only cancelScreenView keeps it, for unbind.
        view = Utils.findRequiredView(source, R.id.cancelScreen, "method 'cancel'");
        cancelScreenView = view;
        view.setOnClickListener(new WicketCancelClickListener(this, target));
    }

    @Override
    public void unbind() {
        WicketFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.whoIsOutSpinner = null;
        target.whoIsFielderRecycler = null;
        target.addWicket = null;
        target.howIsOut = null;
        target.fielder = null;

        // Removing both listeners releases the listener objects, which hold this binding and the
        // fragment.
        addWicketView.setOnClickListener(null);
        addWicketView = null;
        cancelScreenView.setOnClickListener(null);
        cancelScreenView = null;
    }
}
