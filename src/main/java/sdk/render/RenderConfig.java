/*
 * Extends ConfigBase with the surface rotation, crop rectangle and viewport size used for
 * rendering. The crop and viewport objects are created once in the constructor and kept for the
 * object's life; set copies values into them rather than replacing them, and the getters return
 * those same objects, so callers that mutate them change this config. equals and toString extend
 * the base versions with the three extra fields.
 */
package sdk.render;

import sdk.geometry.CropRect;
import sdk.geometry.Size;

public class RenderConfig extends ConfigBase {

    private int	surfaceRotation;
    private CropRect	cropRect;
    private Size viewportSize;

    /**
     * Copies the base fields and, when the source is a RenderConfig, its rotation, crop and viewport.
     */
    @Override
    public void set(ConfigBase config) {

        super.set(config);
        if (config instanceof RenderConfig) {
            RenderConfig other = (RenderConfig) config;
            surfaceRotation = other.surfaceRotation;
            // Copies field by field so holders of the CropRect returned by getCropRect see the new
            // values.
            cropRect.left = other.cropRect.left;
            cropRect.top = other.cropRect.top;
            cropRect.width = other.cropRect.width;
            cropRect.height = other.cropRect.height;
            viewportSize.copyFrom(other.viewportSize);
        }
    }

    public RenderConfig() {
        super();
        surfaceRotation = 0;
        cropRect = new CropRect();
        viewportSize = new Size(0, 0);
    }

    public void setSurfaceRotation(int surfaceRotation) {
        this.surfaceRotation = surfaceRotation;
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof check must pass before the casts that follow it run.
        return (obj instanceof RenderConfig) && super.equals(obj) &&
                ((this.surfaceRotation == ((RenderConfig) obj).surfaceRotation) &&
                        this.viewportSize.equals(((RenderConfig) obj).viewportSize) && this.cropRect.equals(((RenderConfig) obj).cropRect));
    }

    public CropRect getCropRect() {
        return cropRect;
    }

    public int getSurfaceRotation() {
        return surfaceRotation;
    }

    public Size getViewportSize() {
        return viewportSize;
    }

    @Override
    public String toString() {
        return super.toString() +
                "\n---" +
                "\neglViewportSize     : " + viewportSize.toString() + " (" + viewportSize.describe() + ")" +
                "\neglSurfaceRotation  : " + surfaceRotation +
                "\n" +
                "\ncropDimensions : \n----------------\n" + cropRect.toString() + "\n----------------";
    }
}
