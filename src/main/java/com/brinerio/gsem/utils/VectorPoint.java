/*
 * PointF that can scale itself to unit length in place and give the signed angle between two
 * vectors.
 */
package com.brinerio.gsem.utils;

public class VectorPoint extends android.graphics.PointF {
    // angle from the first to the second vector, in degrees
    public static float angleBetween(VectorPoint first, VectorPoint second) {
        // Both arguments are normalized in place, so callers see their points changed. The result
        // is in degrees and lies between -360 and 360; for example, (1,0) to (0,1) gives 90.
        first.normalize();
        second.normalize();
        return (float)((Math.atan2((double)second.y, (double)second.x) - Math.atan2((double)first.y, (double)first.x)) * 57.29577951308232);
    }

    public void normalize() {
        float length = (float)Math.sqrt((double)(this.x * this.x + this.y * this.y));
        this.x /= length;
        this.y /= length;
    }
}
