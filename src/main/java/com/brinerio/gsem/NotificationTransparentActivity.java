/*
 * Hosts dialogs opened from a notification over an otherwise bare screen. When the extras carry
 * page_type 123, it shows PlayerDetailsFragment for the userId extra. The screen is tracked either
 * way, and the details listener callbacks do nothing.
 */
package com.brinerio.gsem;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.brinerio.dya.R;
import com.brinerio.gsem.dashboard.PlayerDetailsFragment;
import com.brinerio.gsem.helpers.AppHelper;

public class NotificationTransparentActivity extends AppCompatActivity implements PlayerDetailsFragment.PlayerDetailsListener {

    int pageType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_transparent);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, so without page_type no dialog opens.
            pageType = bundle.getInt("page_type");
            if (pageType == 123) {
                // A missing userId extra likewise becomes 0.
                PlayerDetailsFragment playerDetailsFragment = PlayerDetailsFragment.newInstance("0", "", bundle.getInt("userId"), "userId");
                playerDetailsFragment.show(getSupportFragmentManager(), "");
            }
        }

        AppHelper.trackScreen(getApplication(), "Notification Transparent");
    }

    @Override
    public void onDetailsShown() {

    }

    @Override
    public void onDetailsDismissed() {

    }

    @Override
    public void onMatchSelected(int position, int sents, int competitionId) {

    }

    @Override
    public void onTeamSelected(int teamId) {

    }
}
