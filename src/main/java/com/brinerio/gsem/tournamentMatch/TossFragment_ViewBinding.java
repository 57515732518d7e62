/*
 * Connects TossFragment's fields to views in the inflated layout and installs click listeners on
 * the next button, both team images and the refresh icon, each built with this binding and the
 * fragment. unbind clears every bound field and detaches the four listeners, which is why the
 * clicked views are also kept in this class's own fields.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wajahatkarim3.easyflipview.EasyFlipView;
import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TossFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so any later unbind call returns at once.
     */
    private TossFragment target;

    /**
     * Clickable views kept so that unbind can remove their listeners after the fragment's fields
     * are cleared.
     */
    private View teamAView;
    private View teamBView;
    private View refreshView;
    private View nextButtonView;


    public TossFragment_ViewBinding(final TossFragment target, View source) {
        this.target = target;

        // Each required lookup fails with an error naming the field when the id is missing from
        // the layout, so a layout change that drops an id shows up here.
        target.easyFlipView = Utils.findRequiredViewAsType(source, R.id.easyFlipView, "field 'easyFlipView'", EasyFlipView.class);
        target.tossLay = Utils.findRequiredViewAsType(source, R.id.tossLay, "field 'tossLay'", LinearLayout.class);
        target.layoutCoinFlip = Utils.findRequiredViewAsType(source, R.id.layoutCoinFlip, "field 'layoutCoinFlip'", LinearLayout.class);

        target.teamAName = Utils.findRequiredViewAsType(source, R.id.teamAName, "field 'teamAName'", TextView.class);
        target.teamBName = Utils.findRequiredViewAsType(source, R.id.teamBName, "field 'teamBName'", TextView.class);

        // The view is looked up once and then cast, so the same object is both the bound field and
        // the click target.
        View nextView = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'nextClicked'");
        target.btnNext = Utils.castView(nextView, R.id.btnNext, "field 'btnNext'", TextView.class);
        nextButtonView = nextView;
        nextView.setOnClickListener(new TossNextClickListener(this, target));

        target.imgAAccept = Utils.findRequiredViewAsType(source, R.id.imgAAccept, "field 'imgAAccept'", CircleImageView.class);
        target.imgBAccept = Utils.findRequiredViewAsType(source, R.id.imgBAccept, "field 'imgBAccept'", CircleImageView.class);

        View imgATeamView = Utils.findRequiredView(source, R.id.imgATeam, "field 'imgATeam' and method 'aTeamSelected'");
        target.imgATeam = Utils.castView(imgATeamView, R.id.imgATeam, "field 'imgATeam'", CircleImageView.class);
        teamAView = imgATeamView;
        imgATeamView.setOnClickListener(new TossATeamClickListener(this, target));

        View imgBTeamView = Utils.findRequiredView(source, R.id.imgBTeam, "field 'imgBTeam' and method 'bTeamSelected'");
        target.imgBTeam = Utils.castView(imgBTeamView, R.id.imgBTeam, "field 'imgBTeam'", CircleImageView.class);
        teamBView = imgBTeamView;
        imgBTeamView.setOnClickListener(new TossBTeamClickListener(this, target));

        // This local name hides the refreshView field, so storing it needs the explicit this.
        View refreshView = Utils.findRequiredView(source, R.id.refresh, "field 'refresh' and method 'performToss'");
        target.refresh = Utils.castView(refreshView, R.id.refresh, "field 'refresh'", ImageView.class);
        this.refreshView = refreshView;
        refreshView.setOnClickListener(new TossButtonListener(this, target));
    }

    @Override
    public void unbind() {
        TossFragment target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;

        // Nulling the fields lets the fragment drop its references to the destroyed views.
        target.easyFlipView = null;
        target.tossLay = null;
        target.layoutCoinFlip = null;
        target.teamAName = null;
        target.teamBName = null;
        target.btnNext = null;
        target.imgAAccept = null;
        target.imgBAccept = null;
        target.imgATeam = null;
        target.imgBTeam = null;
        target.refresh = null;

        // Removing the listeners stops the views from holding listener objects that refer to this
        // binding and the fragment.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        teamAView.setOnClickListener(null);
        teamAView = null;
        teamBView.setOnClickListener(null);
        teamBView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
