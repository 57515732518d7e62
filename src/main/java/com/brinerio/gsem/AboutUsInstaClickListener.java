package com.brinerio.gsem;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards clicks on the bound view to AboutUsActivity.openInsta().
 */
class AboutUsInstaClickListener extends b_2 {
    final AboutUsActivity_ViewBinding binding;
    final AboutUsActivity activity;

    AboutUsInstaClickListener(AboutUsActivity_ViewBinding aboutUsActivity_ViewBinding, AboutUsActivity aboutUsActivity) {
        binding = aboutUsActivity_ViewBinding;
        activity = aboutUsActivity;
    }

    @Override
    public void a(View view) {
        activity.openInsta();
    }
}
