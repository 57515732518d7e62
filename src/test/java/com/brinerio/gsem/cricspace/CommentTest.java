/*
 * Opens a post from the feed onto its comment page, CommandForPostFragment, sends or deletes a
 * comment there, and checks the server's post_comments and notifications tables, the page's count
 * text and the feed row. One mobile writes each post through PostActionsTest.postAs and a second
 * comments on it, so author and commenter differ. Both tests wait for the page's own
 * get-post-details loads to finish before typing.
 */
package com.brinerio.gsem.cricspace;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Open a post from the feed and comment on it; the count comes from what was sent. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    @Test
    public void commentSentOnAnOpenedPostIsKeptAndCounted() throws Exception {
        PostActionsTest.postAs("9000000341", "Who is free on Sunday?");
        Activity dashboard = FeedRun.openFeed("9000000342");
        // Baseline count of get-post-details calls; the wait below needs two more than this.
        long seen = FeedRun.calls("CricSpace/get-post-details");
        FeedRun.row(dashboard, "Who is free on Sunday?").findViewById(R.id.layoutComment).performClick();
        assertTrue(AppRun.pumpUntil(() -> AddPostTest.container(dashboard) instanceof CommandForPostFragment));
        assertTrue(AppRun.pumpUntil(() -> FeedRun.shows(AddPostTest.container(dashboard).getView(), "Who is free on Sunday?")));
        // the page loads its comments, then the post's counts again; a user types after that
        AppRun.pumpUntil(() -> FeedRun.calls("CricSpace/get-post-details") >= seen + 2);
        FeedRun.settle();

        ((EditText) AddPostTest.container(dashboard).getView().findViewById(R.id.text_chat_message_comment)).setText("  Count me in  ");
        AddPostTest.container(dashboard).getView().findViewById(R.id.button_chat_message_send).performClick();
        // The text is sent with spaces around it and is expected to be stored without them.
        assertTrue(AppRun.pumpUntil(() -> FeedRun.rows("post_comments").stream().anyMatch(row -> row.optString("COMMENT").equals("Count me in"))));
        assertTrue(AppRun.pumpUntil(() -> FeedRun.shows(AddPostTest.container(dashboard).getView(), "Count me in")));
        // "1 Comments" at once, then "1 Comment" when the post's counts come back (and go to the feed)
        assertTrue(AppRun.pumpUntil(() -> ((TextView) AddPostTest.container(dashboard).getView().findViewById(R.id.txtCommentCount)).getText().toString().equals("1 Comment")));
        // the author hears of it
        assertTrue(FeedRun.rows("notifications").stream().anyMatch(row -> row.optString("MESSAGE").equals("Player 9000000342 commented on your post")));

        dashboard.onBackPressed();
        assertTrue(AppRun.pumpUntil(() -> AddPostTest.container(dashboard) instanceof DashboardFragment));
        // Back on the feed, the post's row is polled until its comment count also reads 1 Comment.
        assertTrue(AppRun.pumpUntil(() -> FeedRun.rowNow(dashboard, "Who is free on Sunday?",
                row -> FeedRun.text(row, R.id.txtCommentCount).equals("1 Comment")) != null));
    }

    @Test
    public void commentPostedOnThePageIsDeletedFromItsMenu() throws Exception {
        PostActionsTest.postAs("9000000343", "Ground booked");
        Activity dashboard = FeedRun.openFeed("9000000344");
        long loads = FeedRun.calls("CricSpace/get-post-details");
        FeedRun.row(dashboard, "Ground booked").findViewById(R.id.layoutComment).performClick();
        assertTrue(AppRun.pumpUntil(() -> AddPostTest.container(dashboard) instanceof CommandForPostFragment));
        // As in the first test, the comments load and the counts reload before the comment is
        // typed.
        AppRun.pumpUntil(() -> FeedRun.calls("CricSpace/get-post-details") >= loads + 2);
        FeedRun.settle();
        ((EditText) AddPostTest.container(dashboard).getView().findViewById(R.id.text_chat_message_comment)).setText("Wrong ground");
        AddPostTest.container(dashboard).getView().findViewById(R.id.button_chat_message_send).performClick();
        assertTrue(AppRun.pumpUntil(() -> FeedRun.shows(AddPostTest.container(dashboard).getView(), "Wrong ground")));
        FeedRun.settle();
        // findViewById returns the first imgOptions under the comments list, which belongs to the
        // new comment, the only one on this post.
        AddPostTest.container(dashboard).getView().findViewById(R.id.first_recycle_view).findViewById(R.id.imgOptions).performClick();
        assertTrue(FeedRun.pickMenuItem("Delete"));
        // The comment row stays in the table with DELETED set, so it is looked up by text and
        // flag.
        assertTrue(AppRun.pumpUntil(() -> FeedRun.rows("post_comments").stream()
                .anyMatch(row -> row.optString("COMMENT").equals("Wrong ground") && row.optBoolean("DELETED"))));
        assertTrue(AppRun.pumpUntil(() -> !FeedRun.shows(AddPostTest.container(dashboard).getView(), "Wrong ground")));
        // The count falls back to 0 once the comment is gone.
        assertTrue(AppRun.pumpUntil(() -> ((TextView) AddPostTest.container(dashboard).getView().findViewById(R.id.txtCommentCount)).getText().toString().equals("0 Comment")));
    }
}
