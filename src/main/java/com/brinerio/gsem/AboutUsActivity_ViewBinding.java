/*
 * Connects an AboutUsActivity to its inflated layout. The constructor looks up the version
 * TextView and seven clickable views by id. It gives each clickable view its own listener object
 * that holds both this binding and the activity. Calling unbind drops the activity reference and
 * the version view, and any later unbind throws.
 */
package com.brinerio.gsem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
    /**
     * Binds the version text and the click handlers of AboutUsActivity.
     * *
     */
    private AboutUsActivity target;
    /**
     * Each clickable view found in the constructor is kept in one of these fields for the life of
     * the binding.
     */
    private View goBackButton;
    private View feedbackButton;
    private View facebookButton;
    private View twitterButton;
    private View youtubeButton;
    private View gplusButton;
    private View appLinkButton;
    private View instaButton;

    public AboutUsActivity_ViewBinding(AboutUsActivity target, View view) {
        this.target = target;
        // Butter Knife's findRequired helpers throw if the id is absent from the layout, and this
        // one also throws if the view is not a TextView; the quoted text names the field or
        // handler method in that error.
        target.appVersion = Utils.findRequiredViewAsType(view, R.id.appVersion, "field 'appVersion'", TextView.class);
        goBackButton = Utils.findRequiredView(view, R.id.goBackBtn, "method 'goBack'");
        goBackButton.setOnClickListener(new AboutUsBackClickListener(this, target));
        feedbackButton = Utils.findRequiredView(view, R.id.appFeedback, "method 'goToFeedback'");
        feedbackButton.setOnClickListener(new AboutUsFeedbackClickListener(this, target));
        facebookButton = Utils.findRequiredView(view, R.id.appFacebook, "method 'openFacebook'");
        facebookButton.setOnClickListener(new AboutUsFacebookClickListener(this, target));
        twitterButton = Utils.findRequiredView(view, R.id.appTwitter, "method 'openTwitter'");
        twitterButton.setOnClickListener(new AboutUsTwitterClickListener(this, target));
        youtubeButton = Utils.findRequiredView(view, R.id.appYoutube, "method 'openYoutube'");
        youtubeButton.setOnClickListener(new AboutUsYoutubeClickListener(this, target));
        gplusButton = Utils.findRequiredView(view, R.id.appGplus, "method 'openGplus'");
        gplusButton.setOnClickListener(new AboutUsGplusClickListener(this, target));
        appLinkButton = Utils.findRequiredView(view, R.id.appLink, "method 'openAppWeb'");
        appLinkButton.setOnClickListener(new AboutUsAppWebClickListener(this, target));
        instaButton = Utils.findRequiredView(view, R.id.appInsta, "method 'openInsta'");
        instaButton.setOnClickListener(new AboutUsInstaClickListener(this, target));
    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        // target doubles as the bound flag: it is null only after an earlier unbind, so a second
        // call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.appVersion = null;
    }
}
