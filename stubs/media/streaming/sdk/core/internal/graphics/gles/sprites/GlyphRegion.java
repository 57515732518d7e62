// Stand-in for the streaming SDK core (media.streaming.sdk.core, the part of the GoCoder-style SDK that is not in the tree and no registry serves): plain status, error, geometry and renderer pieces.
package media.streaming.sdk.core.internal.graphics.gles.sprites;

/** A rectangle of a texture atlas, kept as texture coordinates. */
public class GlyphRegion {
    public final float u1, v1, u2, v2;

    public GlyphRegion(float textureWidth, float textureHeight, float x, float y, float width, float height) {
        u1 = x / textureWidth;
        v1 = y / textureHeight;
        u2 = u1 + width / textureWidth;
        v2 = v1 + height / textureHeight;
    }
}
