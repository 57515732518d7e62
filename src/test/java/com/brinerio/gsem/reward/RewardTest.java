package com.brinerio.gsem.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import backend.StandInServer;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.TabbedDashboardActivity;
import com.brinerio.gsem.user.Screens;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 78: invite & earn, opened from the dashboard's side menu. */
@RunWith(RobolectricTestRunner.class)
public class RewardTest {

    @Test
    public void inviteAndEarnShowsThePointsStillNeeded() throws Exception {
        JSONObject user = AppRun.signIn("9500000178");
        StandInServer server = AppRun.server();
        AppRun.launch();
        Activity dashboard = Screens.next(TabbedDashboardActivity.class);
        Screens.drawerItem(dashboard, R.id.invite).performClick();
        RewardActivity reward = Screens.next(RewardActivity.class);
        assertTrue(server.calls.toString(), AppRun.pumpUntil(() -> reward.remainingRewardPoints.getText().length() > 0));
        assertEquals("You still need 1000 points to grab your new gift", reward.remainingRewardPoints.getText().toString());
        assertEquals(View.GONE, reward.claimRewards.getVisibility());
        // the Branch credits (none yet) are what the server keeps as the user's points
        assertTrue(server.calls.contains("Users/update-user-reward-points"));
        assertEquals(0, user.getInt("REWARD_POINTS"));
    }
}
