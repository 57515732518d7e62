// Stand-in for the streaming SDK core (media.streaming.sdk.core, the part of the GoCoder-style SDK that is not in the tree and no registry serves): plain status, error, geometry and renderer pieces.
package media.streaming.sdk.core.api.geometry;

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

    public Size(Size other) {
        this(other.width, other.height);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isValid() {
        return width > 0 && height > 0;
    }

    /** The same size with the longer side as width. */
    public Size landscape() {
        return new Size(Math.max(width, height), Math.min(width, height));
    }

    /** The same size with the longer side as height. */
    public Size portrait() {
        return new Size(Math.min(width, height), Math.max(width, height));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Size && ((Size) o).width == width && ((Size) o).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
