/*
 * Connects MatchDetailsViewFragment's annotated fields to views in the inflated sheet and undoes
 * that on unbind. The constructor looks up each id in source, checks its type and assigns the
 * matching field, then attaches EditMatchClickListener to the editMatch view. unbind clears every
 * field it set and removes that click listener, so it runs once, after the constructor.
 */
package com.brinerio.gsem.dashboard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class MatchDetailsViewFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; unbind sets it to null before clearing the
     * fields.
     */
    private MatchDetailsViewFragment target;

    /**
     * Kept so unbind can remove the click listener attached to this view.
     */
    private View editMatchView;

    public MatchDetailsViewFragment_ViewBinding(MatchDetailsViewFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the given field description when the id is absent or
        // the view has another type, so every binding here is mandatory.
        target.add_palyer_A = Utils.findRequiredViewAsType(source, R.id.player_add_A, "field 'add_palyer_A'", TextView.class);
        target.add_palyer_B = Utils.findRequiredViewAsType(source, R.id.player_add_B, "field 'add_palyer_B'", TextView.class);
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
        target.txtTeamOneName = Utils.findRequiredViewAsType(source, R.id.txtTeamOneName, "field 'txtTeamOneName'", TextView.class);
        target.vsTxt = Utils.findRequiredViewAsType(source, R.id.vsTxt, "field 'vsTxt'", TextView.class);
        target.txtTeamTwoName = Utils.findRequiredViewAsType(source, R.id.txtTeamTwoName, "field 'txtTeamTwoName'", TextView.class);
        target.challengeBtn = Utils.findRequiredViewAsType(source, R.id.challengeBtn, "field 'challengeBtn'", TextView.class);
        target.dateTxt = Utils.findRequiredViewAsType(source, R.id.dateTxt, "field 'dateTxt'", TextView.class);
        target.timeTxt = Utils.findRequiredViewAsType(source, R.id.timeTxt, "field 'timeTxt'", TextView.class);
        target.addressid = Utils.findRequiredViewAsType(source, R.id.address_id, "field 'addressid'", TextView.class);
        target.btnJoinMatch = Utils.findRequiredViewAsType(source, R.id.btnJoinMatch, "field 'btnJoinMatch'", TextView.class);
        target.interestCount = Utils.findRequiredViewAsType(source, R.id.interestCount, "field 'interestCount'", TextView.class);
        target.availablePlayer = Utils.findRequiredViewAsType(source, R.id.availablePlayer, "field 'availablePlayer'", TextView.class);
        target.teamBNameId = Utils.findRequiredViewAsType(source, R.id.teamBName_id, "field 'teamBNameId'", TextView.class);
        target.teamANameId = Utils.findRequiredViewAsType(source, R.id.teamAName_id, "field 'teamANameId'", TextView.class);
        target.chatBtn = Utils.findRequiredViewAsType(source, R.id.chatBtn, "field 'chatBtn'", TextView.class);
        target.dateTimeEdit = Utils.findRequiredViewAsType(source, R.id.dateTimeEdit, "field 'dateTimeEdit'", ImageView.class);
        target.venueEdit = Utils.findRequiredViewAsType(source, R.id.venueEdit, "field 'venueEdit'", ImageView.class);
        target.totalEdit = Utils.findRequiredViewAsType(source, R.id.totalEdit, "field 'totalEdit'", ImageView.class);
        target.imgTeamOne = Utils.findRequiredViewAsType(source, R.id.imgTeamOne, "field 'imgTeamOne'", ImageView.class);
        target.imgTeamTwo = Utils.findRequiredViewAsType(source, R.id.imgTeamTwo, "field 'imgTeamTwo'", ImageView.class);
        target.frameback = Utils.findRequiredViewAsType(source, R.id.frameback, "field 'frameback'", FrameLayout.class);
        target.teamBLay = Utils.findRequiredViewAsType(source, R.id.teamBLay, "field 'teamBLay'", LinearLayout.class);
        target.matchInterestLayout = Utils.findRequiredViewAsType(source, R.id.matchInterestLayout, "field 'matchInterestLayout'", LinearLayout.class);
        target.teamAPalerLay = Utils.findRequiredViewAsType(source, R.id.teamAPalerLay, "field 'teamAPalerLay'", LinearLayout.class);
        target.teamBPalerLay = Utils.findRequiredViewAsType(source, R.id.teamBPalerLay, "field 'teamBPalerLay'", LinearLayout.class);
        target.topBarLay = Utils.findRequiredViewAsType(source, R.id.topBarLay, "field 'topBarLay'", LinearLayout.class);
        target.bottomLay = Utils.findRequiredViewAsType(source, R.id.bottomLay, "field 'bottomLay'", LinearLayout.class);
        target.locationClick = Utils.findRequiredViewAsType(source, R.id.locationClick, "field 'locationClick'", LinearLayout.class);
        target.recyclerViewTeamA = Utils.findRequiredViewAsType(source, R.id.recyclerViewTeamA, "field 'recyclerViewTeamA'", RecyclerView.class);
        target.recyclerViewTeamB = Utils.findRequiredViewAsType(source, R.id.recyclerViewTeamB, "field 'recyclerViewTeamB'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // editMatch is looked up once as a plain View so the same instance serves both the field
        // cast and the click listener.
        View view = Utils.findRequiredView(source, R.id.editMatch, "field 'editMatch' and method 'editMatch'");
        target.editMatch = Utils.castView(view, R.id.editMatch, "field 'editMatch'", ImageView.class);
        editMatchView = view;
        // The listener holds this binding and the target fragment.
        view.setOnClickListener(new EditMatchClickListener(this, target));
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared so its views can still be
        // nulled.
        MatchDetailsViewFragment target = this.target;

        this.target = null;

        target.add_palyer_A = null;
        target.add_palyer_B = null;
        target.titleTxt = null;
        target.txtTeamOneName = null;
        target.vsTxt = null;
        target.txtTeamTwoName = null;
        target.challengeBtn = null;
        target.dateTxt = null;
        target.timeTxt = null;
        target.addressid = null;
        target.btnJoinMatch = null;
        target.interestCount = null;
        target.availablePlayer = null;
        target.teamBNameId = null;
        target.teamANameId = null;
        target.chatBtn = null;
        target.dateTimeEdit = null;
        target.venueEdit = null;
        target.totalEdit = null;
        target.imgTeamOne = null;
        target.imgTeamTwo = null;
        target.frameback = null;
        target.teamBLay = null;
        target.matchInterestLayout = null;
        target.teamAPalerLay = null;
        target.teamBPalerLay = null;
        target.topBarLay = null;
        target.bottomLay = null;
        target.locationClick = null;
        target.recyclerViewTeamA = null;
        target.recyclerViewTeamB = null;
        target.progressBar = null;
        target.editMatch = null;

        // Removing the listener drops the view's references to this binding and the fragment.
        editMatchView.setOnClickListener(null);
        editMatchView = null;
    }


}
