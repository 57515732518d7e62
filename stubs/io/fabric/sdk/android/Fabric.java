// Stand-in for Fabric / Crashlytics (com.crashlytics.sdk.android), which no registry reachable here serves.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Starts each kit once and keeps them. */
public class Fabric {
    private static Fabric singleton;
    private final List<Kit> kits = new ArrayList<>();

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric();
            for (Kit kit : kits) {
                kit.attach(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                kit.doInBackground();
                singleton.kits.add(kit);
            }
        }
        return singleton;
    }

}
