package com.brinerio.gsem;

import android.content.Context;

import c.c.a.e_2;

/**
 * Entry point returning the app's typed request manager.
 */
public final class GlideAppHelper {

    /**
     * The cast holds only while the registered request manager is a GlideRequestManager.
     */
    public static GlideRequestManager with(Context context) {
        return (GlideRequestManager) e_2.b(context);
    }
}
