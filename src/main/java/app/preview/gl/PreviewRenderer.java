/*
 * Carries the render thread into ImageCapture; RenderHandler makes one on the first capture.
 */
package app.preview.gl;

/**
 * 拍照读帧的接收方：读出的画面经渲染线程的拍照动作交出去
 */
public class PreviewRenderer implements ImageCapture.FrameListener {
    public final RenderThread renderThread;

    public PreviewRenderer(RenderThread renderThread) {
        this.renderThread = renderThread;
    }
}
