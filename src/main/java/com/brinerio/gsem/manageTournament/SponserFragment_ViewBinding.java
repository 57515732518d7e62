/*
 * Finds the sponsor list, the add button and the empty-state text in the inflated layout and
 * assigns them to the fragment's fields; ButterKnife.bind in the fragment's onCreateView creates
 * it. A SponserAddDialogClickListener built from this binding and the fragment is attached to the
 * add button. unbind clears those fields and removes the listener.
 */
package com.brinerio.gsem.manageTournament;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class SponserFragment_ViewBinding implements Unbinder {
    private SponserFragment target;

    private View addSponserView;

    public SponserFragment_ViewBinding(final SponserFragment target, View source) {
        this.target = target;

        View view;
        target.sponserList = Utils.findRequiredViewAsType(source, R.id.sponser_list, "field 'sponserList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.add_sponser, "field 'addSponser' and method 'addNewSponserDialog'");
        target.addSponser = Utils.castView(view, R.id.add_sponser, "field 'addSponser'", TextView.class);
        // Kept so unbind can remove the click listener after the fragment's field has been
        // cleared.
        addSponserView = view;
        view.setOnClickListener(new SponserAddDialogClickListener(this, target));
        target.noSponsor = Utils.findRequiredViewAsType(source, R.id.noSponsor, "field 'noSponsor'", TextView.class);
    }

    @Override
    public void unbind() {
        SponserFragment target = this.target;
        // target is set to null first, so a second call to unbind throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sponserList = null;
        target.addSponser = null;
        target.noSponsor = null;

        addSponserView.setOnClickListener(null);
        addSponserView = null;
    }
}
