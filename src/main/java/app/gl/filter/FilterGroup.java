/*
 * Chains two AspectScaleProgram children so one input texture goes through the first and then the
 * second. Lifecycle calls (init, initialized, output size, destroy) are passed to both children
 * after the group's own handling. renderFrame feeds each child's output texture into the next.
 * drawFrame renders the first child off-screen and has the second draw the result. The textureId
 * field holds the latest intermediate texture.
 */
package app.gl.filter;

import android.content.Context;

import app.gl.shader.AspectScaleProgram;
import app.gl.shader.BaseFilter;

import java.nio.FloatBuffer;

/**
 * FilterGroup 类
 * 依次组合两个过滤器
 */
public class FilterGroup extends BaseFilter {
    public AspectScaleProgram firstFilter;
    public AspectScaleProgram secondFilter;
    public int textureId;

    public FilterGroup(Context context) {
        super(context, null, null);
        firstFilter = new AspectScaleProgram(context);
        secondFilter = new AspectScaleProgram(this.context);
    }

    public FilterGroup(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);
        firstFilter = new AspectScaleProgram(context, vertexShader, fragmentShader);
        secondFilter = new AspectScaleProgram(this.context, vertexShader, fragmentShader);
    }

    @Override
    public void onDisplaySizeChanged(int displayWidth, int displayHeight){
        if(firstFilter != null){
            // The first child receives only the display height and the second only the display
            // width.
            firstFilter.setSize(0, displayHeight);
        }
        if(secondFilter != null){
            secondFilter.setSize(displayWidth, 0);
        }
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        if (firstFilter != null) {
            firstFilter.onOutputSizeChanged(width, height);
        }
        if (secondFilter != null) {
            secondFilter.onOutputSizeChanged(width, height);
        }
    }

    @Override
    public void onDestroy() {
        // Each child is set to null after it is destroyed, so later calls skip it through the null
        // checks. Once destroyed, drawFrame returns false and renderFrame returns its input
        // unchanged.
        super.onDestroy();
        if (firstFilter != null) {
            firstFilter.onDestroy();
            firstFilter = null;
        }
        if (secondFilter != null) {
            secondFilter.onDestroy();
            secondFilter = null;
        }
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        if (firstFilter != null) {
            firstFilter.onInitialized();
        }
        if (secondFilter != null) {
            secondFilter.onInitialized();
        }
    }

    @Override
    public void onSizeChanged(int width, int height) {
        // Copies the size straight into this object and the children's fields without calling
        // super or the children's onSizeChanged.
        this.width = width;
        this.height = height;
        if (firstFilter != null) {
            firstFilter.width = width;
            firstFilter.height = height;
        }
        if (secondFilter != null) {
            secondFilter.width = width;
            secondFilter.height = height;
        }
    }

    @Override
    public void onInit() {
        super.onInit();
        if (firstFilter != null) {
            firstFilter.onInit();
        }
        if (secondFilter != null) {
            secondFilter.onInit();
        }
    }

    /**
     * 执行帧绘制
     * @param previousTexture 输入纹理 ID，-1 表示无纹理
     * @param vertex 顶点坐标缓冲区
     * @param texture 纹理坐标缓冲区
     * @return 第二个过滤器的绘制结果，无输入纹理或无第二个过滤器时返回false
     */
    @Override
    public boolean drawFrame(int previousTexture, FloatBuffer vertex, FloatBuffer texture) {
        // A value of -1 means there is no input, so nothing is drawn.
        if (previousTexture == -1) {
            return false;
        }
        textureId = previousTexture;
        if (firstFilter != null) {
            textureId = firstFilter.renderFrame(textureId, vertex, texture);
        }
        if (secondFilter != null) {
            // The second child draws instead of rendering to a texture, so its result is the
            // group's result. If only the first child exists, its work is done but false is still
            // returned.
            return secondFilter.drawFrame(textureId, vertex, texture);
        }
        return false;
    }

    /**
     * 渲染帧
     * @param texture 纹理id，-1 表示无纹理
     * @param vertex 顶点坐标缓冲区
     * @param tex 纹理坐标缓冲区
     * @return 返回渲染后的纹理ID
     */
    @Override
    public int renderFrame(int texture,FloatBuffer vertex,FloatBuffer tex) {
        // For example, an input of 5 that the first child turns into 7 and the second into 9
        // returns 9. If both children are null, 5 comes back unchanged.
        textureId = texture;
        if (textureId == -1) {
            return textureId;
        }
        if (firstFilter != null) {
            textureId = firstFilter.renderFrame(textureId,vertex, tex);
        }
        if (secondFilter != null) {
            textureId = secondFilter.renderFrame(textureId,vertex, tex);
        }
        return textureId;
    }
}
