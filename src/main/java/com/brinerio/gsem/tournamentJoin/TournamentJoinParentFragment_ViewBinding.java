/*
 * Looks up progressBarLay in the inflated root view and assigns it to the join dialog's field.
 * unbind() sets the field back to null and throws if it is called a second time.
 */
package com.brinerio.gsem.tournamentJoin;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class TournamentJoinParentFragment_ViewBinding implements Unbinder {
    private TournamentJoinParentFragment target;

    public TournamentJoinParentFragment_ViewBinding(TournamentJoinParentFragment target, View source) {
        this.target = target;

        // Throws if R.id.progressBarLay is missing or is not a LinearLayout.
        target.progressBarLay = Utils.findRequiredViewAsType(source, R.id.progressBarLay, "field 'progressBarLay'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TournamentJoinParentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBarLay = null;
    }
}
