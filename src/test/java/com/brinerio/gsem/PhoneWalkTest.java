package com.brinerio.gsem;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ScrollView;

import com.brinerio.dya.R;
import com.brinerio.gsem.onboarding.Screens;
import com.brinerio.gsem.profile.BasicInfoNameFragment;
import com.brinerio.gsem.profile.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The screens a user meets first, on a 360 x 740 dp phone and by touch: each control the screen
 * shows has a size, lies on the screen (or in a list or scroll view that brings it there) and is
 * what a finger at its centre reaches; the touch then moves the walk on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneWalkTest {

    @Test
    public void aNewDeviceSignsInAndASignedInUserOpensTheBottomMenuByTouch() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-walk");
        AppRun.launch();
        HomeActivity home = (HomeActivity) AppRun.next();
        AppRun.pumpUntil(() -> home.findViewById(R.id.mobileNumberText) != null);
        controlsReachable(home);
        touch(home, home.findViewById(R.id.mobileNumberText));
        ((EditText) home.findViewById(R.id.mobileNumberText)).setText("9590000001");
        touch(home, home.findViewById(R.id.submitButton));
        AppRun.pumpUntil(() -> home.findViewById(R.id.otpPin).isShown());
        touch(home, home.findViewById(R.id.otpPin));
        ((EditText) home.findViewById(R.id.otpPin)).setText(AppRun.server().pendingOtp.get("9590000001"));
        assertTrue("the mobile step's submit took no touch", AppRun.pumpUntil(() ->
                home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof BasicInfoNameFragment
                        && home.findViewById(R.id.submitInfoBtn) != null));
        controlsReachable(home);

        // the signed-in start, on another device: the sign-in screen is left, and what it started is passed over
        home.finish();
        AppRun.pumpUntil(() -> true);
        while (org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        Activity dashboard = Screens.dashboard("9590000002");
        AppRun.pumpUntil(() -> false);
        controlsReachable(dashboard);
        for (int tab : new int[] {R.id.live, R.id.searchDetails, R.id.tournament, R.id.matches}) {
            touch(dashboard, dashboard.findViewById(tab));
            Activity opened = AppRun.next();
            assertTrue("a bottom-menu tab took no touch: " + dashboard.getResources().getResourceEntryName(tab), opened != null);
            AppRun.pumpUntil(() -> false);
            controlsReachable(opened);
        }
    }

    /** Every shown control with a click listener is sized, on the screen and reached by a touch at its centre. */
    static void controlsReachable(Activity activity) throws Exception {
        AppRun.pumpUntil(() -> true);
        View root = activity.getWindow().getDecorView();
        check(activity, root, root);
    }

    private static void check(Activity activity, View root, View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.hasOnClickListeners() && !scrolled(view)) reachable(activity, root, view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) check(activity, root, ((ViewGroup) view).getChildAt(i));
        }
    }

    /** A view inside a list or scroll view may lie beyond the screen: scrolling brings it there. */
    private static boolean scrolled(View view) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof ScrollView || parent instanceof AbsListView || parent instanceof android.support.v7.widget.RecyclerView
                    || parent instanceof android.support.v4.widget.NestedScrollView || parent instanceof android.widget.HorizontalScrollView) {
                return !onScreen(view, ((View) parent).getRootView());
            }
        }
        return false;
    }

    private static boolean onScreen(View view, View root) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight();
    }

    private static void reachable(Activity activity, View root, View view) {
        String name = view.getId() > 0 ? activity.getResources().getResourceEntryName(view.getId()) : view.toString();
        String where = activity.getClass().getSimpleName() + " " + name;
        assertTrue(where + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(where + " is off the screen", onScreen(view, root));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View reached = hit(root, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
        if (reached != view && !inside(reached, view) && !inside(view, reached)) {
            fail(where + " is covered: a touch reaches " + reached);
        }
    }

    /** The control a finger at the point reaches: the last drawn, deepest clickable view there. */
    private static View hit(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View reached = hit(((ViewGroup) view).getChildAt(i), x, y);
                if (reached != null) return reached;
            }
        }
        return view.isClickable() || view.getBackground() != null ? view : null;
    }

    private static boolean inside(View view, View ancestor) {
        for (Object parent = view == null ? null : view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == ancestor) return true;
        }
        return false;
    }

    /** A finger's tap at the control's centre, through the window as the device delivers it. */
    static void touch(Activity activity, View view) throws Exception {
        AppRun.pumpUntil(() -> true);
        View root = activity.getWindow().getDecorView();
        reachable(activity, root, view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppRun.pumpUntil(() -> true);
    }
}
