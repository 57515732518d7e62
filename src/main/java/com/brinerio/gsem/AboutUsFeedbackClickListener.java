/*
 * Each click that the debouncing base class accepts on its view calls goToFeedback() on the
 * about-us activity passed to the constructor; the view itself is ignored.
 */
package com.brinerio.gsem;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsFeedbackClickListener extends DebouncingOnClickListener {
    final AboutUsActivity_ViewBinding binding;
    final AboutUsActivity activity;

    AboutUsFeedbackClickListener(AboutUsActivity_ViewBinding aboutUsActivity_ViewBinding, AboutUsActivity aboutUsActivity) {
        binding = aboutUsActivity_ViewBinding;
        activity = aboutUsActivity;
    }

    @Override
    public void doClick(View view) {
        activity.goToFeedback();
    }
}
