/*
 * Holds a mutable width and height in pixels with value equality, and classifies a size by its
 * orientation.
 */
package sdk.geometry;

/**
 * A width and height in pixels.
 */
public class Size {
    public int width;
    public int height;

    public Size() {
        this(0, 0);
    }

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void set(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void copyFrom(Size other) {
        set(other.width, other.height);
    }

    /** "landscape", "portrait", "square" or "empty". */
    public String describe() {
        // A zero or negative side wins over orientation, so 0x100 gives "empty", not "portrait".
        if (width <= 0 || height <= 0) return "empty";
        return width > height ? "landscape" : (height > width ? "portrait" : "square");
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Size && ((Size) o).width == width && ((Size) o).height == height;
    }

    @Override
    public int hashCode() {
        // For example, 2x3 hashes to 31*2+3 = 65, which is consistent with equals comparing both
        // sides.
        return 31 * width + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
