package com.brinerio.gsem.dashboard;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.TabbedDashboardActivity;
import com.brinerio.dya.R;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** The dashboard part's way in: users on the stand-in, the dashboard, the feed's search button. */
final class DashRun {
    private DashRun() {
    }

    /** A user signed in on the stand-in under a name; the last one signed in is the app's user. */
    static JSONObject user(String mobile, String name) throws Exception {
        JSONObject user = AppRun.signIn(mobile);
        user.put("FULL_NAME", name);
        return user;
    }

    /** A team that the user creates, as the create-team step posts it. */
    static int team(JSONObject user, String name) throws Exception {
        JSONObject answer = AppRun.post("Team", "create-team", new JSONObject().put("DEVICE_KEY", user.getString("DEVICE_KEY")).put("TEAM_NAME", name));
        return answer.getJSONObject("XSCData").getInt("TEAM_ID");
    }

    /** From the launcher to the dashboard. */
    static Activity dashboard() throws Exception {
        AppRun.launch();
        Activity dashboard = AppRun.next();
        assertTrue(dashboard instanceof TabbedDashboardActivity);
        return dashboard;
    }

    /** The feed's search button, and the search screen it opens. */
    static SearchActivity search(Activity dashboard) throws Exception {
        assertTrue("the feed shows no search button", AppRun.pumpUntil(() -> dashboard.findViewById(R.id.searchDetails) != null));
        dashboard.findViewById(R.id.searchDetails).performClick();
        Activity next = AppRun.next();
        assertTrue("search did not open: " + next, next instanceof SearchActivity);
        return (SearchActivity) next;
    }

    /**
     * The next screen the app starts, as AppRun.next() starts it; intents for other apps (no
     * component) that the screens started before it are passed over.
     */
    static Activity next() throws Exception {
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null && started.getComponent() == null) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return AppRun.next();
    }

    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) throws InterruptedException {
        final Object[] found = new Object[1];
        AppRun.pumpUntil(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment)) found[0] = fragment;
            }
            return found[0] != null;
        });
        assertNotNull(type.getSimpleName() + " not shown", found[0]);
        return type.cast(found[0]);
    }

    /** The texts of a list row once the list shows it. */
    static View row(RecyclerView list, int position) throws InterruptedException {
        AppRun.pumpUntil(() -> list.getLayoutManager() != null && list.getLayoutManager().findViewByPosition(position) != null);
        View row = list.getLayoutManager() == null ? null : list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position + " not shown", row);
        return row;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
