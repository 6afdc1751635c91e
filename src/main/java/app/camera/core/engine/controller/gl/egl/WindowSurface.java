package app.camera.core.engine.controller.gl.egl;

import android.view.Surface;

/**
 * 画到一个 Surface（屏幕预览或 ImageReader）上的 EGL 表面
 */
public class WindowSurface extends EglSurface {
    public Surface surface;
    public boolean releaseSurface;

    public WindowSurface(EglCore eglCore, Surface surface, boolean releaseSurface) {
        super(eglCore);
        createWindowSurface(surface);
        this.surface = surface;
        this.releaseSurface = releaseSurface;
    }

    public void release() {
        releaseEglSurface();
        if (surface != null) {
            if (releaseSurface) {
                surface.release();
            }
            surface = null;
        }
    }
}
