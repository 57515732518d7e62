package com.brinerio.gsem.tournament;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.TabbedDashboardActivity;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowToast;

/** The tournament part's way in: an organiser on the stand-in, the dashboard, steps and taps. */
public final class TRun {
    private TRun() {
    }

    /** A user signed in who set the organiser PIN (Tournament/create-password), as an admin user is. */
    static JSONObject organiser(String mobile) throws Exception {
        JSONObject user = AppRun.signIn(mobile);
        AppRun.post("Tournament", "create-password", new JSONObject().put("DEVICE_KEY", user.getString("DEVICE_KEY")).put("USER_ID", "").put("PIN", "4321"));
        return user;
    }

    /** From the launcher to the dashboard. */
    static TabbedDashboardActivity dashboard() throws Exception {
        AppRun.launch();
        Activity next = AppRun.next();
        assertTrue("not the dashboard: " + next, next instanceof TabbedDashboardActivity);
        return (TabbedDashboardActivity) next;
    }

    /** A tournament the user creates, as the wizard posts it (the multipart fields, without a logo). */
    static int tournament(JSONObject user, String name, int teams, double lat, double lng) throws Exception {
        return tournament(user, name, teams, lat, lng, "KnockOut");
    }

    static int tournament(JSONObject user, String name, int teams, double lat, double lng, String fixture) throws Exception {
        int ground = AppRun.post("Ground", "add-ground", new JSONObject().put("DEVICE_KEY", user.getString("DEVICE_KEY"))
                .put("ADDRESS", name + " Ground").put("LATITUDE", lat).put("LONGITUDE", lng)).getInt("XSCData");
        return AppRun.post("Tournament", "create-tournament", new JSONObject().put("DEVICE_KEY", user.getString("DEVICE_KEY"))
                .put("NAME", name).put("NO_OF_TEAMS", teams).put("PLAYERS_PER_TEAM", 11).put("START_DATE", "10-MAR-2030")
                .put("END_DATE", "12-MAR-2030").put("NO_OF_OVERS", 10).put("TOURNAMENT_TYPE", 1).put("MATCH_FIXTURE_TYPE", fixture)
                .put("LOCATION_CITY", new org.json.JSONArray().put(ground)).put("RULE_ID", new org.json.JSONArray()
                        .put(new JSONObject().put("RULE_ID", 3).put("MATCH_RULE_OPTION_ID", 31)).put(new JSONObject().put("RULE_ID", 6).put("ADDL_INFO", "Tape ball only"))))
                .getJSONObject("XSCData").getInt("TOURNAMENT_ID");
    }

    /** A team the user creates, as the create-team step posts it. */
    static int team(JSONObject user, String name) throws Exception {
        return AppRun.post("Team", "create-team", new JSONObject().put("DEVICE_KEY", user.getString("DEVICE_KEY")).put("TEAM_NAME", name)
                .put("ADDRESS", "Kochi").put("LATITUDE", 9.9).put("LONGITUDE", 76.2)).getJSONObject("XSCData").getInt("TEAM_ID");
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(FragmentManager manager, String tag, Class<T> type) throws Exception {
        final Fragment[] found = new Fragment[1];
        AppRun.pumpUntil(() -> type.isInstance(found[0] = manager.findFragmentByTag(tag)) && found[0].getView() != null);
        assertTrue("not shown: " + type.getSimpleName() + " (found " + found[0] + ")", type.isInstance(found[0]));
        return (T) found[0];
    }

    /** A fragment of the type anywhere under the manager (children included), once it has its view. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) throws Exception {
        final Fragment[] found = new Fragment[1];
        AppRun.pumpUntil(() -> (found[0] = search(manager, type)) != null);
        assertTrue("not shown: " + type.getSimpleName(), found[0] != null);
        return (T) found[0];
    }

    public static Fragment search(FragmentManager manager, Class<?> type) {
        for (Fragment f : manager.getFragments()) {
            if (f == null) continue;
            if (type.isInstance(f) && f.getView() != null) return f;
            Fragment inner = f.getHost() == null ? null : search(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The page a host shows in its container, once it is that page and has its view. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T step(Fragment host, Class<T> type) throws Exception {
        final Fragment[] found = new Fragment[1];
        AppRun.pumpUntil(() -> type.isInstance(found[0] = host.getChildFragmentManager().findFragmentById(R.id.container))
                && found[0].getView() != null);
        assertTrue("page not shown: " + type.getSimpleName() + " (found " + found[0] + ")", type.isInstance(found[0]));
        return (T) found[0];
    }

    static View view(Fragment fragment, int id) {
        View view = fragment.getView().findViewById(id);
        assertTrue("no view " + id + " in " + fragment, view != null);
        return view;
    }

    static void type(Fragment fragment, int id, String text) {
        ((TextView) view(fragment, id)).setText(text);
    }

    static void tap(Fragment fragment, int id) throws Exception {
        view(fragment, id).performClick();
        AppRun.pumpUntil(() -> true);
    }

    static void pick(Fragment fragment, int id, int position) throws Exception {
        ((Spinner) view(fragment, id)).setSelection(position);
        AppRun.pumpUntil(() -> true);
    }

    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ShadowToast.getTextOfLatestToast();
    }

    /** Lays the list out and taps its row (or the row's view with that id) at the position. */
    static void tapRow(RecyclerView list, int position, int id) throws Exception {
        View row = row(list, position);
        (id == 0 ? row : row.findViewById(id)).performClick();
        AppRun.pumpUntil(() -> true);
    }

    /** The list laid out, and its row at the position. */
    static View row(RecyclerView list, int position) throws Exception {
        AppRun.pumpUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row the list's adapter makes for the position (for rows a narrow screen doesn't lay out). */
    @SuppressWarnings("unchecked")
    static View bound(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static FragmentManager manager(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager();
    }
}
