package com.brinerio.gsem.cricspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.TabbedDashboardActivity;

import backend.StandInServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The feed is the first screen after sign-in and lists the posts others sent. */
@RunWith(RobolectricTestRunner.class)
public class FeedReadTest {

    @Test
    public void signedInUserSeesOthersPostsInTheFeed() throws Exception {
        // The other user signs in first so the post carries their DEVICE_KEY; openFeed signs the
        // viewer in last, which makes the viewer the app's user.
        JSONObject other = AppRun.signIn("9000000301");
        AppRun.post("CricSpace", "add-post", new JSONObject().put("DEVICE_KEY", other.getString("DEVICE_KEY")).put("POST", "Nets at six tomorrow"));
        Activity dashboard = FeedRun.openFeed("9000000302");
        assertTrue(dashboard instanceof TabbedDashboardActivity);
        View row = FeedRun.row(dashboard, "Nets at six tomorrow");
        assertNotNull("the feed shows no row with the post", row);
        assertEquals("Player 9000000301", FeedRun.text(row, R.id.txtUserName));
        assertEquals("0 Four", FeedRun.text(row, R.id.txtFourCount));
        assertEquals("0 Comment", FeedRun.text(row, R.id.txtCommentCount));
    }

    @Test
    public void badgeCountsTheUnreadNotificationsOfLikesAndComments() throws Exception {
        JSONObject author = AppRun.signIn("9000000303");
        // The add-post answer carries the new POST_ID under XSCData; the like and the comment
        // below both need it.
        int postId = AppRun.post("CricSpace", "add-post", new JSONObject().put("DEVICE_KEY", author.getString("DEVICE_KEY")).put("POST", "Team photo"))
                .getJSONObject("XSCData").getInt("POST_ID");
        JSONObject fan = AppRun.signIn("9000000304");
        // FOUR set to 1 sends a four-type like; with the comment below, the author gets two
        // notifications, which is the 2 the badge must show.
        AppRun.post("CricSpace", "add-post-like", new JSONObject().put("DEVICE_KEY", fan.getString("DEVICE_KEY")).put("POST_ID", postId).put("FOUR", 1));
        AppRun.post("CricSpace", "add-comments-for-post", new JSONObject().put("DEVICE_KEY", fan.getString("DEVICE_KEY")).put("POST_ID", postId).put("COMMENT", "Great"));

        // The author opens the feed, so the badge counts their notifications.
        Activity dashboard = FeedRun.openFeed("9000000303");
        TextView badge = dashboard.findViewById(R.id.container_new).findViewById(R.id.notificationCount);
        // The badge is filled only once the notification answer arrives, so the test pumps until
        // it is visible and reads 2 instead of checking once.
        assertTrue(AppRun.pumpUntil(() -> badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals("2")));
    }

    @Test
    public void postWhoseUserStatusComesNullStillShowsItsComments() throws Exception {
        JSONObject author = AppRun.signIn("9000000395");
        int postId = AppRun.post("CricSpace", "add-post", new JSONObject().put("DEVICE_KEY", author.getString("DEVICE_KEY")).put("POST", "Kit list"))
                .getJSONObject("XSCData").getInt("POST_ID");
        AppRun.post("CricSpace", "add-comments-for-post", new JSONObject().put("DEVICE_KEY", author.getString("DEVICE_KEY")).put("POST_ID", postId).put("COMMENT", "Bring pads"));
        // the server sends the viewer's status as a JSON null
        StandInServer.Action feed = AppRun.served("CricSpace/get-all-posts");
        FeedRun.server().register("CricSpace/get-all-posts", call -> {
            JSONObject data = (JSONObject) feed.handle(call);
            // Every post in the answer gets USER_STATUS set to JSON null, so the Kit list card is
            // drawn from a null status.
            for (int i = 0; i < data.getJSONArray("POST").length(); i++) data.getJSONArray("POST").getJSONObject(i).put("USER_STATUS", JSONObject.NULL);
            return data;
        });
        try {
            Activity dashboard = FeedRun.openFeed("9000000396");
            // Tapping the card's comment area should expand its comments in place.
            FeedRun.row(dashboard, "Kit list").findViewById(R.id.layoutComment).performClick();
            // The check makes rowNow skip a recycled row that shows the post but not yet its
            // comment.
            assertTrue(AppRun.pumpUntil(() -> FeedRun.rowNow(dashboard, "Kit list", row -> FeedRun.shows(row, "Bring pads")) != null));
        } finally {
            FeedRun.server().register("CricSpace/get-all-posts", feed);
        }
    }

    @Test
    public void linkToAPageWithoutAPictureIsNotFetchedOverAndOver() throws Exception {
        // Counts every request the local page server answers, from its own thread, hence the
        // atomic counter.
        java.util.concurrent.atomic.AtomicInteger fetches = new java.util.concurrent.atomic.AtomicInteger();
        // Port 0 lets the system pick a free port, which getAddress reads back for the link in the
        // post.
        com.sun.net.httpserver.HttpServer page = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        page.createContext("/", exchange -> {
            fetches.incrementAndGet();
            // The page has a title but no image, the case where the card finds no picture to show.
            byte[] body = "<html><head><title>Fixtures</title></head><body>No pictures yet</body></html>".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        page.start();
        try {
            // The link sits on the post's second line; the card fetches the page to build its
            // preview.
            PostActionsTest.postAs("9000000404", "Fixtures out\nhttp://127.0.0.1:" + page.getAddress().getPort() + "/fixtures");
            Activity dashboard = FeedRun.openFeed("9000000405");
            FeedRun.row(dashboard, "Fixtures out");
            // The first settle lets the preview fetches the feed starts on its own finish, and
            // seen records how many there were.
            FeedRun.settle();
            int seen = fetches.get();
            // the user only looks at the post
            FeedRun.settle();
            // A second settle with no user action must add no further fetches.
            assertEquals(seen, fetches.get());
        } finally {
            page.stop(0);
        }
    }

    @Test
    public void shrugInAPhotoPostStaysWholeWhenTheCardIsRedrawn() throws Exception {
        // a post with a photo goes out through AppHelper.encodeText, as the server then keeps it
        PostActionsTest.postAs("9000000406", com.brinerio.gsem.helpers.AppHelper.encodeText("Rain again \u00af\\_(\u30c4)_/\u00af"));
        Activity dashboard = FeedRun.openFeed("9000000407");
        // Tapping Six makes the card redraw with a new count.
        FeedRun.row(dashboard, "Rain again").findViewById(R.id.imgSix).performClick();
        // Waiting for "1 Six" proves the redraw happened before the post text is read.
        assertTrue(AppRun.pumpUntil(() -> "1 Six".equals(FeedRun.text(FeedRun.rowNow(dashboard, "Rain again"), R.id.txtSixCount))));
        // The redrawn card must show the plain shrug text, not the encoded form that was posted.
        assertEquals("Rain again \u00af\\_(\u30c4)_/\u00af", FeedRun.text(FeedRun.rowNow(dashboard, "Rain again"), R.id.txtPostContent));
    }
}
