/*
 * Draws text overlays with OpenGL ES 2.0 through the session listener callbacks. onFrameEnd builds
 * each pending font: it measures printable ASCII with an Android Paint, draws the glyphs into an
 * ALPHA_8 bitmap atlas, uploads it, and records one GlyphRegion per cell. onFrameReady recomputes
 * the orthographic projection when needed; drawAll then walks the fonts and their items, opening a
 * new shader batch only when font or color changes. drawItem adds one textured quad per character
 * to the font's mesh. The fonts, textItems and matrices are shared across callbacks, and the
 * drawing and matrix methods are synchronized on the renderer.
 */
package app.gl.text;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.opengl.Matrix;

import sdk.media.frames.Frames.Frame;
import media.streaming.sdk.core.api.geometry.Point;
import sdk.geometry.Size;
import media.streaming.sdk.core.api.color.Color;
import media.streaming.sdk.core.internal.graphics.gles.sprites.GlyphRegion;
import media.streaming.sdk.core.internal.graphics.gles.sprites.Mesh;
import media.streaming.sdk.core.internal.graphics.gles.sprites.TextureLoader;
import media.streaming.sdk.core.internal.graphics.gles.sprites.shaders.BasicShaderProgram;
import media.streaming.sdk.core.internal.graphics.gles.sprites.shaders.ShaderProgram;
import sdk.render.SessionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.UUID;

/**
 * Singleton session listener that draws text items as glyph quads on each frame. Each font gets
 * its own atlas. Atlases are built once in onFrameEnd, and a font that fails to load is dropped
 * together with its items.
 */
public final class TextRenderer implements SessionListener {
    
    /**
     * Eager instance returned by getInstance; the package-private constructor still lets code in
     * this package create others.
     */
    private static volatile TextRenderer INSTANCE = new TextRenderer();
    
    protected AssetManager assets = null;
    protected ArrayList<Font> fonts = new ArrayList<>();
    protected ArrayList<TextItem> textItems = new ArrayList<>();
    
    /**
     * When false, drawAll draws nothing and isActive reports false.
     */
    protected boolean enabled = true;
    
    /**
     * projectionMatrix is the screen-space orthographic projection set by updateMatrices and
     * handed to the shader; modelMatrix is rebuilt for each item by drawItem.
     */
    protected float[] projectionMatrix = new float[16];
    protected float[] modelMatrix = new float[16];
    protected float[] mvpMatrix = new float[16];
    
    /**
     * Cleared at onFrameStart and set by updateMatrices, so onFrameReady recomputes at most once
     * per frame unless the size changes.
     */
    protected boolean dirty = false;
    
    /**
     * Size seen by the last onFrameReady; onFrameEnd resets it to 0 by 0.
     */
    private Size screen = new Size();
    
    /**
     * Per-font state (shader handles, glyph mesh, cell geometry, atlas texture and per-character
     * advances), all filled in by load.
     */
    public static class Font {
        
        private UUID id;
        
        private AssetManager assets;
        
        private ShaderProgram shader;
        private int colorHandle;
        private int textureHandle;
        
        private Mesh mesh;
        
        private int cellWidth;
        private int cellHeight;
        private int atlasSize;
        
        /**
         * Slot i holds the advance of character 32 + i for i from 0 to 94; slot 95 holds the
         * space, which drawItem uses as the fallback.
         */
        private float[] charWidths;
        private GlyphRegion[] glyphRegions;
        
        private int columns;
        /**
         * load sets this to the number of cells that fit across one row of the atlas.
         */
        private int rowsPerAtlas;
        
        /**
         * Added on both sides of a glyph inside its cell, so each cell dimension grows by twice
         * the padding.
         */
        private int paddingX;
        private int paddingY;
        
        private float textHeight;
        private float ascent;
        private float descent;
        private float lineHeight;
        private float maxCharWidth;
        
        private int textSize;
        private String fontPath;
        private GlyphRegion background;
        
        private int textureId;
        
        private boolean loaded;
        
