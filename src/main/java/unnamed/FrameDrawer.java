/*
 * Renders frames that a producer writes into a SurfaceTexture. createTexture must run first, on
 * the GL thread: it makes an external OES texture, links the shader program and wraps the texture
 * in the SurfaceTexture it returns. draw then pulls in the newest frame, binds the program and
 * texture, and points both attributes into one interleaved vertex buffer. It draws the quad as a
 * triangle strip. The fields surfaceTexture, program and textureId are set only by createTexture,
 * so calling draw before it fails on a null surfaceTexture.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/** Draws the latest video frame as a textured quad, placed by the matrix it is given. GL thread only. */
public final class FrameDrawer {
    /**
     * Multiplies each corner by uMvp, so the caller's matrix alone decides where the quad lands,
     * and passes the corner's texture coordinate through unchanged.
     */
    private static final String VERTEX_SHADER = "uniform mat4 uMvp;\nattribute vec4 aPosition;\nattribute vec2 aTexCoord;\n"
            + "varying vec2 vTexCoord;\nvoid main() {\n  gl_Position = uMvp * aPosition;\n  vTexCoord = aTexCoord;\n}\n";
    /**
     * Frames from a SurfaceTexture live in an external texture, which can only be sampled through
     * samplerExternalOES, and that type needs the extension directive on the first line.
     */
    private static final String FRAGMENT_SHADER = "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\n"
            + "uniform samplerExternalOES uTexture;\nvarying vec2 vTexCoord;\nvoid main() {\n"
            + "  gl_FragColor = texture2D(uTexture, vTexCoord);\n}\n";
    // x, y, z, u, v of the four corners, one unit in front of the viewer.
    private static final float[] QUAD = {-1f, -1f, -1f, 0f, 1f, 1f, -1f, -1f, 1f, 1f, -1f, 1f, -1f, 0f, 0f, 1f, 1f, -1f, 1f, 0f};

    /**
     * Four bytes per float gives 20 floats × 4 = 80 bytes. put leaves the position at 20, so draw
     * must reposition the buffer before each attribute pointer.
     */
    private final FloatBuffer vertices = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(QUAD);
    private SurfaceTexture surfaceTexture;
    private int program;
    private int textureId;

    public SurfaceTexture createTexture() {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        textureId = ids[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        // The SurfaceTexture feeds its frames into textureId, which draw binds.
        surfaceTexture = new SurfaceTexture(textureId);
        return surfaceTexture;
    }

    public void draw(float[] mvpMatrix) {
        // Latches the newest queued frame into the texture. This needs the GL context that created
        // the texture to be current, so draw must stay on the GL thread.
        surfaceTexture.updateTexImage();
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(program);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMvp"), 1, false, mvpMatrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        // Sampler unit 0 matches the glActiveTexture(GL_TEXTURE0) call just above.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        vertices.position(0);
        // A stride of 20 bytes equals 5 floats per vertex. Position 0 starts reading at x, y and
        // z.
        GLES20.glVertexAttribPointer(position, 3, GLES20.GL_FLOAT, false, 20, vertices);
        // Moving to float 3 makes the texture-coordinate attribute start at u of the first vertex,
        // sharing the same 20-byte stride.
        vertices.position(3);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 20, vertices);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glEnableVertexAttribArray(texCoord);
        // Four strip vertices make two triangles that cover the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
