package sdk.geometry;

/**
 * The part of a frame kept when it is cropped: left and top offsets with a width and height.
 * An empty rect keeps the whole frame.
 */
public class CropRect {
    public int left;
    public int top;
    public int width;
    public int height;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CropRect)) return false;
        CropRect r = (CropRect) o;
        return r.left == left && r.top == top && r.width == width && r.height == height;
    }

    @Override
    public int hashCode() {
        return ((left * 31 + top) * 31 + width) * 31 + height;
    }

    @Override
    public String toString() {
        return "left   : " + left + "\ntop    : " + top + "\nwidth  : " + width + "\nheight : " + height;
    }
}
