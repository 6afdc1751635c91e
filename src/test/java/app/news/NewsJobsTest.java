package app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.base.framework.core.page.store.ObjectStore;
import app.ad.cpu.SdkInitializer;
import app.cache.file.AppContext;
import app.catalog.model.CpuResponse;
import app.container.FragmentContainerActivity;
import app.navigation.Navigator;
import app.news.baidu.impl.NewsCache;
import app.news.data.repository.NewsConfigRepository;
import app.news.detail.ui.news.NewsTabFragment;
import app.ui.components.AppConfig;
import drama.fragment.binding.NewsFragmentBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import net.rmkandroidrza.dwuctsalgebra.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** News area: content-SDK news page, and the news-config rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {

    @Before
    public void setUp() {
        // what the app start does before any page opens
        AppContext.INSTANCE.setApplication(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        ObjectStore.setInstance(null);
    }

    private static void idleUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The page waits for the content SDK (its saved config is unreadable here: the charset name is hidden), then shows the SDK's news widget once the SDK is ready. */
    @Test
    public void contentSdkNewsShowsTheWidgetOnceTheSdkIsReady() throws Exception {
        AppConfig config = new AppConfig("app");
        config.setUserAgent("agent-1");
        Navigator.Companion.getInstance().getHistory().setValue(new CpuResponse<>(0, null, config));

        NewsTabFragment page = new NewsTabFragment();
        ObjectStore.setInstance(new ObjectStore(null).put("Contain:Fragment", page));
        Robolectric.buildActivity(FragmentContainerActivity.class).setup();
        idleUntil(() -> page.getViewModel().getRepository().isInitialized());
        shadowOf(Looper.getMainLooper()).idle();
        NewsFragmentBinding binding = page.getBinding();
        assertEquals(View.VISIBLE, binding.layTitle.getVisibility());
        assertNull(page.getChildFragmentManager().findFragmentById(R.id.klw));
        assertNull(SdkInitializer.INSTANCE.getInitResult().getValue());

        // no config: the SDK does not start
        SdkInitializer.init(RuntimeEnvironment.getApplication(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(SdkInitializer.INSTANCE.getInitResult().getValue());

        SdkInitializer.init(RuntimeEnvironment.getApplication(), "{\"app\":1}");
        idleUntil(() -> page.getChildFragmentManager().findFragmentById(R.id.klw) != null);
        assertNotNull(page.getChildFragmentManager().findFragmentById(R.id.klw));
        assertEquals(View.GONE, binding.emptyView.getVisibility());
        assertEquals(Boolean.TRUE, SdkInitializer.INSTANCE.getInitResult().getValue());
    }

    /** With no config saved, the fetch (its server is not reached) gives nothing and nothing is saved. */
    @Test
    public void newsConfigFetchFailureSavesNothing() throws Exception {
        NewsCache cache = NewsCache.Companion.getInstanceLazy().getValue();
        NewsConfigRepository repository = new NewsConfigRepository();
        String fetched = BuildersKt.runBlocking(Dispatchers.getUnconfined(),
                (scope, cont) -> repository.getTTConfig("agent-3", cont));
        assertTrue(fetched == null || fetched.isEmpty());
        assertFalse(cache.getCacheFile("agent-3").exists());

        assertTrue(cache.saveTtConfig("agent-4", "{}"));
        assertTrue(cache.getCacheFile("agent-4").isFile());
        // a file that can't be made (its folder is a file) is not saved, and no exception escapes
        assertFalse(app.cache.file.FileUtils2.INSTANCE.writeFile(new java.io.File(cache.getCacheFile("agent-4"), "x").getPath(), "{}"));
    }
}
