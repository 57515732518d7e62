// Stand-in for Fabric / Crashlytics (com.crashlytics.sdk.android), which no registry reachable here serves.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit<Result> {
    protected Context context;

    /** Called once by Fabric.with. */
    protected abstract Result doInBackground();

    void attach(Context context) {
        this.context = context;
    }
}
