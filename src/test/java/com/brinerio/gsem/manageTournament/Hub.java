/*
 * Shared set-up for the tournament page tests. tournament posts create-tournament with the
 * organiser's device key and returns the new id, and joinWith creates a team and posts it into a
 * tournament with its captain as the only player. page builds the tournament page from an intent
 * through Robolectric's full setup, and tab waits until a fragment of the asked type, with its
 * view made, turns up anywhere in that page's fragment tree. Tests call tournament first, then
 * page with its id, then tab, since the page loads the tournament named in its intent.
 */
package com.brinerio.gsem.manageTournament;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.SecondaryActivity;
import com.brinerio.gsem.onboarding.Screens;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared set-up of the tournament hub tests: a tournament, a team in it, the hub page as the app opens it. */
final class Hub {
    /**
     * Only static helpers here, so no instances are made.
     */
    private Hub() {
    }

    static int tournament(JSONObject organiser, String name) throws Exception {
        // Six players per team in two groups; the id comes back under XSCData.
        return AppRun.post("Tournament", "create-tournament", new JSONObject().put("DEVICE_KEY", organiser.getString("DEVICE_KEY"))
                .put("NAME", name).put("NO_OF_TEAMS", 4).put("PLAYERS_PER_TEAM", 6).put("NO_OF_OVERS", 6).put("NO_OF_GROUPS", 2)
                .put("START_DATE", "2030-02-10").put("END_DATE", "2030-02-20")).getJSONObject("XSCData").getInt("TOURNAMENT_ID");
    }

    /** A team joins the way the join wizard posts it. */
    static void joinWith(JSONObject captain, int tournamentId, String teamName) throws Exception {
        int teamId = AppRun.post("Team", "create-team", new JSONObject().put("DEVICE_KEY", captain.getString("DEVICE_KEY")).put("TEAM_NAME", teamName)
                .put("ADDRESS", "Hill").put("LATITUDE", 10.0).put("LONGITUDE", 76.3)).getJSONObject("XSCData").getInt("TEAM_ID");
        // The join sends an empty TEAM_NAME and lists its players as objects with a PLAYER_ID,
        // here only the captain.
        AppRun.post("Tournament", "add-tournament-team-players", new JSONObject().put("DEVICE_KEY", captain.getString("DEVICE_KEY"))
                .put("TOURNAMENT_ID", tournamentId).put("TEAM_ID", teamId).put("TEAM_NAME", "")
                .put("PLAYERS", new JSONArray().put(new JSONObject().put("PLAYER_ID", captain.getInt("USER_ID")))));
    }

    /** The tournament page (page_type 10), as the feed's tournament card opens it. */
    static Activity page(int tournamentId, String userType) throws Exception {
        // page_type 10 picks the tournament page, and USER_TYPE decides which of its controls the
        // user gets, such as admin.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondaryActivity.class).putExtra("page_type", 10)
                .putExtra("TOURNAMENT_ID", tournamentId).putExtra("USER_TYPE", userType).putExtra("From", "");
        // setup() takes the activity through create, start and resume before the page is handed
        // back.
        return Robolectric.buildActivity(SecondaryActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T tab(Activity page, Class<T> type) throws Exception {
        final Fragment[] found = new Fragment[1];
        // The one-element array lets the lambda hand out what it found. The wait ends only when
        // the fragment also has a view, so callers can look views up straight away.
        AppRun.pumpUntil(() -> (found[0] = find(Screens.manager(page).getFragments(), type)) != null && found[0].getView() != null);
        // If the wait runs out, this assertion names the missing fragment class.
        assertTrue("tab not shown: " + type.getSimpleName(), found[0] != null);
        // The cast holds because find only returns fragments for which type.isInstance was true.
        return (T) found[0];
    }

    private static Fragment find(java.util.List<Fragment> fragments, Class<?> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) return fragment;
            // The search is depth first and looks at a fragment before its children. It enters a
            // child manager only if the fragment is added, and keeps looking if nothing is found
            // there.
            Fragment inner = fragment.isAdded() ? find(fragment.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
