/*
 * Adds and removes drawables on a ViewGroup's overlay through an implementation picked once, by
 * SDK level, when the class loads. API 18 and up use the platform getOverlay, while older levels
 * go through OverlayCompat.
 */
package app.view.compat;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.ViewGroup;

/**
 * Provides limited access to the subset of overlay methods from the Android {@link android.view.ViewOverlay} API
 */
public class ViewOverlayCompat {
    private static final OverlayApiBase impl;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            impl = new OverlayApi18();
        }
        else
        {
            impl = new OverlayApiBase();
        }
    }

    public static void add(ViewGroup parent, Drawable drawable) {
        impl.add(parent, drawable);
    }

    public static void remove(ViewGroup parent, Drawable drawable) {
        impl.remove(parent, drawable);
    }

    // pre-18 implementation goes through OverlayCompat
    static class OverlayApiBase {
        /**
         * Looks up the parent's overlay through OverlayCompat.get on every call rather than
         * holding on to it.
         */
        public void add(ViewGroup parent, Drawable drawable) {
            OverlayCompat.get(parent).add(drawable);
        }
        public void remove(ViewGroup parent, Drawable drawable) {
            OverlayCompat.get(parent).remove(drawable);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    static class OverlayApi18 extends OverlayApiBase {
        @Override
        public void add(ViewGroup parent, Drawable drawable) {
            // The platform overlay is fetched on each operation, and remove only takes effect for
            // the same drawable object that add was given.
            parent.getOverlay().add(drawable);
        }
        @Override
        public void remove(ViewGroup parent, Drawable drawable) {
            parent.getOverlay().remove(drawable);
        }
    }
}
