/*
 * Binds the failure screen's image and two text views into the fragment's fields, and attaches a
 * click listener, built from this binding and the fragment, to the txtTmNext view. unbind clears
 * the three fields and the target.
 */
package com.brinerio.gsem.tournamentJoin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TournamentWrongFragment_ViewBinding implements Unbinder {
    private TournamentWrongFragment target;

    private View clickView;

    public TournamentWrongFragment_ViewBinding(TournamentWrongFragment target, View source) {
        this.target = target;

        target.TournamentWrongImage = Utils.findRequiredViewAsType(source, R.id.tournamentWrongImage, "field 'TournamentWrongImage'", CircleImageView.class);
        // One lookup serves both the txtTmNext field and the click listener, so both refer to the
        // same view.
        View clickView = Utils.findRequiredView(source, R.id.txtTmNext, "field 'txtTmNext' and method 'onClickNext'");
        target.txtTmNext = Utils.castView(clickView, R.id.txtTmNext, "field 'txtTmNext'", TextView.class);
        // Kept so that the view carrying the click listener stays referenced by this binding.
        this.clickView = clickView;
        clickView.setOnClickListener(new BackButtonClickListener(this, target));
        target.txtTmWrong = Utils.findRequiredViewAsType(source, R.id.txtTmWrong, "field 'txtTmWrong'", TextView.class);

    }

    @Override
    public void unbind() {
        TournamentWrongFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.TournamentWrongImage = null;
        target.txtTmNext = null;
        target.txtTmWrong = null;
    }
}
