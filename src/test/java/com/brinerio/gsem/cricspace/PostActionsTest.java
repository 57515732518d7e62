package com.brinerio.gsem.cricspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.app.AlertDialog;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 33: like, delete, report a post and block its author, from the feed card. */
@RunWith(RobolectricTestRunner.class)
public class PostActionsTest {

    /** Another user's post, sent the way the app sends it. */
    static void postAs(String mobile, String text) throws Exception {
        JSONObject author = AppRun.signIn(mobile);
        AppRun.post("CricSpace", "add-post", new JSONObject().put("DEVICE_KEY", author.getString("DEVICE_KEY")).put("POST", text));
    }

    @Test
    public void sixIsCountedFromWhatWasSentAndATapAgainTakesItBack() throws Exception {
        postAs("9000000331", "Six over long on");
        Activity dashboard = FeedRun.openFeed("9000000332");
        FeedRun.row(dashboard, "Six over long on").findViewById(R.id.imgSix).performClick();
        assertTrue(AppRun.pumpUntil(() -> "1 Six".equals(FeedRun.text(FeedRun.rowNow(dashboard, "Six over long on"), R.id.txtSixCount))));
        assertEquals(1, FeedRun.rows("post_likes").stream().filter(like -> like.optString("TYPE").equals("SIX")).count());

        FeedRun.row(dashboard, "Six over long on").findViewById(R.id.imgSix).performClick();
        assertTrue(AppRun.pumpUntil(() -> "0 Six".equals(FeedRun.text(FeedRun.rowNow(dashboard, "Six over long on"), R.id.txtSixCount))));
        assertTrue(FeedRun.rows("post_likes").isEmpty());
    }

    @Test
    public void authorDeletesOwnPostFromItsMenu() throws Exception {
        postAs("9000000333", "Wrong score posted");
        Activity dashboard = FeedRun.openFeed("9000000333");
        FeedRun.row(dashboard, "Wrong score posted").findViewById(R.id.imgOptions).performClick();
        assertTrue(FeedRun.pickMenuItem("Delete"));
        assertTrue(AppRun.pumpUntil(() -> FeedRun.rows("posts").stream().anyMatch(post -> post.optString("POST").equals("Wrong score posted") && post.optBoolean("DELETED"))));
        assertTrue(AppRun.pumpUntil(() -> FeedRun.rowNow(dashboard, "Wrong score posted") == null));
    }

    @Test
    public void reportedPostLeavesTheReportersFeed() throws Exception {
        postAs("9000000334", "Buy cheap bats here");
        Activity dashboard = FeedRun.openFeed("9000000335");
        FeedRun.row(dashboard, "Buy cheap bats here").findViewById(R.id.imgOptions).performClick();
        assertTrue(FeedRun.pickMenuItem("Report"));
        Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.feels_spam).performClick();
        report.findViewById(R.id.btnDisplay).performClick();
        assertTrue(AppRun.pumpUntil(() -> FeedRun.rows("post_reports").stream().anyMatch(row -> row.optString("REPORT_STATUS").equals("SPAM"))));
        assertTrue(AppRun.pumpUntil(() -> FeedRun.rowNow(dashboard, "Buy cheap bats here") == null));
    }

    @Test
    public void blockedAuthorsPostsAreNotListedAgain() throws Exception {
        postAs("9000000336", "Follow me for tips");
        postAs("9000000338", "Rain stopped play");
        Activity dashboard = FeedRun.openFeed("9000000337");
        FeedRun.row(dashboard, "Follow me for tips").findViewById(R.id.imgOptions).performClick();
        assertTrue(FeedRun.pickMenuItem("Block"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRun.pumpUntil(() -> !FeedRun.rows("blocks").isEmpty()));

        Activity again = FeedRun.openFeed("9000000337");
        assertTrue(FeedRun.row(again, "Rain stopped play") != null);
        assertNull(FeedRun.rowNow(again, "Follow me for tips"));
    }
}