        /**
         * Sums the scaled advance of each character, then adds (length - 1) * scale * scale. For
         * example, "ab" with advances 10 and 12 at scale 2 gives 44 + 2 = 46. Expects characters
         * from 32 to 127, the range charWidths covers.
         */
        public float measureWidth(String text, float scale) {
            
            float width = 0;
            
            int length = text.length();
            
            for (int i = 0; i < length; i++) {
                
                int charIndex = text.charAt(i) - 32;
                
                width += charWidths[charIndex] * scale;
            }
            
            // add spacing
            width += (length > 1) ? (length - 1) * scale * scale : 0;
            
            return width;
        }
        
        /**
         * Closes the batch opened by drawGlyphs; drawAll calls it before switching font or color
         * and after the last item.
         */
        protected void endDraw() {
            
            mesh.end();
            GLES20.glDisableVertexAttribArray(colorHandle);
        }
        
        /**
         * Uploads the color as one four-float uniform; drawGlyphs calls it after binding the
         * program, since glUniform applies to the program in use.
         */
        protected void beginDraw(Color c) {
            
            float[] color = c.toFloatArray();
            
            GLES20.glUniform4fv(colorHandle, 1, color, 0);
            GLES20.glEnableVertexAttribArray(colorHandle);
        }
        
        /**
         * Opens a batch: binds the shader, sets the color, binds the atlas to texture unit 0 and
         * starts the mesh with the given matrix. Quads added by drawItem collect in it until
         * endDraw.
         */
        protected void drawGlyphs(Color color, float[] mvpMatrix) {
            
            GLES20.glUseProgram(shader.getProgramId());
            beginDraw(color);
            
            // bind the font's texture
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            
            // tell the texture uniform sampler to use texture unit 0
            GLES20.glUniform1i(textureHandle, 0);
            
            mesh.begin(mvpMatrix);
        }
        
        public int getCellHeight() {
            return cellHeight;
        }
        
        public int getCellWidth() {
            return cellWidth;
        }
        
        public float getLineHeight() {
            return lineHeight;
        }
        
        public UUID getId() {
            return id;
        }
        
        public int getPaddingX() {
            return paddingX;
        }
        
        public int getPaddingY() {
            return paddingY;
        }
        
