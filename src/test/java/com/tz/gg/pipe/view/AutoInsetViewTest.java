/*
 * Feeds AutoInsetView two top insets and then measures it. The height follows only the first
 * inset, and the width comes from the exact measure spec.
 */
package com.tz.gg.pipe.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The status-bar spacer is as tall as the top inset, which it takes once. */
@RunWith(RobolectricTestRunner.class)
public class AutoInsetViewTest {

    private static WindowInsets top(int height) {
        return new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, height, 0, 0)).build();
    }

    @Test
    public void heightIsTheFirstTopInset() {
        AutoInsetView spacer = new AutoInsetView(RuntimeEnvironment.getApplication(), null);
        // 48 is applied first and 96 after. The expected height of 48 shows that the second
        // dispatch leaves the height unchanged.
        spacer.dispatchApplyWindowInsets(top(48));
        spacer.dispatchApplyWindowInsets(top(96));
        // The height spec is UNSPECIFIED, so the view's own height decides the result rather than
        // a limit set by a parent.
        spacer.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertEquals(320, spacer.getMeasuredWidth());
        assertEquals(48, spacer.getMeasuredHeight());
    }
}
