/*
 * Connects a live-score dialog fragment's view fields to the views of its inflated layout, wires
 * two click targets, and undoes all of it on unbind. The constructor looks each view up by
 * resource id under source and writes it straight into the fragment's package-visible fields. The
 * clickable cheersDost and foot_framelayout views are also kept here so that their listeners can
 * be detached later. unbind() may run once after construction: it clears the target reference,
 * nulls every field the constructor set and removes both click listeners, so fragment code must
 * not touch those fields afterwards.
 */
package com.brinerio.gsem.scoring;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.wajahatkarim3.easyflipview.EasyFlipView;
import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveScoreDialogFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. It is set in the constructor and cleared in unbind(),
     * where null marks a binding already released.
     */
    private LiveScoreDialogFragment target;

    /**
     * The cheersDost view, kept as a plain View so that unbind() can remove the click listener
     * attached to it.
     */
    private View cheersDostView;

    /**
     * The foot_framelayout view, kept for the same reason as cheersDostView.
     */
    private View footLayoutView;

    /**
     * Every lookup is required. If an id is absent under source, or its view has a different type,
     * ButterKnife throws an IllegalStateException naming the field, so the layout and this list
     * must change together.
     */
    public LiveScoreDialogFragment_ViewBinding(final LiveScoreDialogFragment target, View source) {
        this.target = target;

        // The quoted descriptions only feed those exception messages; they do not affect the
        // lookup.
        target.imgTeamA = Utils.findRequiredViewAsType(source, R.id.imgTeamA, "field 'imgTeamA'", CircleImageView.class);
        target.imgTeamB = Utils.findRequiredViewAsType(source, R.id.imgTeamB, "field 'imgTeamB'", CircleImageView.class);
        target.txtTeamAName = Utils.findRequiredViewAsType(source, R.id.txtTeamAName, "field 'txtTeamAName'", TextView.class);
        target.txtTeamBName = Utils.findRequiredViewAsType(source, R.id.txtTeamBName, "field 'txtTeamBName'", TextView.class);
        target.txtTeamAScore = Utils.findRequiredViewAsType(source, R.id.txtTeamAScore, "field 'txtTeamAScore'", TextView.class);
        target.matchStatus = Utils.findRequiredViewAsType(source, R.id.matchStatus, "field 'matchStatus'", TextView.class);
        target.matchStatus1 = Utils.findRequiredViewAsType(source, R.id.matchStatus1, "field 'matchStatus1'", TextView.class);
        target.txtTeamBScore = Utils.findRequiredViewAsType(source, R.id.txtTeamBScore, "field 'txtTeamBScore'", TextView.class);
        target.finalResult = Utils.findRequiredViewAsType(source, R.id.finalResult, "field 'finalResult'", TextView.class);
        target.finalResult1 = Utils.findRequiredViewAsType(source, R.id.finalResult1, "field 'finalResult1'", TextView.class);
        target.finalResult2 = Utils.findRequiredViewAsType(source, R.id.finalResult2, "field 'finalResult2'", TextView.class);

        target.runDetails = Utils.findRequiredViewAsType(source, R.id.runDetails, "field 'runDetails'", TextView.class);
        target.runDetails1 = Utils.findRequiredViewAsType(source, R.id.runDetails1, "field 'runDetails1'", TextView.class);
        target.runDetails2 = Utils.findRequiredViewAsType(source, R.id.runDetails2, "field 'runDetails2'", TextView.class);

        target.strikerName = Utils.findRequiredViewAsType(source, R.id.strikerName, "field 'strikerName'", TextView.class);
        target.strikerScore = Utils.findRequiredViewAsType(source, R.id.strikerScore, "field 'strikerScore'", TextView.class);
        target.nonStrikerName = Utils.findRequiredViewAsType(source, R.id.nonStrikerName, "field 'nonStrikerName'", TextView.class);
        target.nonStrikerScore = Utils.findRequiredViewAsType(source, R.id.nonStrikerScore, "field 'nonStrikerScore'", TextView.class);
        target.bowlerName = Utils.findRequiredViewAsType(source, R.id.bowlerName, "field 'bowlerName'", TextView.class);
        target.bowlerScore = Utils.findRequiredViewAsType(source, R.id.bowlerScore, "field 'bowlerScore'", TextView.class);
        target.runnerClap = Utils.findRequiredViewAsType(source, R.id.runnerClap, "field 'runnerClap'", TextView.class);
        target.winnerClap = Utils.findRequiredViewAsType(source, R.id.winnerClap, "field 'winnerClap'", TextView.class);
        target.winnerClap1 = Utils.findRequiredViewAsType(source, R.id.winnerClap1, "field 'winnerClap1'", TextView.class);

        target.statusLive = Utils.findRequiredViewAsType(source, R.id.statusLive, "field 'statusLive'", LinearLayout.class);
        target.statusLive1 = Utils.findRequiredViewAsType(source, R.id.statusLive1, "field 'statusLive1'", LinearLayout.class);
        // A clickable view is found untyped first so that the same View can be cast for the field,
        // stored for unbind() and given a listener. Its description names both the field and the
        // handler method for error messages.
        View view = Utils.findRequiredView(source, R.id.cheersDost, "field 'cheersDost' and method 'openWebLinkPage'");
        target.cheersDost = Utils.castView(view, R.id.cheersDost, "field 'cheersDost'", LinearLayout.class);
        cheersDostView = view;
        // The listener gets this binding and the target. unbind() detaches it, so it stops firing
        // once the fragment's fields are null.
        view.setOnClickListener(new WebLinkClickListener(this, target));


        // The resource id app_logo_image is spelled differently from the field appLogoImage, so
        // search for both when renaming.
        target.appLogoImage = Utils.findRequiredViewAsType(source, R.id.app_logo_image, "field 'appLogoImage'", ImageView.class);

        target.statusCompleted = Utils.findRequiredViewAsType(source, R.id.statusCompleted, "field 'statusCompleted'", LinearLayout.class);
        target.statusCompleted1 = Utils.findRequiredViewAsType(source, R.id.statusCompleted1, "field 'statusCompleted1'", LinearLayout.class);
        target.statusDrawn = Utils.findRequiredViewAsType(source, R.id.statusDrawn, "field 'statusDrawn'", LinearLayout.class);

        target.commonLoader = Utils.findRequiredViewAsType(source, R.id.commonLoader, "field 'commonLoader'", LinearLayout.class);
        target.overInformation = Utils.findRequiredViewAsType(source, R.id.overInformation, "field 'overInformation'", RecyclerView.class);
        target.fullScore = Utils.findRequiredViewAsType(source, R.id.full_score, "field 'fullScore'", ImageView.class);
        target.fullScore1 = Utils.findRequiredViewAsType(source, R.id.full_score1, "field 'fullScore1'", ImageView.class);
        target.full_score_completed1 = Utils.findRequiredViewAsType(source, R.id.full_score_completed1, "field 'full_score_completed1'", ImageView.class);
        target.full_score_completed2 = Utils.findRequiredViewAsType(source, R.id.full_score_completed2, "field 'full_score_completed2'", ImageView.class);
        target.full_score_completed = Utils.findRequiredViewAsType(source, R.id.full_score_completed, "field 'full_score_completed'", ImageView.class);

        target.currentOverInfo = Utils.findRequiredViewAsType(source, R.id.currentOverInfo, "field 'currentOverInfo'", LinearLayout.class);
        target.teamsScores = Utils.findRequiredViewAsType(source, R.id.teamsScores, "field 'teamsScores'", LinearLayout.class);
        target.playersScores = Utils.findRequiredViewAsType(source, R.id.playersScores, "field 'playersScores'", LinearLayout.class);
        target.easyFlipView = Utils.findRequiredViewAsType(source, R.id.easyFlipView, "field 'easyFlipView'", EasyFlipView.class);

        target.bowlerImage = Utils.findRequiredViewAsType(source, R.id.bowlerImage, "field 'bowlerImage'", CircleImageView.class);
        target.strikerImage = Utils.findRequiredViewAsType(source, R.id.strikerImage, "field 'strikerImage'", CircleImageView.class);
        target.nonStrikerImage = Utils.findRequiredViewAsType(source, R.id.nonStrikerImage, "field 'nonStrikerImage'", CircleImageView.class);

        target.clapLottie = Utils.findRequiredViewAsType(source, R.id.clapLottie, "field 'clapLottie'", LottieAnimationView.class);
        target.lottieFour = Utils.findRequiredViewAsType(source, R.id.lottieFour, "field 'lottieFour'", LottieAnimationView.class);
        target.lottieSix = Utils.findRequiredViewAsType(source, R.id.lottieSix, "field 'lottieSix'", LottieAnimationView.class);

        target.refresh2 = Utils.findRequiredViewAsType(source, R.id.refresh2, "field 'refresh2'", ImageView.class);
        target.refresh1 = Utils.findRequiredViewAsType(source, R.id.refresh1, "field 'refresh1'", ImageView.class);

        target.matchInfo1 = Utils.findRequiredViewAsType(source, R.id.matchInfo1, "field 'matchInfo1'", TextView.class);
        target.matchInfo2 = Utils.findRequiredViewAsType(source, R.id.matchInfo2, "field 'matchInfo2'", TextView.class);

        target.cheersDostTxt = Utils.findRequiredViewAsType(source, R.id.cheers_dost_txt, "field 'cheersDostTxt'", TextView.class);
        target.out_text = Utils.findRequiredViewAsType(source, R.id.out_text, "field 'out_text'", TextView.class);

        target.outLay = Utils.findRequiredViewAsType(source, R.id.outLay, "field 'outLay'", LinearLayout.class);

        target.livestream1 = Utils.findRequiredViewAsType(source, R.id.livestream1, "field 'livestream1'", ImageView.class);
        target.livestream2 = Utils.findRequiredViewAsType(source, R.id.livestream2, "field 'livestream2'", ImageView.class);
        target.watchLiveLayout1 = Utils.findRequiredViewAsType(source, R.id.watchLiveLayout1, "field 'watchLiveLayout1'", LinearLayout.class);
        target.watchLiveLayout2 = Utils.findRequiredViewAsType(source, R.id.watchLiveLayout2, "field 'watchLiveLayout2'", LinearLayout.class);
        target.addImage = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'addImage'", ImageView.class);

        // The local view is reused here and now refers to foot_framelayout, not cheersDost.
        view = Utils.findRequiredView(source, R.id.foot_framelayout, "field 'footLayout' and method 'openWebLinkPage1'");
        target.footLayout = Utils.castView(view, R.id.foot_framelayout, "field 'footLayout'", LinearLayout.class);
        footLayoutView = view;
        // Second click target, built the same way as the cheersDost listener, with this binding
        // and the target.
        view.setOnClickListener(new LiveScoreLinkClickListener(this, target));

        target.liveScoreLoader1 = Utils.findRequiredViewAsType(source, R.id.liveScoreLoader1, "field 'liveScoreLoader1'", ProgressBar.class);
        target.flipView1 = Utils.findRequiredViewAsType(source, R.id.flipView1, "field 'flipView1'", LinearLayout.class);
        target.liveScoreLoader2 = Utils.findRequiredViewAsType(source, R.id.liveScoreLoader2, "field 'liveScoreLoader2'", ProgressBar.class);
        target.flipView2 = Utils.findRequiredViewAsType(source, R.id.flipView2, "field 'flipView2'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the reference is cleared, so the fields below can
        // still be nulled through it.
        LiveScoreDialogFragment target = this.target;
        // A second call throws instead of doing nothing, so each binding is released at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling drops the fragment's references to the view tree. This list mirrors the
        // constructor's, so a field added there must be cleared here too.
        target.imgTeamA = null;
        target.imgTeamB = null;
        target.txtTeamAName = null;
        target.txtTeamBName = null;
        target.txtTeamAScore = null;
        target.matchStatus = null;
        target.matchStatus1 = null;
        target.txtTeamBScore = null;
        target.finalResult = null;
        target.finalResult1 = null;
        target.finalResult2 = null;

        target.runDetails = null;
        target.runDetails1 = null;
        target.runDetails2 = null;

        target.strikerName = null;
        target.strikerScore = null;
        target.nonStrikerName = null;
        target.nonStrikerScore = null;
        target.bowlerName = null;
        target.bowlerScore = null;
        target.runnerClap = null;
        target.winnerClap = null;
        target.winnerClap1 = null;

        target.statusLive = null;
        target.statusLive1 = null;
        target.cheersDost = null;
        target.appLogoImage = null;

        target.statusCompleted = null;
        target.statusCompleted1 = null;
        target.statusDrawn = null;
        target.commonLoader = null;
        target.overInformation = null;
        target.fullScore = null;
        target.fullScore1 = null;
        target.full_score_completed1 = null;
        target.full_score_completed2 = null;
        target.full_score_completed = null;

        target.currentOverInfo = null;
        target.teamsScores = null;
        target.playersScores = null;
        target.easyFlipView = null;

        target.bowlerImage = null;
        target.strikerImage = null;
        target.nonStrikerImage = null;

        target.clapLottie = null;
        target.lottieFour = null;
        target.lottieSix = null;

        target.refresh2 = null;
        target.refresh1 = null;

        target.matchInfo1 = null;
        target.matchInfo2 = null;

        target.cheersDostTxt = null;
        target.out_text = null;

        target.outLay = null;

        target.livestream1 = null;
        target.livestream2 = null;
        target.watchLiveLayout1 = null;
        target.watchLiveLayout2 = null;
        target.addImage = null;
        target.footLayout = null;

        target.liveScoreLoader1 = null;
        target.flipView1 = null;
        target.liveScoreLoader2 = null;
        target.flipView2 = null;

        // Detaching the listeners removes the views' references back to this binding and the
        // fragment. cheersDostView is non-null here, because the constructor either sets it or
        // throws.
        cheersDostView.setOnClickListener(null);
        cheersDostView = null;

        // Same step for the foot layout's listener.
        footLayoutView.setOnClickListener(null);
        footLayoutView = null;
    }
}
