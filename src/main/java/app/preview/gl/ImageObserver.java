/*
 * Runs the preview's GL passes. draw turns the camera's external texture into a 2D one with
 * oesProgram, filters it through groupFilter, keeps the result in outputTexture for capture and
 * draws it to the surface with screenFilter. init must run before draw or setSize does any GL
 * work, and after release both skip that work again. setSize also rebuilds the scaled screen
 * vertices.
 */
package app.preview.gl;

import android.content.Context;
import android.opengl.GLES30;

import app.camera.core.engine.util.GlCoordinates;
import app.gl.filter.GroupFilter;
import app.gl.shader.BaseFilter;
import app.gl.shader.ExternalTextureProgram;
import app.gl.util.GlUtils;

import java.nio.FloatBuffer;

/**
 * 预览渲染：相机的 OES 纹理转成 2D 纹理，经美颜滤镜组后画到屏幕
 */
public class ImageObserver {
    public ExternalTextureProgram oesProgram;
    public GroupFilter groupFilter;
    public BaseFilter screenFilter;
    public FloatBuffer vertexBuffer;
    /** 画到屏幕时的顶点（按 scaleX/scaleY 缩放） */
    public FloatBuffer screenVertexBuffer;
    public FloatBuffer textureBuffer;
    /** 相机画面的尺寸 */
    public int width;
    public int height;
    /** 预览表面的尺寸 */
    public int bufferWidth;
    public int bufferHeight;
    /** 画面铺满表面（居中裁切）时顶点的缩放 */
    public float scaleX = 1f;
    public float scaleY = 1f;
    /** 最近一帧滤镜输出的纹理，拍照时读它 */
    public int outputTexture = -1;

    public void init(Context context) {
        vertexBuffer = GlUtils.toFloatBuffer(GlCoordinates.VERTEX_COORDS);
        textureBuffer = GlUtils.toFloatBuffer(GlCoordinates.TEXTURE_COORDS);
        // Keeps any screen transform that setSize built before init; otherwise the screen starts
        // with the plain vertices.
        if (screenVertexBuffer == null) {
            screenVertexBuffer = vertexBuffer;
        }
        oesProgram = new ExternalTextureProgram(context);
        oesProgram.init();
        groupFilter = new GroupFilter(context);
        groupFilter.init();
        screenFilter = new BaseFilter(context);
        screenFilter.init();
    }

    public void setSize(int width, int height) {
        bufferWidth = width;
        bufferHeight = height;
        // The frame size follows the first surface size only while it is unset; later resizes
        // leave it as it is.
        if (this.width == 0 || this.height == 0) {
            this.width = width;
            this.height = height;
        }
        updateTransform();
        applyTransform();
        if (oesProgram == null) {
            return;
        }
        oesProgram.setSize(width, height);
        groupFilter.onSizeChanged(width, height);
        groupFilter.onOutputSizeChanged(width, height);
        groupFilter.onDisplaySizeChanged(width, height);
        screenFilter.onSizeChanged(width, height);
    }

    /** 相机画面按比例铺满预览表面，多出的一边裁掉 */
    public void updateTransform() {
        scaleX = 1f;
        scaleY = 1f;
        // While any size is zero, both scales stay 1 and the frame covers the surface unscaled.
        if (width == 0 || height == 0 || bufferWidth == 0 || bufferHeight == 0) {
            return;
        }
        float frameAspect = (float) width / height;
        float viewAspect = (float) bufferWidth / bufferHeight;
        // Example: a 1080x1920 frame (aspect 0.5625) on a 1080x2160 surface (aspect 0.5) is the
        // wider of the two, so scaleX = 1.125 and the frame's sides spill past the edges and are
        // cut off; a narrower frame scales Y instead.
        if (frameAspect > viewAspect) {
            scaleX = frameAspect / viewAspect;
        } else {
            scaleY = viewAspect / frameAspect;
        }
    }

    public void applyTransform() {
        float[] coords = GlCoordinates.VERTEX_COORDS.clone();
        // The coordinates are read as x,y pairs, and the clone leaves VERTEX_COORDS unscaled for
        // the offscreen passes.
        for (int i = 0; i < coords.length; i += 2) {
            coords[i] *= scaleX;
            coords[i + 1] *= scaleY;
        }
        screenVertexBuffer = GlUtils.toFloatBuffer(coords);
    }

    public void draw(int textureId, float[] transformMatrix) {
        if (oesProgram == null || textureId == -1) {
            return;
        }
        oesProgram.matrix = transformMatrix;
        // Both offscreen passes use the unscaled vertices; only the screen pass uses the scaled
        // ones.
        int texture = oesProgram.renderFrame(textureId, vertexBuffer, textureBuffer);
        texture = groupFilter.renderFrame(texture, vertexBuffer, textureBuffer);
        outputTexture = texture;
        GLES30.glViewport(0, 0, bufferWidth, bufferHeight);
        GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT | GLES30.GL_DEPTH_BUFFER_BIT);
        screenFilter.drawFrame(texture, screenVertexBuffer, textureBuffer);
    }

    /**
     * With no filtered frame marked, capture requests are skipped until draw runs again.
     */
    public void reset() {
        outputTexture = -1;
    }

    public void release() {
        if (oesProgram != null) {
            oesProgram.onDestroy();
            oesProgram = null;
        }
        if (groupFilter != null) {
            groupFilter.onDestroy();
            groupFilter = null;
        }
        if (screenFilter != null) {
            screenFilter.onDestroy();
            screenFilter = null;
        }
    }
}
