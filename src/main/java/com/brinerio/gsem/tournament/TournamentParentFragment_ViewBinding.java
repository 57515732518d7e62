/*
 * Binds TournamentParentFragment's required progress layout from the inflated view and clears it
 * on unbind. The first unbind nulls the target reference, so a second unbind throws
 * IllegalStateException.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class TournamentParentFragment_ViewBinding implements Unbinder {
    private TournamentParentFragment target;

    public TournamentParentFragment_ViewBinding(TournamentParentFragment target, View source) {
        this.target = target;

        target.progressBarLay = Utils.findRequiredViewAsType(source, R.id.progressBarLay, "field 'progressBarLay'", LinearLayout.class);
    }

    public void unbind() {
        TournamentParentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBarLay = null;
    }
}
