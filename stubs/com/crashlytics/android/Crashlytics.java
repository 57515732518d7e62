// Stand-in for Fabric / Crashlytics (com.crashlytics.sdk.android), which no registry reachable here serves.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

/** Logs uncaught exceptions before passing them on to the previous handler. */
public class Crashlytics extends Kit<Void> {
    @Override
    protected Void doInBackground() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e("CrashlyticsCore", "Crash in thread " + thread.getName(), e);
            if (previous != null) previous.uncaughtException(thread, e);
        });
        return null;
    }
}
