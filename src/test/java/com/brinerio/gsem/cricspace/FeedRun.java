package com.brinerio.gsem.cricspace;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brinerio.dya.R;
import backend.StandInServer;

import com.brinerio.gsem.AppRun;

import org.robolectric.RuntimeEnvironment;

/** The feed helper of the cricspace tests: reach the feed as a signed-in user, find its rows. */
public final class FeedRun {
    private FeedRun() {
    }

    /** Signs the user in and starts the app; the splash routes to the dashboard with the feed. */
    static Activity openFeed(String mobile) throws Exception {
        AppRun.signIn(mobile);
        freshBroadcasts();
        // screens an earlier run asked for are not this run's
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        AppRun.launch();
        Activity dashboard = AppRun.next();
        AppRun.pumpUntil(() -> feedList(dashboard) != null && feedList(dashboard).getAdapter() != null);
        // the feed's location permission prompt is no screen of the app's
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return dashboard;
    }

    /**
     * LocalBroadcastManager keeps one static instance bound to the first test's application and
     * main looper; Robolectric doesn't reset a library's statics, so each run starts a new one.
     */
    static void freshBroadcasts() throws Exception {
        java.lang.reflect.Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** How many times the app has posted the Module/action so far. */
    static long calls(String action) {
        return copy(server().calls).stream().filter(call -> call.equals(action)).count();
    }

    /** The stand-in's rows of a table, copied under its lock (its threads add rows meanwhile). */
    static java.util.List<org.json.JSONObject> rows(String table) {
        return copy(server().table(table));
    }

    static <T> java.util.List<T> copy(java.util.List<T> list) {
        synchronized (list) {
            return new java.util.ArrayList<>(list);
        }
    }

    static StandInServer server() {
        try {
            return AppRun.server();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets answers already on their way arrive (a second of the looper and the network threads). */
    static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 1000;
        AppRun.pumpUntil(() -> System.currentTimeMillis() > end);
    }

    static RecyclerView feedList(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /** Scrolls the feed (as a user does) until a row showing the text is laid out, and returns that row. */
    static View row(Activity activity, String text) throws InterruptedException {
        View[] found = new View[1];
        AppRun.pumpUntil(() -> (found[0] = rowNow(activity, text)) != null);
        return found[0];
    }

    /** The laid-out row showing the text, as the feed stands now (null if none); scrolls through the list once. */
    static View rowNow(Activity activity, String text) {
        return rowNow(activity, text, row -> true);
    }

    /** The laid-out row showing the text that also passes the check (a row on its way out may still show old values). */
    static View rowNow(Activity activity, String text, java.util.function.Predicate<View> check) {
        RecyclerView list = feedList(activity);
        for (int position = 0; list != null && list.getAdapter() != null && position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text) && check.test(list.getChildAt(i))) return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Whether a shown view in the tree has the text. */
    static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Taps the item with the title in the popup menu on top (the support PopupMenu shows a list window). */
    static boolean pickMenuItem(String title) throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        java.util.List<?> roots = new java.util.ArrayList<>((java.util.List<?>) views.get(global));
        for (int r = roots.size() - 1; r >= 0; r--) {
            ListView list = find((View) roots.get(r), ListView.class);
            if (list == null) continue;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (title.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                    list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
                    shadowOf(Looper.getMainLooper()).idle();
                    return true;
                }
            }
        }
        return false;
    }

    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
