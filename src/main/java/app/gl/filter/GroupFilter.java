/*
 * Runs a fixed chain of five sub-filters as one multi-pass render, with a first dual-texture pass,
 * two downscaled stages with a uniform pass between them, and a final dual-texture blend. The
 * output of the first pass serves as the source that later passes draw or sample again. Lifecycle
 * calls (init, size changes, destroy) go to the sub-filters in render order. Intermediate passes
 * are sized by scale. apply feeds two parameter values into the two dual-texture filters.
 */
package app.gl.filter;

import codec.strings.StringDecoder;

import android.content.Context;

import app.gl.shader.BaseFilter;
import app.gl.util.GlUtils;
import app.gpu.param.FilterParams;
import app.gpu.param.ParamSetter;
import app.util.codec.Base64DecryptKt;

import java.nio.FloatBuffer;
import java.util.Objects;

public class GroupFilter extends BaseFilter implements ParamSetter
{
    /**
     * First downscaled pass; its output is kept as the first texture of the final blend.
     */
    public DefaultFilterGroup defaultGroup;

    /**
     * Draws the source texture and samples the downscaled result, which is written into its
     * textureId field before each render.
     */
    public UniformFilter uniformFilter;

    public FilterGroup filterGroup;

    /**
     * Last pass, which blends the intermediate textures over the source; its strength comes from
     * params.centerX.
     */
    public DualTextureFilter dualTextureFilter;

    // Intermediate passes run at this fraction of the full size.
    public float scale = 0.5f;
    
    /**
     * First pass on the incoming texture, whose output becomes the source reused by later passes;
     * its exponent comes from params.centerY.
     */
    public DualTextureFilter2 dualTextureFilter2;

    public GroupFilter(Context context) {
        super(context, null, null);

        dualTextureFilter2 = new DualTextureFilter2(context);

        defaultGroup = new DefaultFilterGroup(context);

        uniformFilter = new UniformFilter(context,
                Base64DecryptKt.decryptBase64(new byte[]{}, 161),
                GlUtils.loadAssetText(context, StringDecoder.decode(new byte[]{}, 224)));

        filterGroup = new FilterGroup(context);

        dualTextureFilter = new DualTextureFilter(context);
    }

    /**
     * The default group and filter group get scale times each side, truncated by the int cast,
     * e.g. 1081x1920 at 0.5 gives 540x960; the other three get the full size.
     */
    @Override
    public void onDisplaySizeChanged(final int width, final int height) {
        if (dualTextureFilter2 != null) {
            dualTextureFilter2.onDisplaySizeChanged(width, height);
        }

        if (defaultGroup != null) {
            defaultGroup.onDisplaySizeChanged((int) (scale * width), (int) (scale * height));
        }

        if (uniformFilter != null) {
            uniformFilter.onDisplaySizeChanged(width, height);
        }

        if (filterGroup != null) {
            filterGroup.onDisplaySizeChanged((int) (scale * width), (int) (scale * height));
        }

        if (dualTextureFilter != null) {
            dualTextureFilter.onDisplaySizeChanged(width, height);
        }
    }

    /**
     * Unlike display size, the uniform filter's output size is scaled here too, so it renders at
     * the size of the downscaled passes around it while its display size stays full.
     */
    @Override
    public void onOutputSizeChanged(final int width, final int height) {
        super.onOutputSizeChanged(width, height);

        if (dualTextureFilter2 != null) {
            dualTextureFilter2.onOutputSizeChanged(width, height);
        }

        if (defaultGroup != null) {
            defaultGroup.onOutputSizeChanged((int) (scale * width), (int) (scale * height));
        }

        if (uniformFilter != null) {
            uniformFilter.onOutputSizeChanged((int) (scale * width), (int) (scale * height));
        }

        if (filterGroup != null) {
            filterGroup.onOutputSizeChanged((int) (scale * width), (int) (scale * height));
        }

        if (dualTextureFilter != null) {
            dualTextureFilter.onOutputSizeChanged(width, height);
        }
    }

    /**
     * Each sub-filter is destroyed and then set to null, so a repeated call skips them and later
     * null checks treat them as absent.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (dualTextureFilter2 != null) {
            dualTextureFilter2.onDestroy();
            dualTextureFilter2 = null;
        }

        if (defaultGroup != null) {
            defaultGroup.onDestroy();
            defaultGroup = null;
        }

        if (uniformFilter != null) {
            uniformFilter.onDestroy();
            uniformFilter = null;
        }

        if (filterGroup != null) {
            filterGroup.onDestroy();
            filterGroup = null;
        }

        if (dualTextureFilter != null) {
            dualTextureFilter.onDestroy();
            dualTextureFilter = null;
        }
    }

    /**
     * Sets up this filter first, then each sub-filter in the same order they render.
     */
    @Override
    public void init() {
        super.init();

        if (dualTextureFilter2 != null) {
            dualTextureFilter2.init();
        }

        if (defaultGroup != null) {
            defaultGroup.init();
        }

        if (uniformFilter != null) {
            uniformFilter.init();
        }

        if (filterGroup != null) {
            filterGroup.init();
        }

        if (dualTextureFilter != null) {
            dualTextureFilter.init();
        }
    }

