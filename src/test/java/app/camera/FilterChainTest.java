/*
 * Tests GroupFilter's chain of GPU passes without rendering anything. It checks the pass sizes
 * after onOutputSizeChanged, how apply spreads FilterParams over the passes, renderFrame with no
 * input texture, and onDestroy clearing the passes.
 */
package app.camera;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import app.gl.filter.GroupFilter;
import app.gpu.param.FilterParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The beauty filter chain: intermediate passes at half size, parameters to the two blend passes. */
@RunWith(RobolectricTestRunner.class)
public class FilterChainTest {

    @Test
    public void intermediatePassesRunAtHalfTheOutputSize() {
        GroupFilter filter = new GroupFilter(RuntimeEnvironment.getApplication());
        // With a 1080x1920 output the inner passes get half of it, 540x960, while both
        // dual-texture passes keep the full 1080x1920.
        filter.onOutputSizeChanged(1080, 1920);

        assertEquals(1080, filter.dualTextureFilter2.outputWidth);
        assertEquals(540, filter.defaultGroup.outputWidth);
        assertEquals(960, filter.defaultGroup.firstFilter.outputHeight);
        assertEquals(540, filter.uniformFilter.outputWidth);
        assertEquals(540, filter.filterGroup.secondFilter.outputWidth);
        assertEquals(1920, filter.dualTextureFilter.outputHeight);
    }

    @Test
    public void paramsSetLookupExponentAndBlendStrength() {
        GroupFilter filter = new GroupFilter(RuntimeEnvironment.getApplication());
        FilterParams params = new FilterParams();
        params.centerX = 0.3f;
        params.centerY = 0.8f;
        // Distinct values show the routing: centerY becomes the exponent of dualTextureFilter2,
        // and centerX becomes the strength of dualTextureFilter.
        filter.apply(params);

        assertEquals(0.8f, filter.dualTextureFilter2.exponent, 0f);
        assertEquals(0.3f, filter.dualTextureFilter.strength, 0f);
    }

    @Test
    public void noInputTextureRendersNothing() {
        GroupFilter filter = new GroupFilter(RuntimeEnvironment.getApplication());
        // A texture id of -1 with null buffers gives -1 back.
        assertEquals(-1, filter.renderFrame(-1, null, null));
    }

    @Test
    public void destroyReleasesEveryPass() {
        GroupFilter filter = new GroupFilter(RuntimeEnvironment.getApplication());
        // After onDestroy the pass fields read null.
        filter.onDestroy();
        assertEquals(null, filter.defaultGroup);
        assertEquals(null, filter.dualTextureFilter);
    }
}
