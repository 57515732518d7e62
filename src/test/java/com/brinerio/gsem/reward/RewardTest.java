package com.brinerio.gsem.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import backend.StandInServer;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.TabbedDashboardActivity;
import com.brinerio.gsem.user.Screens;

import io.branch.referral.Branch;
import io.branch.referral.PrefHelper;
import io.branch.referral.network.BranchRemoteInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 78: invite & earn, opened from the dashboard's side menu. */
@RunWith(RobolectricTestRunner.class)
public class RewardTest {
    /** Branch's server, when a test stands in for it. */
    private BranchServer branch;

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

    @Test
    public void claimingAGiftRedeemsItsPriceFromTheBranchCredits() throws Exception {
        String mobile = "9500000278";
        JSONObject user = AppRun.signIn(mobile);
        StandInServer server = AppRun.server();
        branch = BranchServer.start();
        branch.credits.put(mobile, 1000);
        AppRun.launch();
        Activity dashboard = Screens.next(TabbedDashboardActivity.class);
        Screens.drawerItem(dashboard, R.id.invite).performClick();
        RewardActivity reward = Screens.next(RewardActivity.class);
        assertTrue(server.calls + " " + branch.paths, AppRun.pumpUntil(() -> reward.remainingRewardPoints.getText().length() > 0));
        assertEquals("You are eligible for a gift, GRAB IT NOW!!", reward.remainingRewardPoints.getText().toString());
        assertEquals("1000", reward.rewardPoints.getText().toString());
        assertEquals(View.VISIBLE, reward.claimRewards.getVisibility());

        reward.claimRewards.performClick();
        assertTrue(server.calls + " " + branch.paths, AppRun.pumpUntil(() -> reward.claimHistory.size() == 1
                && reward.claimRewards.getVisibility() == View.GONE));
        assertEquals("Gift", reward.claimHistory.get(0).getSubtitle());
        assertEquals("0", reward.rewardPoints.getText().toString());
        assertEquals("You still need 1000 points to grab your new gift", reward.remainingRewardPoints.getText().toString());
        // the server kept the claim, and Branch was asked to take the price off the user's credits
        assertEquals(1, server.table("reward_claims").stream().filter(c -> c.optInt("USER_ID") == user.optInt("USER_ID")).count());
        assertEquals(0, user.getInt("REWARD_POINTS"));
        assertEquals(1, branch.redeemed.size());
        assertEquals(1000, branch.redeemed.get(0).getInt("amount"));
        assertEquals(0, (int) branch.credits.get(mobile));
    }

    @After
    public void restoreBranch() {
        if (branch == null) return;
        Branch.getInstance().setBranchRemoteInterface(BranchRemoteInterface.getDefaultBranchRemoteInterface(RuntimeEnvironment.getApplication()));
        Branch.getInstance().resetUserSession();
        Branch.setPlayStoreReferrerCheckTimeout(1500);
        PrefHelper prefs = PrefHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.setBranchKey("bnc_no_value");
        // none of this test's Branch session stays for later tests
        prefs.setIdentityID("bnc_no_value");
        prefs.setIdentity("bnc_no_value");
        prefs.setSessionID("bnc_no_value");
        prefs.setDeviceFingerPrintID("bnc_no_value");
        prefs.setCreditCount("default", 0);
    }

    /** Branch's server for this test: each app user's credits (by the identity the app gives Branch), and what was redeemed. */
    static final class BranchServer extends BranchRemoteInterface {
        final Map<String, Integer> credits = new ConcurrentHashMap<>();
        final List<JSONObject> redeemed = Collections.synchronizedList(new ArrayList<>());
        final List<String> paths = Collections.synchronizedList(new ArrayList<>());

        static BranchServer start() {
            BranchServer branch = new BranchServer();
            // INTERNET is declared in the manifest: granted as a device grants it at install
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
            Branch.setPlayStoreReferrerCheckTimeout(0);
            Branch.getInstance(RuntimeEnvironment.getApplication(), "key_test_reward");
            Branch.getInstance().setBranchRemoteInterface(branch);
            return branch;
        }

        private static String path(String url) {
            return url.replaceFirst("^https?://[^/]+", "").replaceFirst("[?].*$", "");
        }

        @Override
        public BranchResponse doRestfulGet(String url) {
            String path = path(url);
            paths.add("GET " + path);
            if (path.startsWith("/v1/credits/")) {
                String identity = path.substring("/v1/credits/id-".length());
                return new BranchResponse("{\"default\":" + credits.getOrDefault(identity, 0) + "}", 200);
            }
            return new BranchResponse("{}", 200);
        }

        @Override
        public BranchResponse doRestfulPost(String url, JSONObject body) {
            String path = path(url);
            paths.add("POST " + path);
            try {
                JSONObject answer = new JSONObject();
                if (path.equals("/v1/install") || path.equals("/v1/open")) {
                    String id = body.optString("identity_id", "id-");
                    answer.put("session_id", "session-" + id).put("identity_id", id).put("device_fingerprint_id", "device-" + id)
                            .put("link", "https://link.test/" + id).put("data", "{}");
                } else if (path.equals("/v1/profile")) {
                    String id = "id-" + body.getString("identity");
                    answer.put("identity_id", id).put("link", "https://link.test/" + id);
                } else if (path.equals("/v1/redeem")) {
                    String identity = body.getString("identity_id").substring("id-".length());
                    credits.merge(identity, -body.getInt("amount"), Integer::sum);
                    redeemed.add(body);
                } else if (path.equals("/v1/credithistory")) {
                    JSONArray history = new JSONArray();
                    synchronized (redeemed) {
                        for (JSONObject redeem : redeemed) {
                            if (redeem.getString("identity_id").equals(body.optString("identity_id"))) {
                                history.put(new JSONObject().put("transaction", new JSONObject().put("bucket", redeem.getString("bucket"))
                                        .put("amount", -redeem.getInt("amount"))));
                            }
                        }
                    }
                    return new BranchResponse(history.toString(), 200);
                } else if (path.equals("/v1/url")) {
                    answer.put("url", "https://link.test/invite-" + body.optString("identity_id"));
                }
                return new BranchResponse(answer.toString(), 200);
            } catch (org.json.JSONException e) {
                return new BranchResponse("{}", 400);
            }
        }
    }
}
