/*
 * Turns frames rendered offscreen into Bitmaps. The constructor sets up an EGL core from the
 * caller's EGLContext and the full-screen vertex and texture coordinate buffers. setup() then
 * creates an RGBA ImageReader with an EGL window surface over its Surface, plus a BaseFilter sized
 * to match. Anything drawn into that surface reaches ImageListener, which copies the RGBA pixels
 * into an ARGB Bitmap and passes it to the bitmap callback reached through the listener.
 */
package app.preview.gl;

import app.camera.controller.BitmapCallback;
import app.camera.core.engine.controller.gl.egl.EglCore;
import app.camera.core.engine.controller.gl.egl.WindowSurface;
import app.gl.shader.BaseFilter;
import app.camera.core.engine.util.GlCoordinates;
import app.gl.util.GlUtils;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.media.Image;
import android.media.ImageReader;
import android.opengl.EGLContext;

import java.nio.FloatBuffer;

public class ImageCapture {
    public ImageReader imageReader;
    /**
     * EGL window surface over imageReader's Surface, built in setup(); frames drawn while it is
     * current end up in the reader.
     */
    public WindowSurface eglCore;
    public EglCore eglContextHolder;
    public BaseFilter textureRenderer;
    public FloatBuffer texCoordBuffer;
    public FrameListener listener;
    public FloatBuffer vertexBuffer;

    public ImageCapture(EGLContext context, FrameListener listener) {
        this.listener = listener;
        eglContextHolder = new EglCore(context, 1);
        vertexBuffer = GlUtils.toFloatBuffer(GlCoordinates.VERTEX_COORDS);
        texCoordBuffer = GlUtils.toFloatBuffer(GlCoordinates.TEXTURE_COORDS);
    }


    public interface FrameListener {
    }

    /**
     * Each object is built only while its field is null, so a later call with a different size
     * keeps the old reader and renderer.
     */
    public void setup(int width, int height) {
        // 如果 ImageReader 未初始化，就创建一个新的
        if (imageReader == null) {
            int maxImages = 1; // 最大缓存帧数
            imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, maxImages);
            // A null handler makes the reader call back on the Looper of the thread running
            // setup(), so that thread needs a Looper.
            imageReader.setOnImageAvailableListener(new ImageListener(), null);
            // 为 ImageReader 的 Surface 创建 EGL 窗口
            eglCore = new WindowSurface(eglContextHolder, imageReader.getSurface(), true);
        }
        // 如果渲染器未初始化，就创建一个新的
        if (textureRenderer == null) {
            textureRenderer = new BaseFilter(null);
            // 设置渲染器的尺寸
            textureRenderer.setSize(width, height);
        }
    }

    public class ImageListener implements ImageReader.OnImageAvailableListener {

        @Override
        public void onImageAvailable(ImageReader imageReader) {
            // Returns before acquiring, so the frame stays in the reader.
            if (listener == null) {
                return;
            }
            Image image = imageReader.acquireNextImage();
            Image.Plane[] planes = image.getPlanes();
            //获取宽高
            int imageWidth = image.getWidth();
            int imageHeight = image.getHeight();
            //获取buffer的pixelStride和rowStride
            int pixelStride = planes[0].getPixelStride();
            int rowStride = planes[0].getRowStride();
            // Bytes at the end of each row beyond the pixel data, e.g. rowStride 4352, pixelStride
            // 4, width 1080 gives 4352 - 4320 = 32 bytes skipped per row.
            int rowPadding = rowStride - pixelStride * imageWidth;

            // 提取像素数据, 转换为 Bitmap
            byte[] byteBuffer = new byte[planes[0].getBuffer().remaining()];
            planes[0].getBuffer().get(byteBuffer);
            int[] colorBuffer = new int[imageWidth * imageHeight];
            int colorIndex = 0, byteIndex = 0;
            for (int y = 0; y < imageHeight; ++y) {
                for (int x = 0; x < imageWidth; ++x) {
                    // Source bytes follow the RGBA_8888 order R, G, B, A; the mask keeps each as
                    // 0..255 instead of a negative signed byte.
                    int red = byteBuffer[byteIndex] & 0xff;
                    int green = byteBuffer[byteIndex + 1] & 0xff;
                    int blue = byteBuffer[byteIndex + 2] & 0xff;
                    int alpha = byteBuffer[byteIndex + 3] & 0xff;
                    // Repacks to the ARGB int layout Bitmap expects, e.g. R=0x10, G=0x20, B=0x30,
                    // A=0xFF becomes 0xFF102030.
                    int argb = alpha << 24 | red << 16 | green << 8 | blue;
                    colorBuffer[colorIndex++] = argb;
                    byteIndex += pixelStride;
                }
                byteIndex += rowPadding;
            }
            Bitmap bitmap = Bitmap.createBitmap(colorBuffer, imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
            // With maxImages set to 1, the image must be closed before acquireNextImage can return
            // the next frame.
            image.close();
            // Assumes the listener is a PreviewRenderer; any other FrameListener makes this cast
            // throw.
            BitmapCallback bitmapCallback = ((PreviewRenderer) listener).renderThread.ClickListener.bitmapCallback;
            if (bitmapCallback != null) bitmapCallback.onBitmapReady(bitmap);
        }
    }
}
