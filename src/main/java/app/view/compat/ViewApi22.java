/*
 * On API 22 and up, sets a view's frame through two PointF properties read by reflection from
 * static fields of ChangeBounds. If either property cannot be loaded, it falls back to the
 * inherited setFrame. One static PointF is reused for both property calls.
 */
package app.view.compat;

import android.annotation.TargetApi;
import android.graphics.PointF;
import android.os.Build;
import android.transition.ChangeBounds;
import android.util.Property;
import android.view.View;

import java.lang.reflect.Field;

@TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
class ViewApi22 extends ViewApi21 {
    private static final PointF tmpPoint = new PointF();

    private static final Property<View, PointF> positionProperty = loadProperty("POSITION_PROPERTY");
    private static final Property<View, PointF> bottomRightOnlyProperty = loadProperty("BOTTOM_RIGHT_ONLY_PROPERTY");

    /**
     * Returns null when the field is missing or does not hold a Property. The trial set on a null
     * view treats a NullPointerException as proof that the property is usable, and drops the
     * property on any other exception.
     */
    private static Property<View, PointF> loadProperty(String name) {
        Property<View, PointF> property = null;
        Field field = ReflectUtils.findField(ChangeBounds.class, name);
        Object ret = ReflectUtils.getFieldValue(null, null, field);

        if (ret instanceof Property<?, ?>) {
            property = (Property<View, PointF>)ret;

            try {
                // confirm that we support this Property
                property.set(null, new PointF());
            }
            catch (NullPointerException nullPtrEx) {
            }
            catch (Exception e) {
                property = null;
            }
        }

        return property;
    }

    @Override
    public void setFrame(View view, int left, int top, int right, int bottom) {
        if (positionProperty != null && bottomRightOnlyProperty != null) {
            // set the frame through the ChangeBounds properties
            tmpPoint.set(left, top);
            positionProperty.set(view, tmpPoint);

            tmpPoint.set(right, bottom);
            bottomRightOnlyProperty.set(view, tmpPoint);
        }
        else {
            // if we are unable to set the frame with the ChangeBounds properties,
            // use the default View method
            super.setFrame(view, left, top, right, bottom);
        }
    }
}
