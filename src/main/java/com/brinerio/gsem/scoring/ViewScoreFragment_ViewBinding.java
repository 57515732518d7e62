/*
 * Binds the score screen's tab layout, back button, match title and pager into the fragment's
 * fields. Back-button clicks are sent to a BackClickAction that holds this binding and the
 * fragment. unbind nulls those fields and detaches the click listener, and it may run only once.
 */
package com.brinerio.gsem.scoring;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class ViewScoreFragment_ViewBinding implements Unbinder {
    private ViewScoreFragment target;
    private View backButtonView;

    public ViewScoreFragment_ViewBinding(final ViewScoreFragment target, View root) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(root, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        // Fetched as a plain View so the instance can be cast into backButton and also kept for
        // removing the listener in unbind.
        View view = Utils.findRequiredView(root, R.id.back_button, "field 'backButton' and method 'backOption'");
        target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", FrameLayout.class);
        backButtonView = view;
        view.setOnClickListener(new BackClickAction(this, target));
        target.txtMatchName = Utils.findRequiredViewAsType(root, R.id.txtMatchName, "field 'txtMatchName'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(root, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ViewScoreFragment target = this.target;
        // The cleared target makes a repeat unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.backButton = null;
        target.txtMatchName = null;
        target.mViewPager = null;

        // Uses the saved view because target.backButton has already been nulled above.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
