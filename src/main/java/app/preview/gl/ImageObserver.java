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
    public FloatBuffer textureBuffer;
    public int width;
    public int height;
    /** 最近一帧滤镜输出的纹理，拍照时读它 */
    public int outputTexture = -1;

    public void init(Context context) {
        vertexBuffer = GlUtils.toFloatBuffer(GlCoordinates.VERTEX_COORDS);
        textureBuffer = GlUtils.toFloatBuffer(GlCoordinates.TEXTURE_COORDS);
        oesProgram = new ExternalTextureProgram(context);
        oesProgram.init();
        groupFilter = new GroupFilter(context);
        groupFilter.init();
        screenFilter = new BaseFilter(context);
        screenFilter.init();
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        if (oesProgram == null) {
            return;
        }
        oesProgram.setSize(width, height);
        groupFilter.onSizeChanged(width, height);
        groupFilter.onOutputSizeChanged(width, height);
        groupFilter.onDisplaySizeChanged(width, height);
        screenFilter.onSizeChanged(width, height);
    }

    public void draw(int textureId, float[] transformMatrix) {
        if (oesProgram == null || textureId == -1) {
            return;
        }
        oesProgram.matrix = transformMatrix;
        int texture = oesProgram.renderFrame(textureId, vertexBuffer, textureBuffer);
        texture = groupFilter.renderFrame(texture, vertexBuffer, textureBuffer);
        outputTexture = texture;
        GLES30.glViewport(0, 0, width, height);
        GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT | GLES30.GL_DEPTH_BUFFER_BIT);
        screenFilter.drawFrame(texture, vertexBuffer, textureBuffer);
    }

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
