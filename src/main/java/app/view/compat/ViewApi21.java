/*
 * Implements three view operations for API 21 and later: the transition name comes straight from
 * the platform, and the two matrix operations go through View methods found by reflection.
 */
package app.view.compat;

import android.annotation.TargetApi;
import android.graphics.Matrix;
import android.os.Build;
import android.view.View;

import java.lang.reflect.Method;

/**
 * From API 21 the platform has transition names, and its hidden animation-matrix and
 * to-local transform methods are reached by reflection.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class ViewApi21 extends ViewUtilsCompat.ViewApi19 {
    /**
     * Looked up once when the class loads. If a lookup fails the field is null and the matching
     * setter silently does nothing.
     */
    private static final Method setAnimationMatrixMethod = ReflectUtils.findMethod(View.class, "setAnimationMatrix", new Class<?>[] {Matrix.class});
    private static final Method transformMatrixToLocalMethod = ReflectUtils.findMethod(View.class, "transformMatrixToLocal", new Class<?>[] {Matrix.class});

    @Override
    public String getTransitionName(View view) {
        return view.getTransitionName();
    }

    @Override
    public void setTransformMatrix(View view, Matrix matrix) {
        ReflectUtils.invokeMethod(view, null, setAnimationMatrixMethod, matrix);
    }

    @Override
    public void setInverseTransformMatrix(View view, Matrix matrix) {
        ReflectUtils.invokeMethod(view, null, transformMatrixToLocalMethod, matrix);
    }
}