        /**
         * Builds everything the font needs to draw: metrics, advances, the atlas texture, glyph
         * regions and uniform handles. Returns false when the larger cell side falls outside 6 to
         * 180, and onFrameEnd then drops the font and its items. It makes GLES20 calls, so it
         * needs a current GL context.
         */
        protected boolean load() {
            
            Typeface typeface = Typeface.createFromAsset(assets, fontPath);
            Paint paint = new Paint();
            
            paint.setAntiAlias(true);
            paint.setTextSize(textSize);
            paint.setColor(0xFFFFFFFF);
            paint.setTypeface(typeface);
            
            shader = new BasicShaderProgram();
            
            shader.build();
            
            // create the vertex buffer used to batch the glyph quads
            mesh = new Mesh(24, shader);
            
            // allocate the character advances for each glyph in the font
            charWidths = new float[96];
            
            glyphRegions = new GlyphRegion[96];
            
            Paint.FontMetrics metrics = paint.getFontMetrics();
            
            // Line height spans top to bottom, rounded up; for example, top -28.1 and bottom 7.3
            // give ceil(35.4) = 36.
            lineHeight = (float) Math.ceil(Math.abs(metrics.bottom) + Math.abs(metrics.top));
            
            ascent = (float) Math.ceil(Math.abs(metrics.ascent));
            
            descent = (float) Math.ceil(Math.abs(metrics.descent));
            
            // Only the first element is used, as the one-character input to getTextWidths and
            // drawText.
            char[] singleChar = new char[2];
            
            textHeight = 0;
            
            maxCharWidth = 0;
            
            // Local scratch for one measured width; it shadows the field, which is therefore
            // written through this.charWidths.
            float[] charWidths = new float[2];
            
            // measure the width of each printable character
            for (char c = 32, i = 0; c <= 126; c++, i++) {
                
                // c runs from 32 to 126, filling slots 0 to 94 and tracking the widest advance.
                singleChar[0] = c;
                
                paint.getTextWidths(singleChar, 0, 1, charWidths);
                
                this.charWidths[i] = charWidths[0];
                
                if (this.charWidths[i] > maxCharWidth) {
                    
                    maxCharWidth = this.charWidths[i];
                }
            }
            
            // Slot 95 gets the width of a space, so characters that drawItem maps to 95 advance
            // like a space.
            singleChar[0] = ' ';
            
            paint.getTextWidths(singleChar, 0, 1, charWidths);
            
            this.charWidths[95] = charWidths[0];
            
            if (this.charWidths[95] > maxCharWidth) {
                
                maxCharWidth = this.charWidths[95];
            }
            
            // get the text height
            textHeight = lineHeight;
            
            // get the width and height of a cell
            cellWidth = (int) maxCharWidth + (paddingX * 2);
            
            // For example, a widest advance of 20.4 with paddingX 2 gives cellWidth 24, and
            // lineHeight 36 with paddingY 2 gives cellHeight 40.
            cellHeight = (int) textHeight + (paddingY * 2);
            
            // In that example maxSize is 40, which maps to a 512 atlas: up to 24 gives 256, up to
            // 40 gives 512, up to 80 gives 1024, and anything larger up to 180 gives 2048.
            int maxSize = cellWidth > cellHeight ? cellWidth : cellHeight;
            
            // reject fonts whose cells are too small or too large for the atlas
            if (maxSize < 6 || maxSize > 180) {
                return false;
            }
            
            // set the texture size based on the maximum cell size
            atlasSize = (maxSize <= 24 ? 256 : (maxSize <= 40 ? 512 : (maxSize <= 80 ? 1024 : 2048)));
            
            // create a blank bitmap of the proper size to hold our font, set it to transparent, and set it to a canvas for drawing into
            Bitmap atlas = Bitmap.createBitmap(atlasSize, atlasSize, Bitmap.Config.ALPHA_8);
            Canvas canvas = new Canvas(atlas);
            
            // The alpha-only bitmap starts fully transparent, so only glyph coverage reaches the
            // texture.
            atlas.eraseColor(0);
            
            // calculate the number of rows and columns on each sheet
            rowsPerAtlas = (atlasSize / cellWidth);
            
            // With cellWidth 24 on a 512 atlas, rowsPerAtlas is 21 and this gives ceil(96 / 21) =
            // 5.
            columns = (int) Math.ceil(96f / rowsPerAtlas);
            
            // starting cursor position on the canvas
            float x = paddingX;
            // Baseline of the first cell, placed descent plus bottom padding above the cell's
            // bottom edge so descenders stay inside the cell.
            float y = cellHeight - 1 - descent - paddingY;
            
            // loop through each printable ASCII character and draw them to the texture atlas
            for (char c = 32; c <= 126; c++) {
                
                singleChar[0] = c;
                
                canvas.drawText(singleChar, 0, 1, x, y, paint);
                
                // x carries the left padding, so subtracting paddingX tests the next cell's right
                // edge. This matches the wrap test in the region loop below, so drawn glyph i and
                // region i share the same cell.
                x += cellWidth;
                
                // if the next column overflows the bitmap, start a new row
                if ((x + cellWidth) - paddingX > atlasSize) {
                    
                    x = paddingX;
                    y += cellHeight;
                }
            }
            
            // After the loop, x and y point at cell 95, where a space is drawn to back the
            // fallback slot.
            singleChar[0] = ' ';
            
            canvas.drawText(singleChar, 0, 1, x, y, paint);
            
            // upload the atlas to OpenGL
            textureId = TextureLoader.upload(atlas);
            
            // create the glyph regions representing the coordinates of each character within the atlas
            x = 0;
            y = 0;
            
            for (int i = 0; i < 96; i++) {
                
                // Regions start at 0,0 and cover whole cells, padding included, each one pixel
                // short of the cell in both dimensions.
                glyphRegions[i] = new GlyphRegion(atlasSize, atlasSize, x, y, cellWidth - 1, cellHeight - 1);
                
                x += cellWidth;
                
                // Same wrap rule as the drawing loop, expressed without the padding offset.
                if (x + cellWidth > atlasSize) {
                    
                    x = 0;
                    y += cellHeight;
                }
            }
            
            // region covering the whole atlas
            background = new GlyphRegion(atlasSize, atlasSize, 0f, 0f, atlasSize, atlasSize);
            
            // The uniform locations are looked up once here and reused by beginDraw and
            // drawGlyphs.
            int program = shader.getProgramId();
            
            colorHandle = GLES20.glGetUniformLocation(program, "u_Color");
            textureHandle = GLES20.glGetUniformLocation(program, "u_Texture");
            
            // Marks the font as built, so onFrameEnd does not load it again.
            loaded = true;
            
            return true;
        }
    }
    
