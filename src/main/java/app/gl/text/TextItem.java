package app.gl.text;

import java.util.UUID;

import media.streaming.sdk.core.api.color.Color;
import media.streaming.sdk.core.api.geometry.Point;
import sdk.geometry.Size;

/**
 * One line of text drawn over the video: its font, colour, scale, rotation and alignment, and
 * where it sits as fractions of the frame (0..1 across, 0..1 up from the bottom).
 */
public class TextItem {
    /** Alignment codes: the anchor is the text's left end, centre or right end. */
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = -1;
    public static final int ALIGN_RIGHT = -3;

    private final UUID fontId;
    private String text;
    private Color color;
    private float scale;
    private float rotation;
    private float letterSpacing;
    private int alignment;
    private boolean visible = true;
    private float relativeX;
    private float relativeY;
    private final Point position = new Point();

    public TextItem(UUID fontId, String text, Color color, float relativeX, float relativeY, int alignment) {
        this.fontId = fontId;
        this.text = text;
        this.color = color;
        this.relativeX = relativeX;
        this.relativeY = relativeY;
        this.alignment = alignment;
        this.scale = 1f;
    }

    /** Places the anchor point on a frame of the given size. */
    public void layout(Size screen) {
        position.x = relativeX * screen.width;
        position.y = relativeY * screen.height;
    }

    public UUID getFontId() {
        return fontId;
    }

    public TextRenderer.Font getFont() {
        return TextRenderer.getInstance().findFont(fontId);
    }

    public String getText() {
        return text;
    }

    public Color getColor() {
        return color;
    }

    public float getScale() {
        return scale;
    }

    public float getRotation() {
        return rotation;
    }

    public float getLetterSpacing() {
        return letterSpacing;
    }

    public int getAlignment() {
        return alignment;
    }

    public boolean isVisible() {
        return visible;
    }

    public Point getPosition() {
        return position;
    }

    /** The drawn width of the text at this item's scale, or 0 when its font is gone. */
    public float getWidth() {
        TextRenderer.Font font = getFont();
        return font == null || text == null ? 0f : font.measureWidth(text, scale);
    }
}
