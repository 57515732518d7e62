package com.brinerio.gsem.tournamentMatch;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.TabbedDashboardActivity;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.tournament.TournamentManageFrag;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** The tournament-match part's way in: an organiser's knock-out tournament on the stand-in, its hub, and taps. */
final class Tm2Run {
    private Tm2Run() {
    }

    /** A signed-in organiser: the PIN set (Tournament/create-password) and the admin flag the PIN check stores. */
    static JSONObject organiser(String mobile) throws Exception {
        JSONObject user = AppRun.signIn(mobile);
        AppRun.post("Tournament", "create-password", new JSONObject().put("DEVICE_KEY", user.getString("DEVICE_KEY")).put("USER_ID", "").put("PIN", "4321"));
        RuntimeEnvironment.getApplication().getSharedPreferences(AppHelper.PREFS_NAME, 0).edit().putBoolean("sp_is_admin", true).apply();
        return user;
    }

    /** A knock-out tournament as the create wizard posts it, with its teams entered by the organiser; answers {ID, GROUND, TEAMS[]}. */
    static JSONObject knockOut(JSONObject user, String name, String... teams) throws Exception {
        return knockOut(user, name, 11, new JSONArray().put(user.getInt("USER_ID")), teams);
    }

    /** The same, with the players per team and the player ids each team enters with. */
    static JSONObject knockOut(JSONObject user, String name, int perTeam, JSONArray players, String... teams) throws Exception {
        JSONArray[] each = new JSONArray[teams.length];
        java.util.Arrays.fill(each, players);
        return knockOut(user, name, perTeam, each, teams);
    }

    /** The same, each team with its own players. */
    static JSONObject knockOut(JSONObject user, String name, int perTeam, JSONArray[] players, String... teams) throws Exception {
        return knockOut(user, name, "10-MAR-2030", "12-MAR-2030", perTeam, players, teams);
    }

    /** The same, played between those dates (dd-MMM-yyyy). */
    static JSONObject knockOut(JSONObject user, String name, String start, String end, int perTeam, JSONArray[] players, String... teams) throws Exception {
        String key = user.getString("DEVICE_KEY");
        int ground = AppRun.post("Ground", "add-ground", new JSONObject().put("DEVICE_KEY", key).put("ADDRESS", name + " Ground")
                .put("LATITUDE", 9.5).put("LONGITUDE", 76.3)).getInt("XSCData");
        int id = AppRun.post("Tournament", "create-tournament", new JSONObject().put("DEVICE_KEY", key).put("NAME", name)
                .put("NO_OF_TEAMS", teams.length).put("PLAYERS_PER_TEAM", perTeam).put("START_DATE", start).put("END_DATE", end)
                .put("NO_OF_OVERS", 10).put("TOURNAMENT_TYPE", 1).put("MATCH_FIXTURE_TYPE", "KnockOut").put("LOCATION_CITY", new JSONArray().put(ground))
                .put("RULE_ID", new JSONArray())).getJSONObject("XSCData").getInt("TOURNAMENT_ID");
        JSONArray ids = new JSONArray();
        for (int t = 0; t < teams.length; t++) {
            String team = teams[t];
            ids.put(AppRun.post("Tournament", "add-tournament-team-details", new JSONObject().put("DEVICE_KEY", key).put("TOURNAMENT_ID", id)
                    .put("TEAM_NAME", team).put("PLAYERS", players[t]))
                    .getJSONObject("XSCData").getInt("TEAM_ID"));
        }
        return new JSONObject().put("ID", id).put("GROUND", ground).put("TEAMS", ids);
    }

    /** An entry-level match the organiser schedules, as the schedule dialog posts it; its MATCH_ID. */
    static int schedule(JSONObject user, JSONObject cup, int teamA, int teamB) throws Exception {
        return AppRun.post("Tournament", "create-tournament-match", new JSONObject().put("DEVICE_KEY", user.getString("DEVICE_KEY"))
                .put("TOURNAMENT_ID", "" + cup.getInt("ID")).put("MATCH_LEVEL", "LEVEL_1").put("GROUND_ID", cup.getInt("GROUND"))
                .put("SCORER", user.getInt("USER_ID")).put("MATCH_DATE", "10-03-2030").put("MATCH_TIME", "10:00")
                .put("TEAM_ID", new JSONArray().put(teamA).put(teamB))).getJSONObject("XSCData").getInt("MATCH_ID");
    }

    static JSONObject match(int matchId) {
        try {
            synchronized (AppRun.server().table("matches")) {
                for (JSONObject m : AppRun.server().table("matches")) if (m.optInt("MATCH_ID") == matchId) return m;
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return null;
    }

    /** From the launcher to the dashboard, and the tournament's hub as the dashboard opens it. */
    static TournamentManageFrag hub(int tournamentId) throws Exception {
        AppRun.launch();
        Activity next = AppRun.next();
        assertTrue("not the dashboard: " + next, next instanceof TabbedDashboardActivity);
        ((TabbedDashboardActivity) next).onEntryFeesSet("" + tournamentId, "admin");
        return find(((FragmentActivity) next).getSupportFragmentManager(), TournamentManageFrag.class);
    }

    /** The hub's tab of that title, picked as a tap on the tab does. */
    static void tab(Fragment hub, String title) throws Exception {
        ViewPager pager = hub.getView().findViewById(R.id.viewpager);
        AppRun.pumpUntil(() -> pager.getAdapter() != null);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (title.contentEquals(pager.getAdapter().getPageTitle(i))) pager.setCurrentItem(i);
        }
        AppRun.pumpUntil(() -> true);
    }

    /** A fragment of the type anywhere under the manager (children included), once it has its view. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) throws Exception {
        final Fragment[] found = new Fragment[1];
        AppRun.pumpUntil(() -> (found[0] = search(manager, type)) != null);
        assertTrue("not shown: " + type.getSimpleName(), found[0] != null);
        return (T) found[0];
    }

    /** A dialog fragment of the type anywhere under the manager, once its dialog is up. */
    @SuppressWarnings("unchecked")
    static <T extends android.support.v4.app.DialogFragment> T dialog(FragmentManager manager, Class<T> type) throws Exception {
        final Fragment[] found = new Fragment[1];
        AppRun.pumpUntil(() -> (found[0] = search(manager, type)) != null);
        assertTrue("not shown: " + type.getSimpleName(), found[0] != null);
        return (T) found[0];
    }

    private static Fragment search(FragmentManager manager, Class<?> type) {
        for (Fragment f : manager.getFragments()) {
            if (f == null) continue;
            if (type.isInstance(f) && (f.getView() != null
                    || (f instanceof android.support.v4.app.DialogFragment && ((android.support.v4.app.DialogFragment) f).getDialog() != null))) return f;
            Fragment inner = f.getHost() == null ? null : search(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The row the list's adapter makes for the position. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Lays the list out and taps its row at the position, as a finger does. */
    static void tapRow(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppRun.pumpUntil(() -> true);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
