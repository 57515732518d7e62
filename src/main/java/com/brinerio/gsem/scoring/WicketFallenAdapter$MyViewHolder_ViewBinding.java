/*
 * Fills the four TextView fields of a WicketFallenAdapter.MyViewHolder from its row view and
 * clears them in unbind. ButterKnife finds the class by the holder's binary name plus
 * _ViewBinding, hence the $ in its name.
 */
package com.brinerio.gsem.scoring;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class WicketFallenAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private WicketFallenAdapter.MyViewHolder target;

    public WicketFallenAdapter$MyViewHolder_ViewBinding(WicketFallenAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.wickets = Utils.findRequiredViewAsType(source, R.id.wickets, "field 'wickets'", TextView.class);
        target.run = Utils.findRequiredViewAsType(source, R.id.run, "field 'run'", TextView.class);
        target.over = Utils.findRequiredViewAsType(source, R.id.over, "field 'over'", TextView.class);
        target.batsman = Utils.findRequiredViewAsType(source, R.id.batsman, "field 'batsman'", TextView.class);
    }

    @Override
    public void unbind() {
        WicketFallenAdapter.MyViewHolder target = this.target;
        // No click listeners are attached, so unbind only forgets the target and nulls its fields;
        // a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wickets = null;
        target.run = null;
        target.over = null;
        target.batsman = null;
    }
}
