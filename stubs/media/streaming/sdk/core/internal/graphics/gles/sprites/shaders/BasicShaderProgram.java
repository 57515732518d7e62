// Stand-in for the streaming SDK core (media.streaming.sdk.core, the part of the GoCoder-style SDK that is not in the tree and no registry serves): plain status, error, geometry and renderer pieces.
package media.streaming.sdk.core.internal.graphics.gles.sprites.shaders;

/** Textured quads tinted by u_Color; the texture's alpha channel is the glyph mask. */
public class BasicShaderProgram extends ShaderProgram {
    @Override
    protected String vertexShader() {
        return "uniform mat4 u_MVPMatrix;\n"
                + "attribute vec4 a_Position;\n"
                + "attribute vec2 a_TexCoordinate;\n"
                + "varying vec2 v_TexCoordinate;\n"
                + "void main() {\n"
                + "  v_TexCoordinate = a_TexCoordinate;\n"
                + "  gl_Position = u_MVPMatrix * a_Position;\n"
                + "}\n";
    }

    @Override
    protected String fragmentShader() {
        return "precision mediump float;\n"
                + "uniform sampler2D u_Texture;\n"
                + "uniform vec4 u_Color;\n"
                + "varying vec2 v_TexCoordinate;\n"
                + "void main() {\n"
                + "  float a = texture2D(u_Texture, v_TexCoordinate).a;\n"
                + "  gl_FragColor = vec4(u_Color.rgb * u_Color.a * a, u_Color.a * a);\n"
                + "}\n";
    }
}
