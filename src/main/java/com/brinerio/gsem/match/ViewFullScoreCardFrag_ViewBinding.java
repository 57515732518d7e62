/*
 * Binds the score card dialog's text and image views to the fragment's fields and attaches click
 * listeners to the full-score and cancel buttons; unbind clears the fields and detaches both
 * listeners.
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class ViewFullScoreCardFrag_ViewBinding implements Unbinder {
    private ViewFullScoreCardFrag target;

    /**
     * The two clickable views are kept only so unbind can remove their listeners.
     */
    private View fullScoreButton;
    private View cancelButton;

    public ViewFullScoreCardFrag_ViewBinding(final ViewFullScoreCardFrag target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type; ids differ from
        // field names here, e.g. score_fst feeds fst_teamScore and TeamA feeds teamA_img.
        target.txt_teamOneName = Utils.findRequiredViewAsType(source, R.id.txtTeamOneName, "field 'txt_teamOneName'", TextView.class);
        target.txt_teamTwoName = Utils.findRequiredViewAsType(source, R.id.txtTeamTwoName, "field 'txt_teamTwoName'", TextView.class);
        target.fst_teamScore = Utils.findRequiredViewAsType(source, R.id.score_fst, "field 'fst_teamScore'", TextView.class);
        target.snd_temScore = Utils.findRequiredViewAsType(source, R.id.score_second, "field 'snd_temScore'", TextView.class);
        target.won_team = Utils.findRequiredViewAsType(source, R.id.wonTeam, "field 'won_team'", TextView.class);
        target.teamA_img = Utils.findRequiredViewAsType(source, R.id.TeamA, "field 'teamA_img'", ImageView.class);
        target.teamB_img = Utils.findRequiredViewAsType(source, R.id.TeamB, "field 'teamB_img'", ImageView.class);
        target.btnSuperOver = Utils.findRequiredViewAsType(source, R.id.btnSuperOver, "field 'btnSuperOver'", TextView.class);


        // The quoted method name only labels the error raised when full_score_btn is missing from
        // the layout.
        view = Utils.findRequiredView(source, R.id.full_score_btn, "method 'fullScoreBtn'");
        fullScoreButton = view;
        // Both listeners receive this binding and the fragment.
        view.setOnClickListener(new FullScoreClickAction(this, target));
        view = Utils.findRequiredView(source, R.id.cancel, "method 'cancelDialog'");
        cancelButton = view;
        view.setOnClickListener(new ViewFullScoreCardCancelListener(this, target));

    }

    @Override
    public void unbind() {
        ViewFullScoreCardFrag target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_teamOneName = null;
        target.txt_teamTwoName = null;
        target.fst_teamScore = null;
        target.snd_temScore = null;
        target.won_team = null;
        target.teamA_img = null;
        target.teamB_img = null;
        target.btnSuperOver=null;


        // Removing the listeners stops the buttons from keeping a reference to the fragment
        // through them.
        fullScoreButton.setOnClickListener(null);
        fullScoreButton = null;
        cancelButton.setOnClickListener(null);
        cancelButton = null;

    }
}
