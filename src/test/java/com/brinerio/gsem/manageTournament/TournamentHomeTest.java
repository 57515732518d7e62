package com.brinerio.gsem.manageTournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.onboarding.Screens;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 62: the tournament page's home tab shows the tournament's joined teams from Tournament/get-tournament-details. */
@RunWith(RobolectricTestRunner.class)
public class TournamentHomeTest {

    @Test
    public void homeListsTheTeamsThatJoined() throws Exception {
        JSONObject organiser = AppRun.signIn("9100000620");
        int tournamentId = Hub.tournament(organiser, "Hill Cup");
        Hub.joinWith(AppRun.signIn("9100000621"), tournamentId, "Hill Hawks");
        Screens.dashboard("9100000622");
        Activity page = Hub.page(tournamentId, "player");
        TournamentHomeFrag home = Hub.tab(page, TournamentHomeFrag.class);
        assertTrue("joined teams not listed", AppRun.pumpUntil(() -> home.teams.size() > 0));
        assertEquals("Hill Hawks", home.teams.get(home.teams.size() - 1).getTeamName());
        System.out.println("screen: " + AppRun.describe(page));
    }
}
