/*
 * Runs the render thread's work from messages on its looper, all against the shared RenderThread
 * state. A frame message updates the camera texture and draws it through the thread's
 * ImageObserver. A capture message redraws the last filtered texture into ImageCapture's own EGL
 * surface.
 */
package app.preview.gl;

import android.graphics.SurfaceTexture;
import android.opengl.GLES30;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

/**
 * 渲染线程的消息：1 建立预览表面，2 尺寸变化（arg1 宽，arg2 高），3 画一帧，4 拍下当前帧
 */
public class RenderHandler extends Handler {
    public static final int MSG_INIT_SURFACE = 1;
    public static final int MSG_SIZE = 2;
    public static final int MSG_FRAME = 3;
    public static final int MSG_CAPTURE = 4;

    public final RenderThread renderThread;

    public RenderHandler(Looper looper, RenderThread renderThread) {
        super(looper);
        this.renderThread = renderThread;
    }

    @Override
    public void handleMessage(Message msg) {
        RenderThread thread = renderThread;
        switch (msg.what) {
            case MSG_INIT_SURFACE:
                thread.initSurface((Surface) msg.obj);
                break;
            case MSG_SIZE:
                GLES30.glViewport(0, 0, msg.arg1, msg.arg2);
                thread.imageObserver.setSize(msg.arg1, msg.arg2);
                break;
            case MSG_FRAME:
                drawFrame(thread);
                break;
            case MSG_CAPTURE:
                capture(thread);
                break;
            default:
                super.handleMessage(msg);
        }
    }

    private void drawFrame(RenderThread thread) {
        SurfaceTexture texture = thread.surfaceTextureRef != null ? thread.surfaceTextureRef.get() : null;
        if (texture == null || thread.mWindowSurface == null) {
            return;
        }
        // The window surface is made current first, so that the texture update and the draw go to
        // its context.
        thread.mWindowSurface.makeCurrent();
        thread.updateTexture(texture);
        thread.imageObserver.draw(thread.textureId, thread.transformMatrix);
        thread.mWindowSurface.swapBuffers();
    }

    private void capture(RenderThread thread) {
        ImageObserver observer = thread.imageObserver;
        // Nothing is captured before the first filtered frame or after reset, since both leave
        // outputTexture at -1.
        if (thread.eglCore == null || observer.outputTexture == -1) {
            return;
        }
        // Made once, from the render thread's EGL context, and reused by later captures.
        if (thread.mImageCapture == null) {
            thread.mImageCapture = new ImageCapture(thread.eglCore.context, new PreviewRenderer(thread));
        }
        ImageCapture capture = thread.mImageCapture;
        // Given the current surface size on every capture, so a resize since the last capture is
        // used.
        capture.setup(observer.bufferWidth, observer.bufferHeight);
        capture.eglCore.makeCurrent();
        if (!capture.textureRenderer.initialized) {
            capture.textureRenderer.init();
        }
        GLES30.glViewport(0, 0, observer.bufferWidth, observer.bufferHeight);
        capture.textureRenderer.drawFrame(observer.outputTexture, capture.vertexBuffer, capture.texCoordBuffer);
        capture.eglCore.swapBuffers();
        // Switches back so that later GL calls on this thread, such as the viewport in MSG_SIZE,
        // reach the window surface again.
        if (thread.mWindowSurface != null) {
            thread.mWindowSurface.makeCurrent();
        }
    }

    public void quit() {
        Looper looper = getLooper();
        // The main looper is never quit, since Android forbids that; quitSafely still runs
        // messages that are already due.
        if (looper != Looper.getMainLooper()) {
            looper.quitSafely();
        }
    }
}
