package com.brinerio.gsem;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Entry point returning the app's typed request manager.
 */
public final class GlideAppHelper {

    /**
     * The cast holds only while the registered request manager is a GlideRequestManager.
     */
    public static GlideRequestManager with(Context context) {
        return (GlideRequestManager) Glide.with(context);
    }
}