    TextRenderer() {
    }
    
    /**
     * Lays out the item for the given size and shifts its anchor by alignment. It then builds a
     * model matrix of translation plus rotation about z, and adds one quad per character to the
     * font's mesh. The caller must already have opened this font's batch with drawGlyphs.
     */
    private synchronized void drawItem(TextItem item, Frame frame, Size size, int opacity) {
        item.layout(size);
        
        String text = item.getText();
        TextRenderer.Font font = item.getFont();
        
        float scale = item.getScale();
        float glyphWidth = font.cellWidth * scale;
        float glyphHeight = font.cellHeight * scale;
        
        int len = text.length();
        
        Point position = item.getPosition();
        
        float x = position.x;
        float y = position.y;
        
        // Center moves the anchor left by half the item width and right moves it by the full
        // width; any other alignment keeps x.
        switch (item.getAlignment()) {
            case TextItem.ALIGN_CENTER:
                x -= item.getWidth() / 2.0f;
                break;
            case TextItem.ALIGN_RIGHT:
                x -= item.getWidth();
                break;
        }
        
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.translateM(modelMatrix, 0, x, y, 0);
        
        Matrix.rotateM(modelMatrix, 0, item.getRotation(), 0, 0, 1);
        Matrix.rotateM(modelMatrix, 0, 0, 1, 0, 0);
        Matrix.rotateM(modelMatrix, 0, 0, 0, 1, 0);
        
        int index;
        
        float cx = 0; // character x
        float cy = 0; // character y
        
        for (int i = 0; i < len; i++) {
            
            // The cursor advances by the glyph's advance plus letter spacing, scaled; at scale 2
            // with advance 10 and spacing 1, the next character starts 22 units further.
            index = text.charAt(i) - 32;
            
            // Characters below 32 or above 127 draw and advance as slot 95.
            if (index < 0 || index >= 96)
                index = 95;
            
            // add a quad for each character
            font.mesh.addQuad(cx, cy, glyphWidth, glyphHeight, font.glyphRegions[index], modelMatrix);
            
            // move the cursor to the next character
            cx += (font.charWidths[index] + item.getLetterSpacing()) * scale;
        }
    }
    
    /**
     * Sets an orthographic projection in pixels with the origin at bottom-left and y pointing up,
     * lays out every item again for the new size, and marks the frame as updated.
     */
    private synchronized void updateMatrices(Size screen) {
        
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.setIdentityM(projectionMatrix, 0);
        
        Matrix.orthoM(projectionMatrix, 0, 0, screen.width, 0, screen.height, -1.0f, 1.0f);
        
        for (TextItem item : textItems) {
            item.layout(screen);
        }
        
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, modelMatrix, 0);
        
