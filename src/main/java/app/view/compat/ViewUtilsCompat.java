/*
 * Routes view operations whose availability differs by Android version to one implementation
 * chosen when the class loads. The implementations form a chain of subclasses, from a
 * reflection-based base for pre-16 devices up to ViewApi22, and each overrides only what its API
 * level adds while inheriting the rest. The static methods just delegate to that instance, so a
 * caller gets real clip bounds on API 18 and up but null below it. Several base methods are
 * no-ops, so the transform and clip setters have no effect on old devices.
 */
package app.view.compat;

import android.annotation.TargetApi;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import app.view.TransitionIds;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Exposes the subset of the Android {@link android.view.View} API methods whose availability
 * differs between API levels
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class ViewUtilsCompat {
    private static final ViewApiBase impl;

    static {
        // Checks run from the highest level down, so the first match picks the most capable
        // subclass; for example, API 20 fails the 22 and 21 checks and gets ViewApi19.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            impl = new ViewApi22();
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            impl = new ViewApi21();
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            impl = new ViewApi19();
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            impl = new ViewApi18();
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            impl = new ViewApi17();
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            impl = new ViewApi16();
        }
        else {
            impl = new ViewApiBase();
        }
    }

    public static Rect getClipBounds(View view) {
        return impl.getClipBounds(view);
    }

    public static void setViewVisibility(View view, int visibility) {
        impl.setViewVisibility(view, visibility);
    }

    public static void setFrame(View view, int left, int top, int right, int bottom) {
        impl.setFrame(view, left, top, right, bottom);
    }

    public static void setTransformMatrix(View view, Matrix matrix) {
        impl.setTransformMatrix(view, matrix);
    }

    public static void setClipBounds(View view, Rect clipBounds) {
        impl.setClipBounds(view, clipBounds);
    }

    public static void setLayoutParams(View view, ViewGroup.LayoutParams params) {
        impl.setLayoutParams(view, params);
    }

    public static boolean isLaidOut(View view, boolean isLayoutLaidOutOrLooping) {
        return impl.isLaidOut(view, isLayoutLaidOutOrLooping);
    }

    public static String getTransitionName(View view) {
        return impl.getTransitionName(view);
    }

    public static void setInverseTransformMatrix(View view, Matrix matrix) {
        impl.setInverseTransformMatrix(view, matrix);
    }

    public static void setHasTransientState(View view, boolean transientState) {
        impl.setHasTransientState(view, transientState);
    }

    public static Object getWindowId(View view) {
        return impl.getWindowId(view);
    }

    public static boolean isLayoutRtl(View view) {
        return impl.isLayoutRtl(view);
    }

    // pre-16 implementation, partly through reflection
    static class ViewApiBase {
        /**
         * ViewApi16 through ViewApi19 inherit setViewVisibility and setLayoutParams, so these
         * reflective lookups, done once when the base class loads, serve those levels too.
         */
        private final static Field viewFlagsField = ReflectUtils.findField(View.class, "mViewFlags");
        private final static Field layoutParamsField = ReflectUtils.findField(View.class, "mLayoutParams");
        private final static Method setFrameMethod = ReflectUtils.findMethod(View.class, "setFrame", new Class<?>[] {int.class, int.class, int.class, int.class});

        public Rect getClipBounds(View v) {
            return null;
        }

        public void setViewVisibility(View view, int visibility) {
            int curVisibility = ((Integer) ReflectUtils.getFieldValue(view, View.VISIBLE, viewFlagsField)).intValue();
            // 0xc masks the visibility bits of mViewFlags
            int newVisibility = visibility | (curVisibility & ~0xc);

            // Worked example: flags 0x14 with visibility 8 (GONE) give 0x14 & ~0xc = 0x10, then
            // 0x10 | 8 = 0x18, so the bits outside the mask survive.
            ReflectUtils.setFieldValue(view, viewFlagsField, newVisibility);
        }

        public void setFrame(View view, int left, int top, int right, int bottom) {
            // Invokes the view's own setFrame, found by reflection, with the four edge values; any
            // return value is dropped.
            ReflectUtils.invokeMethod(view, null, setFrameMethod, left, top, right, bottom);
        }

        public void setTransformMatrix(View view, Matrix matrix) { }

        public void setClipBounds(View view, Rect clipBounds) { }

        public void setLayoutParams(View view, ViewGroup.LayoutParams params) {
            ReflectUtils.setFieldValue(view, layoutParamsField, params);
        }

        public boolean isLaidOut(View view, boolean isLayoutLaidOutOrLooping) {
            // With no platform check available, the base returns the caller's flag as given, while
            // ViewApi19 ignores the flag and asks the view.
            return isLayoutLaidOutOrLooping;
        }

        public String getTransitionName(View view) {
            // The name is read from a view tag keyed by TransitionIds.transitionName, so the
            // result is null unless something stored a name under that key.
            return (String)view.getTag(TransitionIds.transitionName);
        }

        public void setInverseTransformMatrix(View view, Matrix matrix) { }

        public void setHasTransientState(View view, boolean hasTransientState) { }

        public Object getWindowId(View view) {
            // Returns the window token, whereas ViewApi18 returns a WindowId, so the type of the
            // result differs by API level.
            return view.getWindowToken();
        }

        public boolean isLayoutRtl(View view) {
            return false;
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    static class ViewApi16 extends ViewApiBase {
        @Override
        public void setHasTransientState(View view, boolean hasTransientState) {
            view.setHasTransientState(hasTransientState);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    static class ViewApi17 extends ViewApi16 {
        @Override
        public boolean isLayoutRtl(View view) {
            // Compares the resolved layout direction with LAYOUT_DIRECTION_RTL; below API 17, the
            // base always reports left-to-right.
            return (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    static class ViewApi18 extends ViewApi17 {
        @Override
        public Rect getClipBounds(View view) {
            // API 18 adds real clip bounds, while the base returns null and ignores setClipBounds,
            // so callers get null on older levels.
            return view.getClipBounds();
        }

        @Override
        public void setClipBounds(View view, Rect clipBounds) {
            view.setClipBounds(clipBounds);
        }

        @Override
        public Object getWindowId(View view) {
            return view.getWindowId();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    static class ViewApi19 extends ViewApi18 {
        @Override
        public boolean isLaidOut(View view, boolean isLayoutLaidOutOrLooping) {
            return view.isLaidOut();
        }
    }
}
