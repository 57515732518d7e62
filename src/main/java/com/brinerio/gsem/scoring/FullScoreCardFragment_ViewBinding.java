/*
 * Binds FullScoreCardFragment to its inflated layout. The constructor looks up each required view,
 * assigns it to the matching fragment field, and attaches one listener object per clickable view
 * that forwards clicks to a fragment method. unbind reverses all of this once: it nulls the
 * fragment fields, detaches every listener, and throws if the bindings were already cleared.
 */
package com.brinerio.gsem.scoring;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.brinerio.dya.R;

public class FullScoreCardFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind relies on the null value to detect a second
     * call.
     */
    private FullScoreCardFragment target;

    /**
     * The clickable views are kept only so unbind can detach their listeners.
     */
    private View rematchMenuView;

    private View closePopUpView;

    private View shareScoreView;

    private View scoreCardLiveView;

    private View footFrameLayoutView;

    private View reloadFullScoreCardView;

    public FullScoreCardFragment_ViewBinding(final FullScoreCardFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequired lookup throws when the id is missing from the layout, and the message
        // names the field. Layout ids and fragment fields must therefore stay in step.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerLayout, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.pageLoading = Utils.findRequiredViewAsType(source, R.id.pageLoading, "field 'pageLoading'", LottieAnimationView.class);
        view = Utils.findRequiredView(source, R.id.rematch_menu, "field 'rematchMenu' and method 'rematchMenu'");
        target.rematchMenu = Utils.castView(view, R.id.rematch_menu, "field 'rematchMenu'", FrameLayout.class);
        rematchMenuView = view;
        view.setOnClickListener(new FullScoreRematchMenuClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.closePopUp, "field 'closePopUp' and method 'closeFullScore'");
        target.closePopUp = Utils.castView(view, R.id.closePopUp, "field 'closePopUp'", FrameLayout.class);
        closePopUpView = view;
        view.setOnClickListener(new FullScoreClosePopUpClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.share_Score, "field 'share_score' and method 'sharescorecard'");
        target.share_score = Utils.castView(view, R.id.share_Score, "field 'share_score'", FrameLayout.class);
        shareScoreView = view;
        view.setOnClickListener(new FullScoreShareClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.scoreCardLive, "field 'live_stream' and method 'scorecardlive'");
        target.live_stream = Utils.castView(view, R.id.scoreCardLive, "field 'live_stream'", LinearLayout.class);
        scoreCardLiveView = view;
        view.setOnClickListener(new FullScoreLiveClickListener(this, target));
        target.shareScoreImg = Utils.findRequiredViewAsType(source, R.id.shareScoreImg, "field 'shareScoreImg'", ImageView.class);
        target.scoreShareLoad = Utils.findRequiredViewAsType(source, R.id.scoreShareLoad, "field 'scoreShareLoad'", ProgressBar.class);
        target.appLogoImage = Utils.findRequiredViewAsType(source, R.id.app_logo_image, "field 'appLogoImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.foot_framelayout, "field 'footFrameLayout' and method 'openWebLinkPage'");
        target.footFrameLayout = Utils.castView(view, R.id.foot_framelayout, "field 'footFrameLayout'", FrameLayout.class);
        footFrameLayoutView = view;
        view.setOnClickListener(new FullScoreWebLinkClickListener(this, target));
        // reloadFullScoreCard has no fragment field; only its click handler, which forwards to
        // loadFullScore, is bound.
        view = Utils.findRequiredView(source, R.id.reloadFullScoreCard, "method 'loadFullScore'");
        reloadFullScoreCardView = view;
        view.setOnClickListener(new FullScoreReloadClickListener(this, target));
    }

    @Override
    public void unbind() {
        FullScoreCardFragment target = this.target;
        // A second unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
        target.pageLoading = null;
        target.rematchMenu = null;
        target.closePopUp = null;
        target.share_score = null;
        target.live_stream = null;
        target.shareScoreImg = null;
        target.scoreShareLoad = null;
        target.appLogoImage = null;
        target.footFrameLayout = null;

        // Detaching the listeners drops their references to the fragment, so the views no longer
        // reach it after unbind.
        rematchMenuView.setOnClickListener(null);
        rematchMenuView = null;
        closePopUpView.setOnClickListener(null);
        closePopUpView = null;
        shareScoreView.setOnClickListener(null);
        shareScoreView = null;
        scoreCardLiveView.setOnClickListener(null);
        scoreCardLiveView = null;
        footFrameLayoutView.setOnClickListener(null);
        footFrameLayoutView = null;
        reloadFullScoreCardView.setOnClickListener(null);
        reloadFullScoreCardView = null;
    }
}
