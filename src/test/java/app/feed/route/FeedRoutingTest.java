/*
 * Tests how feed tabs become fragments: FragmentLoader.Params routing through ARouter,
 * FragmentLoader's own single, VideoMapper opening a video tab, and ResultUnwrapper taking the
 * fragment out of the provider VideoMapper returns. host builds a fresh resumed FragmentActivity
 * for each use. VideoMapper gets a RouteRequest holding the activity and the tab info, plus a
 * video SDK object. The tests replace that SDK object with anonymous implementations that either
 * record the call or throw.
 */
package app.feed.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ad.config2.RequestDescriptor;
import ad.config2.TabConfig;
import app.config.bean.entity.NovelSettings;
import app.ui.tab.TabInfo;
import app.ui.tab.provider.FragmentProvider;
import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tz.gg.thrid.kuaishou.KuaiShouVideo;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class FeedRoutingTest {

    private FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void newsFeedStopsAtItsHiddenModuleRoute() {
        // The news module's route path is hidden (empty here), so the lookup stops there.
        ARouter.init((android.app.Application) RuntimeEnvironment.getApplication());
        // The settings carry an app id and the "news" category, and the descriptor's toString
        // includes the app id.
        NovelSettings settings = new NovelSettings();
        settings.setAppId("app");
        settings.setCategory("news");
        RequestDescriptor descriptor = new RequestDescriptor(settings);
        assertTrue(descriptor.toString().contains("app"));
        try {
            // createFragment is expected to throw ARouter's HandlerException; reaching the next
            // line means a route resolved, and the test fails.
            new FragmentLoader.Params(host(), descriptor, true).createFragment();
            throw new AssertionError("route resolved");
        } catch (HandlerException e) {
            assertTrue(e.getMessage().contains("ARouter"));
        }
    }

    @Test
    public void loaderSingleAlwaysFailsAndProviderIsTheNovelConfig() {
        FragmentLoader loader = new FragmentLoader(new TabConfig.TabInfo(), host(), false, true, false, false);
        List<Throwable> errors = new ArrayList<>();
        // With this loader the single emits no fragment and fails once with an
        // IllegalStateException, even though the argument is null.
        loader.toSingle(null, true).subscribe(f -> { }, errors::add);
        assertEquals(1, errors.size());
        assertTrue(errors.get(0) instanceof IllegalStateException);
    }

    @Test
    public void videoTabIsOpenedWithTheTabSdkIdsThenUnwrapped() throws Throwable {
        FragmentActivity activity = host();
        Fragment page = new Fragment();
        List<TabInfo> opened = new ArrayList<>();
        KuaiShouVideo video = new KuaiShouVideo() {
            // Asserting the activity's identity inside the override shows that VideoMapper passes
            // the request's activity through, and recording the tab lets the test compare its ids
            // afterwards.
            @Override public FragmentProvider openVideo(FragmentActivity source, TabInfo tab) {
                assertSame(activity, source);
                opened.add(tab);
                return () -> page;
            }
            @Override public void init(Context context) { }
        };
        TabConfig.TabInfo info = new TabConfig.TabInfo();
        RouteRequest request = new RouteRequest(activity, info);
        // apply returns the provider as a plain Object; ResultUnwrapper turns it back into the
        // exact Fragment instance the provider supplies.
        Object provider = new VideoMapper(request, video).apply(info);
        assertSame(page, ResultUnwrapper.INSTANCE.apply(provider));
        assertEquals(1, opened.size());
        // The SDK receives a TabInfo built from the tab config's sdk app id, sdk code and promote
        // id, compared by equality.
        assertEquals(new TabInfo(info.getSdkAppid(), info.getSdkCode(), info.getPromoteId()), opened.get(0));
    }

    @Test
    public void videoFailureIsWrapped() {
        KuaiShouVideo broken = new KuaiShouVideo() {
            @Override public FragmentProvider openVideo(FragmentActivity source, TabInfo tab) { throw new IllegalStateException("sdk"); }
            @Override public void init(Context context) { }
        };
        TabConfig.TabInfo info = new TabConfig.TabInfo();
        try {
            // An exception thrown by the SDK leaves apply as a RuntimeException whose cause is the
            // original IllegalStateException.
            new VideoMapper(new RouteRequest(host(), info), broken).apply(info);
            throw new AssertionError("no failure");
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
        }
    }
}