        dirty = true;
    }
    
    public static TextRenderer getInstance() {
        
        return INSTANCE;
    }
    
    private synchronized void drawAll(Frame frame, Size size, int opacity) {
        
        if (!enabled)
            return;
        
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        
        Font current = null;
        Color currentColor = null;
        
        for (Font font : fonts) {
            for (TextItem item : getItemsFor(font.id)) {
                
                // Hidden items and items with null, empty or whitespace-only text are skipped, the
                // same test isActive uses.
                if (item.isVisible() && item.getText() != null && item.getText().trim().length() > 0) {
                    
                    // A new batch starts when the font or color differs from the open one.
                    // Consecutive items that share both reuse the batch, so the sorted order from
                    // getItemsFor decides how many switches happen.
                    if (current == null || current.getId() != item.getFontId()
                            || (currentColor == null || !currentColor.equals(item.getColor()))) {
                        
                        if (current != null) {
                            
                            current.endDraw();
                        }
                        
                        current = font;
                        // The batch gets projectionMatrix; each item's placement comes from the
                        // modelMatrix passed to addQuad.
                        current.drawGlyphs(item.getColor(), projectionMatrix);
                        currentColor = item.getColor();
                    }
                    
                    drawItem(item, frame, size, opacity);
                }
            }
        }
        
        if (current != null)
            current.endDraw();
        
        GLES20.glDisable(GLES20.GL_BLEND);
    }
    
    /**
     * Returns this font's items as a new array sorted with ItemComparator, so drawAll iterates
     * that array instead of textItems.
     */
    private TextItem[] getItemsFor(UUID fontId) {
        
        ArrayList<TextItem> items = new ArrayList<>();
        
        for (TextItem item : textItems) {
            if (item.getFontId() == fontId) {
                items.add(item);
            }
        }
        
        TextItem[] array = items.toArray(new TextItem[items.size()]);
        
        Arrays.sort(array, new ItemComparator(this));
        
        return array;
    }
    
    /**
     * Linear search over the loaded and pending fonts; returns null when none matches.
     */
    public Font findFont(UUID fontId) {
        
        for (Font font : fonts) {
            
            if (font.id == fontId) {
                
                return font;
            }
        }
        
        return null;
    }
    
    public void setContext(Context context) {
        
        assets = context.getAssets();
    }
    
    /**
     * Clearing dirty makes the next onFrameReady recompute the matrices.
     */
    @Override
    public void onFrameStart(Frame frame) {
        
        dirty = false;
    }
    
    /**
     * Recomputes the matrices when they were not updated since the last onFrameStart, or when the
     * size differs from the stored screen size. A second call in the same frame with the same size
     * skips the recompute. The size is stored before drawing.
     */
    @Override
    public void onFrameReady(Frame frame, Size size, int opacity) {
        
        if (dirty) {
            
            if (!screen.equals(size)) {
                
                updateMatrices(size);
            }
            
        } else {
            
            updateMatrices(size);
        }
        
        screen.copyFrom(size);
        drawAll(frame, size, opacity);
    }
    
    /**
     * Returns true only when enabled and at least one item is visible with non-blank text.
     */
    @Override
    public boolean isActive() {
        
        if (!enabled)
            return false;
        
        for (TextItem item : textItems) {
            
            if (item.isVisible() && item.getText() != null && item.getText().trim().length() > 0) {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Resets the size and projection, then builds every font not yet loaded. Iterator removal allows dropping
     * entries mid-loop without ConcurrentModificationException.
     */
    @Override
    public void onFrameEnd(Frame frame) {
        
        // clear screen size
        screen.set(0, 0);
        
        // A fresh identity projection replaces the array; the next onFrameReady sets it again
        // through updateMatrices, because onFrameStart clears dirty first.
        projectionMatrix = new float[16];
        Matrix.setIdentityM(projectionMatrix, 0);
        
        for (Iterator<Font> fontIterator = fonts.iterator(); fontIterator.hasNext(); ) {
            
            Font font = fontIterator.next();
            
            // When a font's load fails, every item with a matching font id is removed first and
            // then the font itself, so no remaining item points at a dropped font.
            if (!font.loaded && !font.load()) {
                
                for (Iterator<TextItem> itemIterator = textItems.iterator(); itemIterator.hasNext(); ) {
                    
                    if (itemIterator.next().getFontId() == font.getId()) {
                        
                        itemIterator.remove();
                    }
                }
                
                fontIterator.remove();
            }
        }
    }
}
