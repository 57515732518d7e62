/*
 * Robolectric tests of the profile pages reached from the dashboard: my own profile, an
 * organiser's page, and the followers, following and requests pages they open. Each test first
 * builds its data by posting to server endpoints through AppRun.post and DashRun helpers, then
 * drives the real screens by clicking views and waits with AppRun.pumpUntil for the answers to
 * show. The helpers myProfile, requests, organiserPage and myFollowing chain the taps each test
 * needs. The tests treat the user most recently passed to DashRun.user as the one the app runs as,
 * so that call is repeated or ordered last before a screen opens.
 */
package com.brinerio.gsem.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.MyRequestFragment;
import com.brinerio.gsem.SecondaryActivity;
import com.brinerio.gsem.utils.UserFollowersFragment;
import com.brinerio.gsem.utils.UserFollowingFragment;

import backend.StandInServer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * My profile page from the drawer's profile header: my name, the follows others sent, the
 * join requests waiting for me and the badges I offer.
 */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {

    @Test
    public void myProfileShowsMyFollowersAndTheRequestsWaitingForMe() throws Exception {
        JSONObject me = DashRun.user("9610000041", "Prakash Reddy");
        int teamId = DashRun.team(me, "Hilltop Heroes");
        JSONObject fan = DashRun.user("9610000042", "Gaurav Sen");
        AppRun.post("Connections", "update-following", new JSONObject().put("DEVICE_KEY", fan.getString("DEVICE_KEY"))
                .put("TYPE", "PLAYER").put("REFERENCE_ID", me.getInt("USER_ID")).put("IS_FOLLOW", "1"));
        AppRun.post("Team", "send-request", new JSONObject().put("DEVICE_KEY", fan.getString("DEVICE_KEY")).put("TEAM_ID", teamId));
        DashRun.user("9610000041", "Prakash Reddy");
        // a badge I offer for quick matches, kept as the badge sheet sends it
        AppRun.post("Users", "update-user-badge", new JSONObject().put("DEVICE_KEY", me.getString("DEVICE_KEY")).put("BADGES", new JSONArray()
                .put(new JSONObject().put("BADGE_ID", AppRun.server().table("badges").get(0).getString("BADGE_ID")).put("AMOUNT", "200"))));

        MyProfileFragment profile = myProfile("Prakash Reddy");
        // One follower from the fan's follow, none followed by me, and one waiting request from
        // the fan's join request.
        assertEquals("1", profile.txtFollowers.getText().toString());
        assertEquals("0", profile.txtFollowing.getText().toString());
        assertEquals("1", profile.notificationsCount.getText().toString());
        // The badges arrive after the name, so the test waits for the one badge posted above
        // rather than reading the list at once.
        assertTrue(AppRun.pumpUntil(() -> profile.badges.size() == 1));
        assertEquals(View.VISIBLE, profile.badgeCard.getVisibility());

        // the count opens the requests page, which lists the stored join request
        View request = DashRun.row(requests(profile), 0);
        assertEquals("Gaurav Sen wants to join Hilltop Heroes", DashRun.text(request, R.id.requestName));
    }

    /** My profile page, from the drawer's profile header, once it shows my name. */
    static MyProfileFragment myProfile(String name) throws Exception {
        // The profile button sits in the drawer's first header view, not in its menu.
        Activity dashboard = DashRun.dashboard();
        NavigationView drawer = dashboard.findViewById(R.id.nav_view);
        drawer.getHeaderView(0).findViewById(R.id.my_profile).performClick();
        Activity next = DashRun.next();
        // The message names the activity actually opened, so a wrong screen is visible in the
        // failure.
        assertTrue("opened " + next, next instanceof SecondaryActivity);
        MyProfileFragment profile = DashRun.shown((FragmentActivity) next, MyProfileFragment.class);
        // The fragment is shown before its data arrives, so the helper waits until the name text
        // matches before handing it back.
        assertTrue(AppRun.pumpUntil(() -> name.equals(profile.textPlayerName.getText().toString())));
        return profile;
    }

    /** The requests page the profile's request count opens: its list of requests received. */
    static RecyclerView requests(MyProfileFragment profile) throws Exception {
        // downMenuBtn is the request count's button; the requests page opens in the same activity.
        profile.getView().findViewById(R.id.downMenuBtn).performClick();
        MyRequestFragment requests = DashRun.shown(profile.getActivity(), MyRequestFragment.class);
        return requests.getView().findViewById(R.id.playerReceivedRecyclerView);
    }

    @Test
    public void aPlayerPickedForAChallengeTakesPartFromTheRequestsPage() throws Exception {
        // The host's open match of four a side is the one the captain's team takes interest in.
        int matchId = OpenMatchTest.openMatch("9610000091", "Kiran Bose", "Bose Bulls", 4);
        JSONObject captain = DashRun.user("9610000092", "Manoj Iyer");
        int teamId = DashRun.team(captain, "Iyer Invincibles");
        JSONObject me = DashRun.user("9610000093", "Deepak Rao");
        // The captain names both himself and me as players, which gives me a request to take part.
        AppRun.post("Match", "interest-match", new JSONObject().put("DEVICE_KEY", captain.getString("DEVICE_KEY")).put("MATCH_ID", matchId)
                .put("TEAM_ID", teamId).put("PLAYERS", new JSONArray().put(captain.getInt("USER_ID")).put(me.getInt("USER_ID"))));
        DashRun.user("9610000093", "Deepak Rao");

        RecyclerView list = requests(myProfile("Deepak Rao"));
        View request = DashRun.row(list, 0);
        assertEquals("Iyer Invincibles picked you to play its challenge", DashRun.text(request, R.id.requestName));
        request.findViewById(R.id.acceptRequest).performClick();
        // Accepting asks for confirmation; the latest alert dialog's positive button gives it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The accepted request leaves the received list, so the adapter drops to zero rows.
        assertTrue(AppRun.pumpUntil(() -> list.getAdapter().getItemCount() == 0));
        JSONObject interest = null;
        // The last row for this match wins; if there is none, interest stays null and the next
        // line throws, failing the test.
        for (JSONObject row : AppRun.server().table("match_interests")) if (row.getInt("MATCH_ID") == matchId) interest = row;
        assertEquals("[" + me.getInt("USER_ID") + "]", interest.getJSONArray("ACCEPTED").toString());
    }

    @Test
    public void tappingMyFollowersListsWhoFollowsMe() throws Exception {
        JSONObject me = DashRun.user("9610000043", "Lokesh Verma");
        JSONObject fan = DashRun.user("9610000044", "Bharat Singh");
        AppRun.post("Connections", "update-following", new JSONObject().put("DEVICE_KEY", fan.getString("DEVICE_KEY"))
                .put("TYPE", "PLAYER").put("REFERENCE_ID", me.getInt("USER_ID")).put("IS_FOLLOW", "1"));
        DashRun.user("9610000043", "Lokesh Verma");
        // This test opens the profile by hand rather than through myProfile, keeping the activity
        // as page so Back can be pressed on it later.
        Activity dashboard = DashRun.dashboard();
        NavigationView drawer = dashboard.findViewById(R.id.nav_view);
        drawer.getHeaderView(0).findViewById(R.id.my_profile).performClick();
        FragmentActivity page = (FragmentActivity) DashRun.next();
        MyProfileFragment profile = DashRun.shown(page, MyProfileFragment.class);
        // The count comes from the server after the page opens, so the test waits for "1" before
        // tapping it.
        assertTrue(AppRun.pumpUntil(() -> "1".equals(profile.txtFollowers.getText().toString())));

        // The followers page replaces the profile in the same activity, so it is looked up in
        // page.
        profile.textFollowers.performClick();
        UserFollowersFragment followers = DashRun.shown(page, UserFollowersFragment.class);
        View row = DashRun.row(followers.getView().findViewById(R.id.recyclerForMyFollowers), 0);
        assertEquals("Bharat Singh", DashRun.text(row, R.id.user_name));

        // Back brings the profile page again, its teams part in place
        page.onBackPressed();
        // Back shows a new profile fragment, looked up again instead of reusing the old reference.
        MyProfileFragment again = DashRun.shown(page, MyProfileFragment.class);
        // The teams part is a child fragment added later, so the test waits for it to be found in
        // profileteams.
        assertTrue(AppRun.pumpUntil(() -> again.getChildFragmentManager().findFragmentById(R.id.profileteams) != null));
    }

    /** The organiser page, from the dashboard's organiser button. */
    static MyProfileFragment organiserPage() throws Exception {
        Activity dashboard = DashRun.dashboard();
        // adminProfile is a button on the dashboard itself, unlike my profile which is in the
        // drawer header.
        dashboard.findViewById(R.id.adminProfile).performClick();
        return DashRun.shown((FragmentActivity) DashRun.next(), MyProfileFragment.class);
    }

    @Test
    public void followingTheOrganiserFromTheOrganiserPageCountsTheFollow() throws Exception {
        JSONObject organiser = DashRun.user("9610000045", "Cricket Club Admin");
        AppRun.post("Tournament", "create-password", new JSONObject().put("DEVICE_KEY", organiser.getString("DEVICE_KEY")).put("PIN", "2468"));
        JSONObject me = DashRun.user("9610000046", "Naveen Kumar");
        MyProfileFragment profile = organiserPage();
        // The button text comes after the page's data loads, so "Follow" is the sign that loading
        // is done.
        assertTrue(AppRun.pumpUntil(() -> "Follow".equals(profile.btnFollow.getText().toString())));
        // The count is read rather than assumed zero, since the page may show an admin other than
        // the one made above.
        int before = Integer.parseInt(profile.txtFollowers.getText().toString());

        profile.btnFollow.performClick();
        assertTrue(AppRun.pumpUntil(() -> "Unfollow".equals(profile.btnFollow.getText().toString())));
        assertEquals(String.valueOf(before + 1), profile.txtFollowers.getText().toString());
        // The follow is checked against the id the page shows, as a PLAYER row, not against the
        // organiser created in this test.
        JSONObject followed = new JSONObject().put("USER_ID", profile.referenceId);
        assertTrue(DashboardActionsView.follows(AppRun.server(), me, "PLAYER", followed));
    }

    @Test
    public void theOrganisersFollowingListOffersMeNoUnfollow() throws Exception {
        JSONObject admin = DashRun.user("9610000047", "Club Secretary");
        AppRun.post("Tournament", "create-password", new JSONObject().put("DEVICE_KEY", admin.getString("DEVICE_KEY")).put("PIN", "1357"));
        JSONObject fan = DashRun.user("9610000048", "Rohit Das");
        JSONObject me = DashRun.user("9610000049", "Sunil Joshi");
        // the organiser the page shows (the app's first admin) follows a player
        int organiserId = AppRun.post("Player", "get-client-app-detail", new JSONObject().put("DEVICE_KEY", me.getString("DEVICE_KEY")))
                .getJSONObject("XSCData").getInt("USER_ID");
        // The organiser's own device key, taken from the server's users map, lets the follow be
        // posted as that organiser.
        AppRun.post("Connections", "update-following", new JSONObject().put("DEVICE_KEY", AppRun.server().users.get(organiserId).getString("DEVICE_KEY"))
                .put("TYPE", "PLAYER").put("REFERENCE_ID", fan.getInt("USER_ID")).put("IS_FOLLOW", "1"));
        MyProfileFragment profile = organiserPage();
        // Both checks are needed: the page must show that organiser and its following count must
        // have loaded as non-zero.
        assertTrue(AppRun.pumpUntil(() -> profile.referenceId == organiserId && !"0".equals(profile.txtFollowing.getText().toString())));

        profile.textFollowing.performClick();
        UserFollowingFragment following = DashRun.shown(profile.getActivity(), UserFollowingFragment.class);
        RecyclerView list = following.getView().findViewById(R.id.recyclerForMyFollowing);
        // Its row is unused; the call only has the list show its first row before the loop reads
        // the children.
        DashRun.row(list, 0);
        // getChildCount covers only the rows laid out, and each of them must hide the unfollow
        // button.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(View.GONE, list.getChildAt(i).findViewById(R.id.un_follow_btn).getVisibility());
        }
    }

    /** Two players unfollowed in quick succession from my following list: the answers drop those two rows. */
    @Test
    public void unfollowingTwoPlayersQuicklyDropsThoseTwoRows() throws Exception {
        String[] names = {"Vijay Pillai", "Sanjay Nair", "Arjun Das"};
        JSONObject[] players = new JSONObject[3];
        // Each player gets the shared prefix with 1, 2 or 3 added, so the three mobiles differ.
        for (int i = 0; i < 3; i++) players[i] = DashRun.user("961000015" + (i + 1), names[i]);
        // myFollowing creates me after the players, so the app runs as me and follows all three.
        RecyclerView list = myFollowing("9610000150", "Ajay Menon", players);
        View first = DashRun.row(list, 0), second = DashRun.row(list, 1);
        // The third row's name is kept to check that it alone survives the two unfollows.
        String kept = DashRun.text(DashRun.row(list, 2), R.id.user_name);

        // the server answers each unfollow only when let, the first one asked first
        StandInServer.Action served = AppRun.served("Connections/update-following");
        CountDownLatch answerFirst = new CountDownLatch(1), answerSecond = new CountDownLatch(1);
        AtomicInteger asked = new AtomicInteger();
        // The first call waits on answerFirst and every later call on answerSecond; await gives up
        // after ten seconds either way, then the saved handler answers.
        AppRun.server().register("Connections/update-following", call -> {
            (asked.getAndIncrement() == 0 ? answerFirst : answerSecond).await(10, TimeUnit.SECONDS);
            return served.handle(call);
        });
        try {
            first.findViewById(R.id.un_follow_btn).performClick();
            // Waiting for the first row's loader makes sure the first unfollow has gone out before
            // the second click.
            AppRun.pumpUntil(() -> first.findViewById(R.id.unFollowLoader).getVisibility() == View.VISIBLE);
            second.findViewById(R.id.un_follow_btn).performClick();
            answerFirst.countDown();
            // Only the first answer is let through, so the list must drop from three rows to two
            // before the second one is released.
            AppRun.pumpUntil(() -> list.getAdapter().getItemCount() == 2);
            answerSecond.countDown();
            AppRun.pumpUntil(() -> list.getAdapter().getItemCount() == 1);
            assertEquals(kept, DashRun.text(DashRun.row(list, 0), R.id.user_name));
        } finally {
            answerFirst.countDown();
            answerSecond.countDown();
            AppRun.server().register("Connections/update-following", served);
        }
    }

    /** 21 players I follow come ten a page: scrolling to the end of each page fetches the next, the third too. */
    @Test
    public void scrollingToTheEndOfMyFollowingListLoadsEveryPage() throws Exception {
        JSONObject[] players = new JSONObject[21];
        // The mobiles end in 10 to 30, giving 21 distinct users named Player 1 to Player 21.
        for (int i = 0; i < players.length; i++) players[i] = DashRun.user("96100002" + (10 + i), "Player " + (i + 1));
        RecyclerView list = myFollowing("9610000200", "Ravi Shankar", players);
        assertTrue(AppRun.pumpUntil(() -> {
            // Each poll scrolls to the last row now held, which asks for the next page; with ten a
            // page, 21 needs three fetches, the third bringing one row.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() == 21;
        }));
    }

    /** My following list, from my profile's following count, once I (mobile, name) follow each of the players. */
    private static RecyclerView myFollowing(String mobile, String name, JSONObject... players) throws Exception {
        // Created after the players passed in, so the app runs as this user.
        JSONObject me = DashRun.user(mobile, name);
        for (JSONObject player : players) {
            AppRun.post("Connections", "update-following", new JSONObject().put("DEVICE_KEY", me.getString("DEVICE_KEY"))
                    .put("TYPE", "PLAYER").put("REFERENCE_ID", player.getInt("USER_ID")).put("IS_FOLLOW", "1"));
        }
        MyProfileFragment profile = myProfile(name);
        // The following count must equal the number of players, for example "3", before the count
        // is tapped.
        assertTrue(AppRun.pumpUntil(() -> String.valueOf(players.length).equals(profile.txtFollowing.getText().toString())));
        profile.textFollowing.performClick();
        UserFollowingFragment following = DashRun.shown(profile.getActivity(), UserFollowingFragment.class);
        return following.getView().findViewById(R.id.recyclerForMyFollowing);
    }
}
