package app.camera.core.engine.util;

/**
 * 全屏四边形的顶点坐标与纹理坐标（三角形带顺序）
 */
public final class GlCoordinates {
    public static final float[] VERTEX_COORDS = {
            -1f, -1f,
            1f, -1f,
            -1f, 1f,
            1f, 1f,
    };

    public static final float[] TEXTURE_COORDS = {
            0f, 0f,
            1f, 0f,
            0f, 1f,
            1f, 1f,
    };

    private GlCoordinates() {
    }
}
