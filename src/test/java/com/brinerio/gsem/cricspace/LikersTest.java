package com.brinerio.gsem.cricspace;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.SecondaryActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The likers of a post, from the card's count, and following one of them. */
@RunWith(RobolectricTestRunner.class)
public class LikersTest {

    @Test
    public void sixCountOpensItsLikersAndOneIsFollowed() throws Exception {
        PostActionsTest.postAs("9000000351", "Hat-trick today");
        JSONObject fan = AppRun.signIn("9000000352");
        int postId = FeedRun.rows("posts").stream().filter(post -> post.optString("POST").equals("Hat-trick today")).findFirst().get().getInt("POST_ID");
        // SIX set to 1 with FOUR and WICKET at 0 makes a six-type like only, so the fan is listed
        // under the six count.
        AppRun.post("CricSpace", "add-post-like", new JSONObject().put("DEVICE_KEY", fan.getString("DEVICE_KEY")).put("POST_ID", postId).put("SIX", 1).put("FOUR", 0).put("WICKET", 0));

        Activity dashboard = FeedRun.openFeed("9000000353");
        FeedRun.row(dashboard, "Hat-trick today").findViewById(R.id.txtSixCount).performClick();
        Activity likers = AppRun.next();
        assertTrue(likers instanceof SecondaryActivity);
        // the list asks for its page again once laid out (its scroll listener); both answers first
        AppRun.pumpUntil(() -> FeedRun.calls("CricSpace/get-post-players-likes-list") == 2);
        // Lets any answer still on its way arrive before the list is checked for the fan.
        FeedRun.settle();
        assertTrue(AppRun.pumpUntil(() -> FeedRun.shows(likers.getWindow().getDecorView(), "Player 9000000352")));

        // The post has only the fan as a liker, so this follow button is the fan's.
        View follow = likers.findViewById(R.id.follow_btn);
        assertNotNull(follow);
        follow.performClick();
        // The follow is stored with the fan's USER_ID as REFERENCE_ID and TYPE PLAYER.
        assertTrue(AppRun.pumpUntil(() -> FeedRun.rows("follows").stream()
                .anyMatch(row -> row.optInt("REFERENCE_ID") == fan.optInt("USER_ID") && row.optString("TYPE").equals("PLAYER"))));
        // After the follow the row swaps to its un-follow button.
        assertTrue(AppRun.pumpUntil(() -> likers.findViewById(R.id.un_follow_btn).getVisibility() == View.VISIBLE));
    }

    /** 21 likers come ten a page: scrolling to the end of each page fetches the next, the third too. */
    @Test
    public void scrollingToTheEndLoadsEveryPageOfLikers() throws Exception {
        PostActionsTest.postAs("9000452100", "Ton at the park");
        int postId = FeedRun.rows("posts").stream().filter(post -> post.optString("POST").equals("Ton at the park")).findFirst().get().getInt("POST_ID");
        // The mobiles run "90004521" plus 11 to 31, giving 21 distinct ten-digit users, each
        // liking once.
        for (int i = 1; i <= 21; i++) {
            JSONObject fan = AppRun.signIn("90004521" + (10 + i));
            AppRun.post("CricSpace", "add-post-like", new JSONObject().put("DEVICE_KEY", fan.getString("DEVICE_KEY")).put("POST_ID", postId).put("SIX", 1).put("FOUR", 0).put("WICKET", 0));
        }

        Activity dashboard = FeedRun.openFeed("9000452101");
        FeedRun.row(dashboard, "Ton at the park").findViewById(R.id.txtSixCount).performClick();
        Activity likers = AppRun.next();
        RecyclerView list = likers.findViewById(R.id.list_user);
        // Each pump scrolls to the last item, which makes the list ask for its next page; the
        // count goes 10, then 20, then 21, and the wait passes only once the third, partial page
        // is in.
        assertTrue(AppRun.pumpUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() == 21;
        }));
    }
}
