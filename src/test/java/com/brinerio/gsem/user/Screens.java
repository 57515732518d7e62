/*
 * Helpers for tests that leave the dashboard. drawerItem walks the dashboard's view tree
 * breadth-first to the first NavigationView and looks up an id in its first header view. next
 * drains Robolectric's queue of started activities until one names the wanted class, then builds
 * and sets up that activity from the intent.
 */
package com.brinerio.gsem.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;

import com.brinerio.gsem.AppRun;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Waits for the app to start one screen, as AppRun.next does, passing over other intents started meanwhile (e.g. implicit ones). */
public final class Screens {
    private Screens() {
    }

    /** An item of the dashboard's side menu (the header of its NavigationView). */
    public static View drawerItem(Activity dashboard, int id) {
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(dashboard.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View view = views.poll();
            // The first NavigationView found wins; its header at index 0 is read without a check,
            // and the method gives null when the tree has no NavigationView.
            if (view instanceof NavigationView) return ((NavigationView) view).getHeaderView(0).findViewById(id);
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views.add(((ViewGroup) view).getChildAt(i));
            }
        }
        return null;
    }

    public static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        final Intent[] found = new Intent[1];
        AppRun.pumpUntil(() -> {
            // Intents that do not match are consumed and lost to any later call.
            for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (started.getComponent() != null && started.getComponent().getClassName().equals(type.getName())) {
                    found[0] = started;
                    return true;
                }
            }
            return false;
        });
        // The result is null when polling ends before a matching intent appears, so callers such
        // as SettingsTest assert that it is non-null.
        return found[0] == null ? null : Robolectric.buildActivity(type, found[0]).setup().get();
    }
}
