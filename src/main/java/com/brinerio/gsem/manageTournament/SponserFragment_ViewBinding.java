package com.brinerio.gsem.manageTournament;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.brinerio.dya.R;

/**
 * Binds the list, the add button and the empty-state text by view id. A click on the add button
 * goes through SponserAddDialogClickListener.
 */
public class SponserFragment_ViewBinding implements Unbinder {
    private SponserFragment target;

    private View addSponserView;

    public SponserFragment_ViewBinding(final SponserFragment target, View source) {
        this.target = target;

        View view;
        target.sponserList = d_2.b(source, R.id.sponser_list, "field 'sponserList'", RecyclerView.class);
        // This single view serves as both the addSponser field and the click target.
        view = d_2.a(source, R.id.add_sponser, "field 'addSponser' and method 'addNewSponserDialog'");
        target.addSponser = d_2.a(view, R.id.add_sponser, "field 'addSponser'", TextView.class);
        addSponserView = view;
        view.setOnClickListener(new SponserAddDialogClickListener(this, target));
        target.noSponsor = d_2.b(source, R.id.noSponsor, "field 'noSponsor'", TextView.class);
    }
}
