// Stand-in for the streaming SDK core (media.streaming.sdk.core, the part of the GoCoder-style SDK that is not in the tree and no registry serves): plain status, error, geometry and renderer pieces.
package media.streaming.sdk.core.internal.graphics.gles.sprites.shaders;

import android.opengl.GLES20;

/** A GLES 2 program built from a vertex and a fragment shader. */
public abstract class ShaderProgram {
    private int programId;

    protected abstract String vertexShader();

    protected abstract String fragmentShader();

    public void build() {
        int vs = compile(GLES20.GL_VERTEX_SHADER, vertexShader());
        int fs = compile(GLES20.GL_FRAGMENT_SHADER, fragmentShader());
        programId = GLES20.glCreateProgram();
        GLES20.glAttachShader(programId, vs);
        GLES20.glAttachShader(programId, fs);
        GLES20.glLinkProgram(programId);
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    public int getProgramId() {
        return programId;
    }
}
