package app.gl.shader;

import android.content.Context;
import android.opengl.GLES30;

import app.gl.util.GlUtils;

import java.nio.FloatBuffer;

/**
 * BaseFilter 类
 * 单个着色器程序的滤镜：编译程序，画到屏幕（drawFrame）或画进自己的帧缓冲（renderFrame）。
 */
public class BaseFilter {
    public static final String DEFAULT_VERTEX_SHADER =
            "attribute vec4 position;\n"
                    + "attribute vec4 inputTextureCoordinate;\n"
                    + "varying vec2 textureCoordinate;\n"
                    + "void main() {\n"
                    + "    gl_Position = position;\n"
                    + "    textureCoordinate = inputTextureCoordinate.xy;\n"
                    + "}\n";

    public static final String DEFAULT_FRAGMENT_SHADER =
            "precision mediump float;\n"
                    + "varying vec2 textureCoordinate;\n"
                    + "uniform sampler2D inputImageTexture;\n"
                    + "void main() {\n"
                    + "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
                    + "}\n";

    public Context context;
    public String vertexShader;
    public String fragmentShader;
    public int program;
    public int programId;
    public int positionLocation;
    public int textureCoordinateLocation;
    public int inputTextureLocation;
    public int width;
    public int height;
    public int outputWidth;
    public int outputHeight;
    public int[] frameBuffers;
    public int[] frameBufferTextures;
    public boolean initialized;

    public BaseFilter(Context context) {
        this(context, null, null);
    }

    public BaseFilter(Context context, String vertexShader, String fragmentShader) {
        this.context = context;
        this.vertexShader = vertexShader != null ? vertexShader : DEFAULT_VERTEX_SHADER;
        this.fragmentShader = fragmentShader != null ? fragmentShader : DEFAULT_FRAGMENT_SHADER;
    }

    public void init() {
        onInit();
        onInitialized();
    }

    public void onInit() {
        int vertex = GlUtils.loadShader(GLES30.GL_VERTEX_SHADER, vertexShader);
        int fragment = GlUtils.loadShader(GLES30.GL_FRAGMENT_SHADER, fragmentShader);
        program = GLES30.glCreateProgram();
        GLES30.glAttachShader(program, vertex);
        GLES30.glAttachShader(program, fragment);
        GLES30.glLinkProgram(program);
        GLES30.glDeleteShader(vertex);
        GLES30.glDeleteShader(fragment);
        programId = program;
        positionLocation = GLES30.glGetAttribLocation(program, "position");
        textureCoordinateLocation = GLES30.glGetAttribLocation(program, "inputTextureCoordinate");
        inputTextureLocation = GLES30.glGetUniformLocation(program, "inputImageTexture");
    }

    public void onInitialized() {
        initialized = true;
    }

    /** Hook: set the filter's own uniforms before the draw call. */
    public void onDraw() {
    }

    /** Hook: pass a transform matrix before the draw call. */
    public void onBindMatrix() {
    }

    public int getTextureTarget() {
        return GLES30.GL_TEXTURE_2D;
    }

    public void onDisplaySizeChanged(int width, int height) {
    }

    public void onSizeChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setSize(int width, int height) {
        onSizeChanged(width, height);
        onOutputSizeChanged(width, height);
    }

    public void onOutputSizeChanged(int width, int height) {
        outputWidth = width;
        outputHeight = height;
        if (!initialized) {
            return;
        }
        destroyFrameBuffers();
        frameBuffers = new int[1];
        frameBufferTextures = new int[1];
        GLES30.glGenFramebuffers(1, frameBuffers, 0);
        GLES30.glGenTextures(1, frameBufferTextures, 0);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, frameBufferTextures[0]);
        GLES30.glTexImage2D(GLES30.GL_TEXTURE_2D, 0, GLES30.GL_RGBA, width, height, 0,
                GLES30.GL_RGBA, GLES30.GL_UNSIGNED_BYTE, null);
        GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR);
        GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_LINEAR);
        GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_WRAP_S, GLES30.GL_CLAMP_TO_EDGE);
        GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_WRAP_T, GLES30.GL_CLAMP_TO_EDGE);
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, frameBuffers[0]);
        GLES30.glFramebufferTexture2D(GLES30.GL_FRAMEBUFFER, GLES30.GL_COLOR_ATTACHMENT0,
                GLES30.GL_TEXTURE_2D, frameBufferTextures[0], 0);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0);
    }

    public void setFloat(int location, float value) {
        GLES30.glUseProgram(program);
        GLES30.glUniform1f(location, value);
    }

    /** Draws the texture into the bound target (the screen); false when there is nothing to draw. */
    public boolean drawFrame(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        if (textureId == -1 || !initialized) {
            return false;
        }
        GLES30.glUseProgram(program);
        vertexBuffer.position(0);
        GLES30.glVertexAttribPointer(positionLocation, 2, GLES30.GL_FLOAT, false, 0, vertexBuffer);
        GLES30.glEnableVertexAttribArray(positionLocation);
        textureBuffer.position(0);
        GLES30.glVertexAttribPointer(textureCoordinateLocation, 2, GLES30.GL_FLOAT, false, 0, textureBuffer);
        GLES30.glEnableVertexAttribArray(textureCoordinateLocation);
        onBindMatrix();
        GLES30.glActiveTexture(GLES30.GL_TEXTURE0);
        GLES30.glBindTexture(getTextureTarget(), textureId);
        GLES30.glUniform1i(inputTextureLocation, 0);
        onDraw();
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);
        GLES30.glDisableVertexAttribArray(positionLocation);
        GLES30.glDisableVertexAttribArray(textureCoordinateLocation);
        GLES30.glBindTexture(getTextureTarget(), 0);
        return true;
    }

    /** Draws the texture into this filter's frame buffer and returns the frame buffer's texture. */
    public int renderFrame(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        if (textureId == -1 || frameBuffers == null) {
            return textureId;
        }
        GLES30.glViewport(0, 0, outputWidth, outputHeight);
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, frameBuffers[0]);
        drawFrame(textureId, vertexBuffer, textureBuffer);
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0);
        return frameBufferTextures[0];
    }

    public void destroyFrameBuffers() {
        if (frameBufferTextures != null) {
            GLES30.glDeleteTextures(1, frameBufferTextures, 0);
            frameBufferTextures = null;
        }
        if (frameBuffers != null) {
            GLES30.glDeleteFramebuffers(1, frameBuffers, 0);
            frameBuffers = null;
        }
    }

    public void onDestroy() {
        destroyFrameBuffers();
        if (initialized) {
            GLES30.glDeleteProgram(program);
        }
        initialized = false;
    }

    public void release() {
        onDestroy();
    }
}
