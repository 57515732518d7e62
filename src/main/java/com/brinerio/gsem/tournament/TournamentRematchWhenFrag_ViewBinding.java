/*
 * Sets the rematch date fragment's three text views from an inflated layout and attaches click
 * listeners to the date and confirm views. unbind nulls every field and listener, and a second
 * unbind throws IllegalStateException.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class TournamentRematchWhenFrag_ViewBinding implements Unbinder {
    private TournamentRematchWhenFrag target;

    /**
     * The two clicked views are kept so that unbind can detach their listeners after the fragment
     * fields are cleared.
     */
    private View dateView;
    private View confirmButtonView;

    public TournamentRematchWhenFrag_ViewBinding(TournamentRematchWhenFrag target, View view) {
        this.target = target;

        // The date field is found under R.id.txtCurrentDate, an id that differs from the field's
        // name.
        View startDateView = Utils.findRequiredView(view, R.id.txtCurrentDate, "field 'txtTournamentCurrentDate' and method 'onmatchstartDate'");
        target.txtTournamentCurrentDate = Utils.castView(startDateView, R.id.txtCurrentDate, "field 'txtTournamentCurrentDate'", TextView.class);
        this.dateView = startDateView;
        this.dateView.setOnClickListener(new RematchWhenClickListener(this, target));

        target.txtCurrentTime = Utils.findRequiredViewAsType(view, R.id.txtCurrentTime, "field 'txtCurrentTime'", TextView.class);

        View confirmButton = Utils.findRequiredView(view, R.id.txtConfimBtn, "field 'txtConfirmButton' and method 'nextClicked'");
        target.txtConfirmButton = Utils.castView(confirmButton, R.id.txtConfimBtn, "field 'txtConfirmButton'", TextView.class);
        this.confirmButtonView = confirmButton;
        this.confirmButtonView.setOnClickListener(new TournamentRematchNextClickListener(this, target));
    }

    public void unbind() {
        TournamentRematchWhenFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTournamentCurrentDate = null;
        target.txtCurrentTime = null;
        target.txtConfirmButton = null;

        // Removing the listeners drops their references to this binding and to the fragment.
        this.dateView.setOnClickListener(null);
        this.dateView = null;
        this.confirmButtonView.setOnClickListener(null);
        this.confirmButtonView = null;
    }
}
