/*
 * Runs GL preview rendering on a dedicated Looper thread. run() prepares the Looper, publishes it
 * under the thread's monitor and wakes awaitLooper(); getHandler() blocks there before building a
 * RenderHandler, and postSize() sends size messages through it. initSurface() creates the preview
 * EGL core and window surface and makes them current. updateTexture() must then run on this thread
 * to (re)create the external OES texture and latch the newest camera frame. When the loop ends,
 * run() tears down the capture objects first and then the preview EGL objects.
 */
package app.preview.gl;

import guard.strings.StringDecoder;
import app.text.decode.core.impl.StringCodec;
import app.text.append.core.impl.StringAppender;
import app.camera.core.engine.controller.ClickActions;
import app.camera.core.engine.controller.gl.egl.EglCore;
import app.camera.core.engine.controller.gl.egl.EglSurface;
import app.camera.core.engine.controller.gl.egl.WindowSurface;
import app.gl.shader.BaseFilter;
import app.gl.util.GlUtils;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.ImageReader;
import android.opengl.GLES11Ext;
import android.opengl.GLES30;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import java.lang.ref.WeakReference;

public class RenderThread extends Thread {
    public volatile boolean running;
    public Looper mLooper;
    public EglCore eglCore;
    public WindowSurface mWindowSurface;
    public WeakReference<SurfaceTexture> surfaceTextureRef;
    public final Object lock = new Object();
    /**
     * When set, the next updateTexture() deletes any old texture and attaches the SurfaceTexture
     * to a fresh one.
     */
    public volatile boolean textureDirty;
    public ImageCapture mImageCapture;
    /**
     * 4x4 matrix filled by getTransformMatrix() on every updateTexture() call.
     */
    public final float[] transformMatrix = new float[16];
    public Context context;
    public ClickActions ClickListener;
    public int mRotation;
    public RenderHandler mHandler;
    /**
     * -1 means no GL texture currently exists; release() and updateTexture() test for it before
     * deleting.
     */
    public int textureId = -1;
    /**
     * Linux nice value for setThreadPriority(); lower than the default 0, so this thread is
     * scheduled ahead of normal threads.
     */
    public int priority = -4;
    public final ImageObserver imageObserver;

    static {
        StringDecoder.decode(new byte[]{}, 190);
    }

