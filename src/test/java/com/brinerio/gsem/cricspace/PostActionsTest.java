package com.brinerio.gsem.cricspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ListView;

import branch.BranchServer;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;

import io.branch.referral.AnimatedDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Like, delete, report a post and block its author, from the feed card. */
@RunWith(RobolectricTestRunner.class)
public class PostActionsTest {

    /** Another user's post, sent the way the app sends it. */
    static void postAs(String mobile, String text) throws Exception {
        // Signs the author in so the post carries their DEVICE_KEY; the next sign-in, in openFeed,
        // makes the viewer the app's user.
        JSONObject author = AppRun.signIn(mobile);
        AppRun.post("CricSpace", "add-post", new JSONObject().put("DEVICE_KEY", author.getString("DEVICE_KEY")).put("POST", text));
    }

    @Test
    public void sixIsCountedFromWhatWasSentAndATapAgainTakesItBack() throws Exception {
        postAs("9000000331", "Six over long on");
        Activity dashboard = FeedRun.openFeed("9000000332");
        FeedRun.row(dashboard, "Six over long on").findViewById(R.id.imgSix).performClick();
        // The row is looked up again on every pump because the card is rebound when the count
        // changes.
        assertTrue(AppRun.pumpUntil(() -> "1 Six".equals(FeedRun.text(FeedRun.rowNow(dashboard, "Six over long on"), R.id.txtSixCount))));
        int postId = FeedRun.rows("posts").stream().filter(post -> post.optString("POST").equals("Six over long on")).findFirst().get().getInt("POST_ID");
        // Exactly one SIX like must exist for the post after one tap.
        assertEquals(1, FeedRun.rows("post_likes").stream().filter(like -> like.optInt("POST_ID") == postId && like.optString("TYPE").equals("SIX")).count());

        // The row is found again, as the view held earlier may have been recycled.
        FeedRun.row(dashboard, "Six over long on").findViewById(R.id.imgSix).performClick();
        assertTrue(AppRun.pumpUntil(() -> "0 Six".equals(FeedRun.text(FeedRun.rowNow(dashboard, "Six over long on"), R.id.txtSixCount))));
        // After the second tap no like of any type is left for the post.
        assertTrue(FeedRun.rows("post_likes").stream().noneMatch(like -> like.optInt("POST_ID") == postId));
    }

