/*
 * ButterKnife view binding for TournamentListFragment. It fills the list, message and progress-bar
 * fields and attaches click listeners to the my-tournaments button and the back frame, whose
 * description strings name getMyTournaments and backClicked. unbind undoes both steps.
 */
package com.brinerio.gsem.tournament;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class TournamentListFragment_ViewBinding implements Unbinder {
    private TournamentListFragment target;

    /**
     * The clicked views are kept here so unbind can detach their listeners, since the fragment has
     * no fields for them.
     */
    private View myTournamentsView;

    private View backView;

    public TournamentListFragment_ViewBinding(final TournamentListFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerTournaments = Utils.findRequiredViewAsType(source,
                R.id.recyclerTournaments, "field 'recyclerTournaments'", RecyclerView.class);
        target.txtMsg = Utils.findRequiredViewAsType(source,
                R.id.txtMsg, "field 'txtMsg'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source,
                R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.fabMyTournaments,
                "method 'getMyTournaments'");
        myTournamentsView = view;
        view.setOnClickListener(new MyTournamentsClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.frameback,
                "method 'backClicked'");
        backView = view;
        view.setOnClickListener(new BackClickListener(this, target));
    }

    @Override
    public void unbind() {
        TournamentListFragment target = this.target;
        // A second unbind fails here, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerTournaments = null;
        target.txtMsg = null;
        target.progressBar = null;


        // Clearing the listeners drops their references to the fragment and this binding before
        // the views themselves are released.
        myTournamentsView.setOnClickListener(null);
        myTournamentsView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
