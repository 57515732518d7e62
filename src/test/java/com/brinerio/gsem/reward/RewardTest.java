package com.brinerio.gsem.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;

import backend.StandInServer;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.TabbedDashboardActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 78: invite & earn, opened from the dashboard's side menu. */
@RunWith(RobolectricTestRunner.class)
public class RewardTest {

    static Intent started(String className) throws InterruptedException {
        final Intent[] found = new Intent[1];
        AppRun.pumpUntil(() -> {
            for (Intent s; (s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (s.getComponent() != null && s.getComponent().getClassName().equals(className)) found[0] = s;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void inviteAndEarnShowsThePointsStillNeeded() throws Exception {
        JSONObject user = AppRun.signIn("9500000178");
        StandInServer server = AppRun.server();
        AppRun.launch();
        Activity dashboard = Robolectric.buildActivity(TabbedDashboardActivity.class, started(TabbedDashboardActivity.class.getName())).setup().get();
        NavigationView menu = null;
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(dashboard.getWindow().getDecorView());
        while (menu == null && !views.isEmpty()) {
            View view = views.poll();
            if (view instanceof NavigationView) menu = (NavigationView) view;
            else if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views.add(((ViewGroup) view).getChildAt(i));
        }
        menu.getHeaderView(0).findViewById(R.id.invite).performClick();
        RewardActivity reward = Robolectric.buildActivity(RewardActivity.class, started(RewardActivity.class.getName())).setup().get();
        assertTrue(server.calls.toString(), AppRun.pumpUntil(() -> reward.remainingRewardPoints.getText().length() > 0));
        assertEquals("You still need 1000 points to grab your new gift", reward.remainingRewardPoints.getText().toString());
        assertEquals(View.GONE, reward.claimRewards.getVisibility());
        assertTrue(server.calls.contains("Users/update-user-reward-points"));
        assertEquals(0, user.getInt("REWARD_POINTS"));
    }

    @Test
    public void aGiftNeedsEnoughPoints() throws Exception {
        JSONObject user = AppRun.signIn("9500000182");
        JSONObject key = new JSONObject().put("DEVICE_KEY", user.getString("DEVICE_KEY"));
        assertEquals("Not enough points to claim a gift", AppRun.post("Reward", "claim-product", key).getString("XSCMessage"));
        user.put("REWARD_POINTS", 1200);
        JSONObject claim = AppRun.post("Reward", "claim-product", key).getJSONObject("XSCData");
        assertEquals(200, user.getInt("REWARD_POINTS"));
        AppRun.post("Reward", "add-claim-address", new JSONObject(key.toString()).put("CLAIM_HISTORY_ID", claim.getString("CLAIM_HISTORY_ID"))
                .put("ADDRESS_LINE_1", "1 Main St").put("CITY", "Pune").put("STATE", "MH").put("PINCODE", "411001").put("CONTACT", "9500000182"));
        JSONObject history = AppRun.post("Reward", "get-invite-info", key).getJSONObject("XSCData").getJSONArray("CLAIM_HISTORY").getJSONObject(0);
        assertEquals("ADDRESS_ADDED", history.getString("HISTORY_STATUS"));
    }
}