    /**
     * Sharing a post from the feed: Branch's server (the start's stand-in) makes the post's short
     * link, the share sheet opens, and the app picked in it gets the link.
     */
    @Test
    public void sharedPostGoesToThePickedAppWithItsShortLink() throws Exception {
        postAs("9000000339", "Final on Sunday");
        // an app on the device that takes shared text
        ResolveInfo chat = new ResolveInfo();
        // The package manager needs these fields to list the app and label it; the "Chat" label
        // later becomes the link's channel.
        chat.activityInfo = new ActivityInfo();
        chat.activityInfo.name = "com.example.chat.ShareActivity";
        chat.activityInfo.packageName = "com.example.chat";
        chat.activityInfo.applicationInfo = new ApplicationInfo();
        chat.activityInfo.applicationInfo.packageName = "com.example.chat";
        chat.nonLocalizedLabel = "Chat";
        // Registered for ACTION_SEND with text/plain, the intent the share sheet asks the package
        // manager about.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), chat);
        Activity dashboard = FeedRun.openFeed("9000000340");
        FeedRun.row(dashboard, "Final on Sunday").findViewById(R.id.layoutShare).performClick();
        // Branch's AnimatedDialog is the share sheet; the test waits until it is showing before
        // reading its list.
        assertTrue(AppRun.pumpUntil(() -> ShadowDialog.getLatestDialog() instanceof AnimatedDialog && ShadowDialog.getLatestDialog().isShowing()));
        ListView sheet = FeedRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // the sheet lists the preferred apps first, the others behind its "more" item
        for (int i = 0; i < sheet.getAdapter().getCount(); i++) {
            // Each row is built through the adapter's getView, whose tag holds the app's
            // ResolveInfo.
            View item = sheet.getAdapter().getView(i, null, sheet);
            ResolveInfo app = item.getTag() instanceof ResolveInfo ? (ResolveInfo) item.getTag() : null;
            if (app != null && app.activityInfo != null && app.activityInfo.packageName.equals("com.example.chat")) {
                sheet.performItemClick(item, i, sheet.getAdapter().getItemId(i));
                break;
            }
            // Clicking the "more" item expands the list, and setting i to -1 makes the loop
            // restart from 0 after its increment, so the chat app is searched for again among all
            // apps.
            if (app != null && app.getClass().getSimpleName().equals("MoreShareItem")) {
                sheet.performItemClick(item, i, sheet.getAdapter().getItemId(i));
                i = -1;
            }
        }
        Intent[] sent = new Intent[1];
        // The share ends by starting the picked app, so the wait stops at the first started
        // intent.
        assertTrue(AppRun.pumpUntil(() -> (sent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_SEND, sent[0].getAction());
        assertEquals("com.example.chat", sent[0].getPackage());
        // The short link is found in the shared text as LINK_HOST followed by every non-space
        // character after it.
        Matcher link = Pattern.compile(Pattern.quote(BranchServer.LINK_HOST) + "\\S+").matcher(sent[0].getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(sent[0].getStringExtra(Intent.EXTRA_TEXT), link.find());
        // the link is made from what the card sent: the post, who shared it, the app it went to
        JSONObject made = AppRun.branch().links.get(link.group());
        assertEquals("Chat", made.getString("channel"));
        // The link's data must name the sharer's mobile and carry a post_id.
        assertTrue(made.get("data").toString(), made.get("data").toString().contains("\"mobile\":\"9000000340\""));
        assertTrue(made.get("data").toString().contains("\"post_id\""));
    }

    @Test
    public void authorDeletesOwnPostFromItsMenu() throws Exception {
        postAs("9000000333", "Wrong score posted");
        // The author opens the feed themselves, so the card's menu offers Delete.
        Activity dashboard = FeedRun.openFeed("9000000333");
        FeedRun.row(dashboard, "Wrong score posted").findViewById(R.id.imgOptions).performClick();
        assertTrue(FeedRun.pickMenuItem("Delete"));
        // The post stays in the table but is marked DELETED.
        assertTrue(AppRun.pumpUntil(() -> FeedRun.rows("posts").stream().anyMatch(post -> post.optString("POST").equals("Wrong score posted") && post.optBoolean("DELETED"))));
        // The deleted post's row must disappear from the feed.
        assertTrue(AppRun.pumpUntil(() -> FeedRun.rowNow(dashboard, "Wrong score posted") == null));
    }

    @Test
    public void reportedPostLeavesTheReportersFeed() throws Exception {
        postAs("9000000334", "Buy cheap bats here");
        Activity dashboard = FeedRun.openFeed("9000000335");
        FeedRun.row(dashboard, "Buy cheap bats here").findViewById(R.id.imgOptions).performClick();
        assertTrue(FeedRun.pickMenuItem("Report"));
        Dialog report = ShadowDialog.getLatestDialog();
        // feels_spam picks the reason and btnDisplay sends it, stored as REPORT_STATUS SPAM.
        report.findViewById(R.id.feels_spam).performClick();
        report.findViewById(R.id.btnDisplay).performClick();
        assertTrue(AppRun.pumpUntil(() -> FeedRun.rows("post_reports").stream().anyMatch(row -> row.optString("REPORT_STATUS").equals("SPAM"))));
        // Only the reporter's own feed is checked; the reported post must leave it.
        assertTrue(AppRun.pumpUntil(() -> FeedRun.rowNow(dashboard, "Buy cheap bats here") == null));
    }

    @Test
    public void commentOnThePostBelowAReportedOneOpensThatPost() throws Exception {
        postAs("9000000401", "Nets moved to Monday");
        postAs("9000000402", "Cheap bats in my shop");
        Activity dashboard = FeedRun.openFeed("9000000403");
        View bats = FeedRun.row(dashboard, "Cheap bats in my shop");
        // half a card further down, so the post below shows under it
        FeedRun.feedList(dashboard).scrollBy(0, bats.getHeight() / 2);
        // The last laid-out child is the bottommost row on screen, which the test expects to be
        // the Nets post.
        View nets = FeedRun.feedList(dashboard).getChildAt(FeedRun.feedList(dashboard).getChildCount() - 1);
        assertTrue(FeedRun.shows(nets, "Nets moved to Monday"));
        bats.findViewById(R.id.imgOptions).performClick();
        assertTrue(FeedRun.pickMenuItem("Report"));
        Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.feels_spam).performClick();
        // The item count is taken before sending, so the wait below can see exactly one row
        // removed.
        int rows = FeedRun.feedList(dashboard).getAdapter().getItemCount();
        report.findViewById(R.id.btnDisplay).performClick();
        assertTrue(AppRun.pumpUntil(() -> FeedRun.feedList(dashboard).getAdapter().getItemCount() == rows - 1));
        // the post below moved up in its place; the user taps its Comment
        nets.findViewById(R.id.layoutComment).performClick();
        // The dashboard's container must switch to the comments screen and show the Nets post, not
        // the removed one.
        assertTrue(AppRun.pumpUntil(() -> AddPostTest.container(dashboard) instanceof CommandForPostFragment));
        assertTrue(AppRun.pumpUntil(() -> FeedRun.shows(AddPostTest.container(dashboard).getView(), "Nets moved to Monday")));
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

        // Opening the feed again loads the posts anew; finding the other author's row first proves
        // the list has loaded before the blocked post's absence is checked with a single rowNow.
        Activity again = FeedRun.openFeed("9000000337");
        assertTrue(FeedRun.row(again, "Rain stopped play") != null);
        assertNull(FeedRun.rowNow(again, "Follow me for tips"));
    }
}
