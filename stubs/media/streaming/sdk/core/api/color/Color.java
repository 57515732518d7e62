// Stand-in for the streaming SDK core (media.streaming.sdk.core, the part of the GoCoder-style SDK that is not in the tree and no registry serves): plain status, error, geometry and renderer pieces.
package media.streaming.sdk.core.api.color;

/** An RGBA colour with components 0..1. */
public class Color {
    public static final Color BLACK = new Color(0f, 0f, 0f, 1f);

    private final float r, g, b, a;

    public Color(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    public float[] toFloatArray() {
        return new float[]{r, g, b, a};
    }

    public int toArgb() {
        return (Math.round(a * 255) << 24) | (Math.round(r * 255) << 16) | (Math.round(g * 255) << 8) | Math.round(b * 255);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Color && ((Color) o).toArgb() == toArgb();
    }

    @Override
    public int hashCode() {
        return toArgb();
    }
}
