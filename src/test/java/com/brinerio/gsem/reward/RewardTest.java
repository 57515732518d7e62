/*
 * Checks the invite-and-earn screen that is reached from the dashboard's drawer, where the user's
 * points are the credits BranchServer holds and a gift costs 1000. With no credits the screen
 * shows the points still needed and hides the claim button. With 1000 credits seeded, claiming
 * must add a history entry, store a reward_claims row, and redeem 1000 from Branch. Both tests
 * poll with AppRun.pumpUntil because the screen fills in only after replies arrive.
 */
package com.brinerio.gsem.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import backend.StandInServer;

import branch.BranchServer;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.TabbedDashboardActivity;
import com.brinerio.gsem.user.Screens;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Invite & earn, opened from the dashboard's side menu; Branch's server is the start's stand-in (stubs/branch). */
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
        // The text is empty until the points load; the server's call log is shown if that never
        // happens.
        assertTrue(server.calls.toString(), AppRun.pumpUntil(() -> reward.remainingRewardPoints.getText().length() > 0));
        // 0 credits against a 1000 price leaves 1000 needed, and the claim button stays hidden.
        assertEquals("You still need 1000 points to grab your new gift", reward.remainingRewardPoints.getText().toString());
        assertEquals(View.GONE, reward.claimRewards.getVisibility());
        // the Branch credits (none yet) are what the server keeps as the user's points
        assertTrue(server.calls.contains("Users/update-user-reward-points"));
        assertEquals(0, user.getInt("REWARD_POINTS"));
    }

    @Test
    public void claimingAGiftRedeemsItsPriceFromTheBranchCredits() throws Exception {
        String mobile = "9500000278";
        JSONObject user = AppRun.signIn(mobile);
        StandInServer server = AppRun.server();
        BranchServer branch = AppRun.branch();
        // The credits are keyed by mobile number and seeded at exactly one gift's price.
        branch.credits.put(mobile, 1000);
        AppRun.launch();
        Activity dashboard = Screens.next(TabbedDashboardActivity.class);
        Screens.drawerItem(dashboard, R.id.invite).performClick();
        RewardActivity reward = Screens.next(RewardActivity.class);
        // Server calls and Branch paths are both shown on failure, since the screen depends on
        // both.
        assertTrue(server.calls + " " + branch.paths, AppRun.pumpUntil(() -> reward.remainingRewardPoints.getText().length() > 0));
        assertEquals("You are eligible for a gift, GRAB IT NOW!!", reward.remainingRewardPoints.getText().toString());
        assertEquals("1000", reward.rewardPoints.getText().toString());
        assertEquals(View.VISIBLE, reward.claimRewards.getVisibility());

        reward.claimRewards.performClick();
        // Both the history entry and the hidden button must appear, since they come back at
        // different moments.
        assertTrue(server.calls + " " + branch.paths, AppRun.pumpUntil(() -> reward.claimHistory.size() == 1
                && reward.claimRewards.getVisibility() == View.GONE));
        assertEquals("Gift", reward.claimHistory.get(0).getSubtitle());
        // After the claim the points read 0, so the message returns to the one for no credits.
        assertEquals("0", reward.rewardPoints.getText().toString());
        assertEquals("You still need 1000 points to grab your new gift", reward.remainingRewardPoints.getText().toString());
        // the server kept the claim, and Branch was asked to take the price off the user's credits
        assertEquals(1, server.table("reward_claims").stream().filter(c -> c.optInt("USER_ID") == user.optInt("USER_ID")).count());
        assertEquals(0, user.getInt("REWARD_POINTS"));
        assertEquals(1, branch.redeemed.size());
        // The redeemed amount is the gift price: 1000 credits minus 1000 leaves 0.
        assertEquals(1000, branch.redeemed.get(0).getInt("amount"));
        assertEquals(0, (int) branch.credits.get(mobile));
    }
}