    /**
     * Sizes pass through unscaled; the two groups get onSizeChanged while the other three only
     * have their width and height fields written.
     */
    @Override
    public void onSizeChanged(final int width, final int height) {
        super.width = width;
        super.height = height;

        if (dualTextureFilter2 != null) {
            dualTextureFilter2.width = width;
            dualTextureFilter2.height = height;
        }

        if (defaultGroup != null) {
            defaultGroup.onSizeChanged(width, height);
        }

        if (uniformFilter != null) {
            uniformFilter.width = width;
            uniformFilter.height = height;
        }

        if (filterGroup != null) {
            filterGroup.onSizeChanged(width, height);
        }

        if (dualTextureFilter != null) {
            dualTextureFilter.width = width;
            dualTextureFilter.height = height;
        }
    }

    /**
     * Only stores two values, which take effect on the next render; other fields of params are not
     * read here.
     */
    @Override
    public void apply(FilterParams params) {

        if (dualTextureFilter2 != null) {
            dualTextureFilter2.exponent = params.centerY;
        }

        if (dualTextureFilter != null) {
            dualTextureFilter.strength = params.centerX;
        }
    }

    /**
     * Runs the same pass chain as renderFrame but discards the final texture and returns false in
     * every case, including for -1.
     */
    @Override
    public boolean drawFrame(
            final int textureId,
            final FloatBuffer textureVerticeBuffer,
            final FloatBuffer textureCoordinateBuffer
    ) {
        // -1 means there is no input texture, so no pass runs.
        if (textureId == -1) {
            return false;
        }

        int finalTextureId = textureId;

        int firstTextureId = dualTextureFilter2.renderFrame(finalTextureId, textureVerticeBuffer, textureCoordinateBuffer);

        int originTextureId = firstTextureId;

        if (defaultGroup != null) {
            firstTextureId = defaultGroup.renderFrame(firstTextureId, textureVerticeBuffer, textureCoordinateBuffer);
        }

        int secondTextureId = firstTextureId;

        // The uniform pass draws the source texture and samples the scaled result as a second input.
        if (uniformFilter != null) {
            // Has to be set before renderFrame, because UniformFilter binds this field during its
            // draw.
            uniformFilter.textureId = firstTextureId;
            firstTextureId = uniformFilter.renderFrame(originTextureId, textureVerticeBuffer, textureCoordinateBuffer);
        }

        if (filterGroup != null) {
            firstTextureId = filterGroup.renderFrame(firstTextureId, textureVerticeBuffer, textureCoordinateBuffer);
        }

        if (dualTextureFilter != null) {
            dualTextureFilter.firstTexture = secondTextureId;
            // With no filter group the blend falls back to the source, and the uniform pass output
            // then does not reach the blend.
            dualTextureFilter.secondTexture = filterGroup != null ? firstTextureId : originTextureId;
            firstTextureId = dualTextureFilter.renderFrame(originTextureId, textureVerticeBuffer, textureCoordinateBuffer);
        }

        return false;
    }

    /**
     * Texture flow for input T: A = dualTextureFilter2(T), B = defaultGroup(A) at scaled size, C =
     * uniform(A sampling B), D = filterGroup(C), result = dualTextureFilter(A blending B and D); a
     * stage that is null passes its input on.
     */
    @Override
    public int renderFrame(
            final int textureId,
            final FloatBuffer textureVerticeBuffer,
            final FloatBuffer textureCoordinateBuffer
    ) {
        if (textureId == -1) {
            // -1 comes back unchanged so the caller can see no texture was produced.
            return textureId;
        }

        int finalTextureId = textureId;

        int firstTextureId = dualTextureFilter2.renderFrame(finalTextureId, textureVerticeBuffer, textureCoordinateBuffer);

        int originTextureId = firstTextureId;

        if (defaultGroup != null) {
            firstTextureId = defaultGroup.renderFrame(firstTextureId, textureVerticeBuffer, textureCoordinateBuffer);
        }

        int secondTextureId = firstTextureId;

        // The uniform pass draws the source texture and samples the scaled result as a second input.
        if (uniformFilter != null) {
            uniformFilter.textureId = firstTextureId;
            firstTextureId = uniformFilter.renderFrame(originTextureId, textureVerticeBuffer, textureCoordinateBuffer);
        }

        if (filterGroup != null) {
            firstTextureId = filterGroup.renderFrame(firstTextureId, textureVerticeBuffer, textureCoordinateBuffer);
        }

        if (dualTextureFilter != null) {
            dualTextureFilter.firstTexture = secondTextureId;
            dualTextureFilter.secondTexture = filterGroup != null ? firstTextureId : originTextureId;
            firstTextureId = dualTextureFilter.renderFrame(originTextureId, textureVerticeBuffer, textureCoordinateBuffer);
        }

        return firstTextureId;
    }
}
