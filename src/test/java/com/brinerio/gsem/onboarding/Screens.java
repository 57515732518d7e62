package com.brinerio.gsem.onboarding;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.TabbedDashboardActivity;

import org.robolectric.shadows.ShadowToast;

/** Small steps the match, team and tournament-hub tests share: reach the dashboard, find a step, tap. */
public final class Screens {
    private Screens() {
    }

    /** Signs the user in and starts the app from its launcher up to the dashboard. */
    public static TabbedDashboardActivity dashboard(String mobile) throws Exception {
        return dashboard(mobile, false);
    }

    /** The same for an organiser (IS_ADMIN), as the organiser password step leaves one. */
    public static TabbedDashboardActivity dashboard(String mobile, boolean organiser) throws Exception {
        AppRun.signIn(mobile).put("IS_ADMIN", organiser);
        AppRun.launch();
        Activity next = AppRun.next();
        assertTrue("not the dashboard: " + next, next instanceof TabbedDashboardActivity);
        return (TabbedDashboardActivity) next;
    }

    /** The fragment the manager shows under the tag, once it is there. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T shown(FragmentManager manager, String tag, Class<T> type) throws Exception {
        final Fragment[] found = new Fragment[1];
        // a bottom sheet that builds its own dialog has no fragment view: its dialog is what shows
        AppRun.pumpUntil(() -> type.isInstance(found[0] = manager.findFragmentByTag(tag)) && (found[0].getView() != null
                || found[0] instanceof android.support.v4.app.DialogFragment && ((android.support.v4.app.DialogFragment) found[0]).getDialog() != null));
        assertTrue("not shown: " + type.getSimpleName() + " (found " + found[0] + ")", type.isInstance(found[0]));
        return (T) found[0];
    }

    /** The step fragment a host shows in its container, once it is that step and has its view. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T step(Fragment host, int container, Class<T> type) throws Exception {
        final Fragment[] found = new Fragment[1];
        AppRun.pumpUntil(() -> type.isInstance(found[0] = host.getChildFragmentManager().findFragmentById(container))
                && found[0].getView() != null);
        assertTrue("step not shown: " + type.getSimpleName() + " (found " + found[0] + ")", type.isInstance(found[0]));
        return (T) found[0];
    }

    public static <T extends Fragment> T step(Fragment host, Class<T> type) throws Exception {
        return step(host, R.id.container, type);
    }

    public static View view(Fragment fragment, int id) {
        View view = fragment.getView().findViewById(id);
        assertTrue("no view " + id + " in " + fragment, view != null);
        return view;
    }

    public static void type(Fragment fragment, int id, String text) {
        ((TextView) view(fragment, id)).setText(text);
    }

    public static void tap(Fragment fragment, int id) throws Exception {
        view(fragment, id).performClick();
        AppRun.pumpUntil(() -> true);
    }

    /** A finger's tap, down and up, which a disabled view doesn't take (performClick would). */
    public static void touch(View view) throws Exception {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        AppRun.pumpUntil(() -> true);
    }

    /** The last toast's text, or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ShadowToast.getTextOfLatestToast();
    }

    /** Lays the list out and taps its row at the position, as a finger would. */
    public static void tapRow(android.support.v7.widget.RecyclerView list, int position) throws Exception {
        tapRow(list, position, 0);
    }

    /** The same, on the row's view with that id (0 = the row itself). */
    public static void tapRow(android.support.v7.widget.RecyclerView list, int position, int id) throws Exception {
        AppRun.pumpUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        AppRun.pumpUntil(() -> true);
    }

    /**
     * Answers the last permission prompt the screen started, as the user does in the system's
     * prompt (which hands the answer back to the screen that asked). Granted: the device grants the
     * permissions too.
     */
    public static void answerPermissionPrompt(Activity screen, boolean granted) throws Exception {
        org.robolectric.shadows.ShadowActivity.IntentForResult prompt = null, started;
        while ((started = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult()) != null) {
            if (android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.intent.getAction())) prompt = started;
        }
        assertTrue("no permission prompt", prompt != null);
        String[] asked = prompt.intent.getStringArrayExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[asked.length];
        java.util.Arrays.fill(results, granted ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED);
        if (granted) org.robolectric.Shadows.shadowOf(screen.getApplication()).grantPermissions(asked);
        org.robolectric.Shadows.shadowOf(screen).receiveResult(prompt.intent, Activity.RESULT_OK, new android.content.Intent()
                .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        AppRun.pumpUntil(() -> true);
    }

    public static FragmentManager manager(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager();
    }
}
