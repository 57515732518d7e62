package com.brinerio.gsem;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards clicks on the bound view to AboutUsActivity.goBack().
 */
class AboutUsBackClickListener extends b_2 {
    final AboutUsActivity_ViewBinding binding;
    final AboutUsActivity activity;

    AboutUsBackClickListener(AboutUsActivity_ViewBinding aboutUsActivity_ViewBinding, AboutUsActivity aboutUsActivity) {
        binding = aboutUsActivity_ViewBinding;
        activity = aboutUsActivity;
    }

    @Override
    public void a(View view) {
        activity.goBack();
    }
}
