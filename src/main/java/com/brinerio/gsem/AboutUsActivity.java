/*
 * Builds the about screen, hides the action bar, fills in the installed version name and reports
 * the screen view through AppHelper.trackScreen. The public no-argument methods each start one
 * screen or open one web page through openUrl.
 */
package com.brinerio.gsem;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

/**
 * About screen bound by AboutUsActivity_ViewBinding: shows the app version and opens the
 * feedback screen, the app's web site and the social pages.
 */
public class AboutUsActivity extends BaseActivity {

    TextView appVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Binding needs the layout set first, and it must run before appVersion is used below.
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        try {
            // Reads versionName for this app's own package. If the lookup fails, the stack trace
            // is printed and the text stays as the layout set it.
            appVersion.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        AppHelper.trackScreen(this, "About Us");
    }

    public void goBack() {
        onBackPressed();
    }

    public void goToFeedback() {
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    public void openFacebook() {
        openUrl("https://www.facebook.com/");
    }

    public void openTwitter() {
        openUrl("https://twitter.com/");
    }

    public void openYoutube() {
        openUrl("https://www.youtube.com/");
    }

    public void openGplus() {
        openUrl("https://plus.google.com/");
    }

    public void openInsta() {
        openUrl("https://www.instagram.com/");
    }

    public void openAppWeb() {
        openUrl(AppHelper.WEBSITE_URL);
    }

    private void openUrl(String url) {
        try {
            // Starts any app that handles the view action. A failure, such as no app able to open
            // the link, is printed instead of crashing the screen.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
