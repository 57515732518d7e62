// Stand-in for the streaming SDK core (media.streaming.sdk.core, the part of the GoCoder-style SDK that is not in the tree and no registry serves): plain status, error, geometry and renderer pieces.
package media.streaming.sdk.core.internal.graphics.gles.sprites;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import media.streaming.sdk.core.internal.graphics.gles.sprites.shaders.ShaderProgram;

/** Batches textured quads (two triangles each) and draws them when full or at end(). */
public class Mesh {
    private static final int FLOATS_PER_VERTEX = 4; // x, y, u, v
    private static final int VERTICES_PER_QUAD = 6;

    private final int maxQuads;
    private final ShaderProgram shader;
    private final float[] vertices;
    private final FloatBuffer buffer;
    private final float[] point = new float[4];
    private final float[] transformed = new float[4];
    private float[] mvpMatrix;
    private int quads;

    public Mesh(int maxQuads, ShaderProgram shader) {
        this.maxQuads = maxQuads;
        this.shader = shader;
        vertices = new float[maxQuads * VERTICES_PER_QUAD * FLOATS_PER_VERTEX];
        buffer = ByteBuffer.allocateDirect(vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    public void begin(float[] mvpMatrix) {
        this.mvpMatrix = mvpMatrix;
        quads = 0;
    }

    /** Adds a quad at (x, y) of the given size in model space, moved by the model matrix. */
    public void addQuad(float x, float y, float width, float height, GlyphRegion region, float[] modelMatrix) {
        if (quads == maxQuads) flush();
        int i = quads * VERTICES_PER_QUAD * FLOATS_PER_VERTEX;
        i = vertex(i, x, y, region.u1, region.v2, modelMatrix);
        i = vertex(i, x + width, y, region.u2, region.v2, modelMatrix);
        i = vertex(i, x, y + height, region.u1, region.v1, modelMatrix);
        i = vertex(i, x + width, y, region.u2, region.v2, modelMatrix);
        i = vertex(i, x + width, y + height, region.u2, region.v1, modelMatrix);
        vertex(i, x, y + height, region.u1, region.v1, modelMatrix);
        quads++;
    }

    private int vertex(int i, float x, float y, float u, float v, float[] modelMatrix) {
        point[0] = x;
        point[1] = y;
        point[2] = 0f;
        point[3] = 1f;
        Matrix.multiplyMV(transformed, 0, modelMatrix, 0, point, 0);
        vertices[i] = transformed[0];
        vertices[i + 1] = transformed[1];
        vertices[i + 2] = u;
        vertices[i + 3] = v;
        return i + FLOATS_PER_VERTEX;
    }

    public void end() {
        flush();
    }

    private void flush() {
        if (quads == 0) return;
        int program = shader.getProgramId();
        int position = GLES20.glGetAttribLocation(program, "a_Position");
        int texCoord = GLES20.glGetAttribLocation(program, "a_TexCoordinate");
        int mvp = GLES20.glGetUniformLocation(program, "u_MVPMatrix");
        buffer.clear();
        buffer.put(vertices, 0, quads * VERTICES_PER_QUAD * FLOATS_PER_VERTEX);
        buffer.position(0);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, FLOATS_PER_VERTEX * 4, buffer);
        GLES20.glEnableVertexAttribArray(position);
        buffer.position(2);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, FLOATS_PER_VERTEX * 4, buffer);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glUniformMatrix4fv(mvp, 1, false, mvpMatrix, 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, quads * VERTICES_PER_QUAD);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
        quads = 0;
    }
}
