/*
 * Connects the fragment's views and click handlers to the inflated layout and later releases them.
 * The constructor, reached through ButterKnife.bind, looks up the pager, tab bar and loading
 * animation by id and stores them in the fragment's fields. It then attaches click listeners to
 * the close and reload views, and unbind undoes all of this exactly once.
 */
package com.brinerio.gsem.scoring;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.brinerio.dya.R;

public class LiveMatchFullScoreCardFragment_ViewBinding implements Unbinder {
    private LiveMatchFullScoreCardFragment target;

    private View closePopUpView;
    private View reloadFullScoreCardView;

    public LiveMatchFullScoreCardFragment_ViewBinding(final LiveMatchFullScoreCardFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup is required, so the layout must contain every id with a view of the stated
        // type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerLayout, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.pageLoading = Utils.findRequiredViewAsType(source, R.id.pageLoading, "field 'pageLoading'", LottieAnimationView.class);
        view = Utils.findRequiredView(source, R.id.closePopUp, "method 'closeFullScore'");
        closePopUpView = view;
        // Both listeners receive this binding and the target.
        view.setOnClickListener(new CloseScoreCardAction(this, target));
        view = Utils.findRequiredView(source, R.id.reloadFullScoreCard, "method 'loadFullScore'");
        reloadFullScoreCardView = view;
        view.setOnClickListener(new LoadScoreCardClickAction(this, target));
    }

    @Override
    public void unbind() {
        LiveMatchFullScoreCardFragment target = this.target;
        // A second unbind throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
        target.pageLoading = null;

        // Clearing the listeners drops the views' references to the fragment.
        closePopUpView.setOnClickListener(null);
        closePopUpView = null;
        reloadFullScoreCardView.setOnClickListener(null);
        reloadFullScoreCardView = null;
    }
}