    public final void updateTexture(SurfaceTexture texture) {
        if (textureDirty) {
            // 之前创建的纹理还存在则删除
            if (textureId != -1) {
                float[] identityMatrix = GlUtils.identityMatrix;
                GLES30.glDeleteTextures(1, new int[]{textureId}, 0);
            }
            // 创建新的 OES 纹理
            float[] identityMatrix = GlUtils.identityMatrix;
            int[] textures = new int[1];
            GLES30.glGenTextures(1, textures, 0);
            GlUtils.checkGlError(StringCodec.decode(new byte[]{}, 22));
            int newTextureId = textures[0];
            // Camera frames from a SurfaceTexture can only be sampled through
            // GL_TEXTURE_EXTERNAL_OES, not GL_TEXTURE_2D.
            GLES30.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, newTextureId);
            GlUtils.checkGlError(StringDecoder.decode(new byte[]{}, 85) + newTextureId);
            GLES30.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_NEAREST);
            GLES30.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR);
            // External OES textures only allow CLAMP_TO_EDGE wrapping.
            GLES30.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES30.GL_TEXTURE_WRAP_S, GLES30.GL_CLAMP_TO_EDGE);
            GLES30.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES30.GL_TEXTURE_WRAP_T, GLES30.GL_CLAMP_TO_EDGE);
            GlUtils.checkGlError(StringCodec.decode(new byte[]{}, 172));
            textureId = newTextureId;
            // 将 SurfaceTexture 绑定到该纹理
            texture.attachToGLContext(newTextureId);
            textureDirty = false;
        }
        // 更新纹理内容为最新一帧的图像
        // 这要求必须在持有目标纹理 EGL 环境的情况下调用
        texture.updateTexImage();
        // 获取纹理的转换矩阵，用于修正旋转或翻转
        texture.getTransformMatrix(transformMatrix);
    }

    public final Looper awaitLooper() {
        // Before start() there is no Looper to wait for, so it returns null instead of blocking
        // forever.
        if (!isAlive()) {
            return null;
        }
        synchronized (this) {
            while (isAlive() && mLooper == null) {
                // An interrupt is swallowed and the loop waits again, so the call returns only
                // once mLooper is set or the thread has died.
                try {
                    // 等待 run() 中完成 Looper 的初始化
                    wait();
                    // Looper初始化后会由线程的入口函数唤醒线程
                } catch (InterruptedException ignored) {
                }
            }
        }
        return mLooper;
    }

    public RenderThread(Context context) {
        super(StringDecoder.decode(new byte[]{}, 37));
        this.context = context;
        ClickListener = ClickActions.ActionClickListener;
        imageObserver = new ImageObserver();
        running = false;
    }

    public RenderHandler getHandler() {
        // Lazily created on first use; this blocks until run() has published the Looper.
        if (mHandler == null) {
            // 尽可能延迟到使用时才初始化 RenderHandler
            mHandler = new RenderHandler(awaitLooper(), this);
        }
        return mHandler;
    }

    public void initSurface(Surface surface) {
        if (context == null) {
            return;
        }
        Log.d(StringDecoder.decode(new byte[]{}, 247), StringCodec.decode(new byte[]{}, 39));
        // Created with no context to share, unlike the core in ImageCapture, which is built from a
        // given context.
        eglCore = new EglCore(null, 1);
        // 创建封装预览的容器
        mWindowSurface = new WindowSurface(eglCore, surface, false);
        // The following GL state calls apply to whichever context is current, so this must come
        // first.
        mWindowSurface.makeCurrent();

        // 显示的配置
        GLES30.glDisable(GLES30.GL_DITHER);
        GLES30.glClearColor(0, 0, 0, 0);
        GLES30.glEnable(GLES30.GL_CULL_FACE);
        GLES30.glEnable(GLES30.GL_DEPTH_TEST);

        // 创建预览渲染器
        imageObserver.init(context);
    }


    public void postSize(int width, int height) {
        String tag = StringCodec.decode(new byte[]{}, 100);
        StringBuilder builder = new StringBuilder();
        StringAppender.appendDecoded(new byte[]{}, 184, builder, width);
        Log.d(tag, builder.append(StringCodec.decode(new byte[]{}, 213)).append(height).toString());
        RenderHandler handler = getHandler();
        // msg.arg1 = width, msg.arg2 = height
        handler.sendMessage(handler.obtainMessage(2, width, height));
    }



    public void release() {
        Log.d(StringCodec.decode(new byte[]{}, 165), StringCodec.decode(new byte[]{}, 4));
        ImageCapture imageCapture = mImageCapture;
        if (imageCapture != null) {
            EglSurface captureSurface = imageCapture.eglCore;
            // The capture surface is made current first, so the filter's GL objects are released
            // in the context that owns them.
            if (captureSurface != null) captureSurface.makeCurrent();
            ImageReader imageReader = imageCapture.imageReader;
            if (imageReader != null) {
                imageReader.close();
                imageCapture.imageReader = null;
            }
            BaseFilter textureRenderer = imageCapture.textureRenderer;
            if (textureRenderer != null) {
                textureRenderer.release();
                imageCapture.textureRenderer = null;
            }
            WindowSurface captureWindowSurface = imageCapture.eglCore;
            if (captureWindowSurface != null) {
                captureWindowSurface.release();
                imageCapture.eglCore = null;
            }
            EglCore captureEglCore = imageCapture.eglContextHolder;
            if (captureEglCore != null) {
                captureEglCore.release();
                imageCapture.eglContextHolder = null;
            }
            mImageCapture = null;
        }
        // Switches back to the preview context before deleting the OES texture, which belongs to
        // it.
        if (mWindowSurface != null) mWindowSurface.makeCurrent();
        if (textureId != -1) {
            float[] identityMatrix = GlUtils.identityMatrix;
            GLES30.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = -1;
        }
        imageObserver.reset();
        imageObserver.release();
        if (surfaceTextureRef != null) {
            surfaceTextureRef.clear();
        }
        // The window surface is released before its EglCore, because the surface depends on that
        // core.
        if (mWindowSurface != null) {
            mWindowSurface.release();
            mWindowSurface = null;
        }
        if (eglCore != null) {
            eglCore.release();
            eglCore = null;
        }
    }

    @Override
    public void run() {
        Looper.prepare();
        // Publishes the Looper under the same monitor that awaitLooper() waits on; notifyAll wakes
        // every waiting caller.
        synchronized (this) {
            mLooper = Looper.myLooper();
            notifyAll();
        }
        android.os.Process.setThreadPriority(priority);
        // Blocks here, handling messages, until the Looper quits; only after that does the
        // teardown below run on this thread.
        Looper.loop();
        getHandler().quit();
        getHandler().removeCallbacksAndMessages(null);
        // Teardown runs on the render thread so that makeCurrent and the GL deletes happen on the
        // thread that used those contexts.
        release();
        running = false;
        Log.d(StringDecoder.decode(new byte[]{}, 19), StringDecoder.decode(new byte[]{}, 239));
    }
}
