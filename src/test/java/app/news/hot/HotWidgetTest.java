package app.news.hot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ForegroundUpdater;
import androidx.work.ListenableWorker;
import androidx.work.ProgressUpdater;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import app.cache.file.AppContext;
import app.cache.file.SharedPrefs;
import app.level.viewmodel.LevelViewModel;
import app.catalog.model.CpuResponse;
import app.navigation.Navigator;
import app.news.hot.worker.HotNewsWorker;
import app.news.hot.worker.HotTimeWorker;
import app.ui.components.AppConfig;
import app.value.flag.BaseFlag;
import com.google.common.util.concurrent.ListenableFuture;
import com.vellafen.api.manager.worker.ProxyWorker;
import com.vellafen.apiimpl.news.appwidget.hot.HotListService;
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;
import net.rmkandroidrza.dwuctsalgebra.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The hot-news widget's workers, run as the app's proxy worker runs them under WorkManager. */
@RunWith(RobolectricTestRunner.class)
public class HotWidgetTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final Executor direct = Runnable::run;

    @Before
    public void setUp() {
        AppContext.INSTANCE.setApplication(RuntimeEnvironment.getApplication());
        // WorkManager as the app's start sets it up (work-testing is not on Maven Central: work runs on the calling thread)
        try {
            WorkManager.getInstance(app);
        } catch (IllegalStateException e) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(direct).setTaskExecutor(direct).build());
        }
    }

    private WorkInfo.State stateOf(Class<?> worker) throws Exception {
        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(worker.getName()).get();
        return infos.isEmpty() ? null : infos.get(infos.size() - 1).getState();
    }

    private ProxyWorker proxy(Class<?> flag) {
        // the flag's class goes to the proxy worker under its (hidden: "") key
        Data input = new Data.Builder().putString("", flag.getName()).build();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, direct, new WorkManagerTaskExecutor(direct),
                WorkerFactory.getDefaultWorkerFactory(), (c, id, d) -> SettableFuture.create(),
                (c, id, f) -> SettableFuture.create());
        return new ProxyWorker(app, params);
    }

    private ListenableWorker.Result runProxy(Class<?> flag) throws Exception {
        ListenableFuture<ListenableWorker.Result> result = proxy(flag).startWork();
        for (int i = 0; i < 300 && !result.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get();
    }

    /** Adding the widget schedules both workers; removing the last one cancels them. */
    @Test
    public void widgetSchedulesAndCancelsItsWorkers() throws Exception {
        EnumSet<WorkInfo.State> scheduled = EnumSet.of(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING);
        HotWidgetProvider provider = new HotWidgetProvider();
        provider.onEnabled(app);
        // queued, or already started where the app's own WorkManager runs it at once
        assertTrue(scheduled.contains(stateOf(HotNewsWorker.class)));
        assertTrue(scheduled.contains(stateOf(HotTimeWorker.class)));
        provider.onDisabled(app);
        assertEquals(WorkInfo.State.CANCELLED, stateOf(HotNewsWorker.class));
        assertEquals(WorkInfo.State.CANCELLED, stateOf(HotTimeWorker.class));
    }

    /** The hot-news worker asks the content SDK (its stand-in answers no news): the widget is told there is none, its list rows show the empty text, and the next run is queued. */
    @Test
    public void hotNewsWorkerMarksTheWidgetEmptyAndQueuesTheNextRun() throws Exception {
        AppConfig config = new AppConfig("app");
        AppConfig.AppId baidu = new AppConfig.AppId();
        baidu.setAppId("baidu-app");
        config.setAppIdHolder(baidu);
        Navigator.Companion.getInstance().getHistory().setValue(new CpuResponse<>(0, null, config));
        // a returning user's content id, under its (hidden: "") key, which the app's start also writes an int to here
        SharedPrefs.INSTANCE.putValue("", "user-1");
        // the text-size level the request reads, first read on the main thread as the app's pages do
        LevelViewModel.Companion.getInstance();

        assertEquals(ListenableWorker.Result.success(), runProxy(HotNewsWorker.class));
        assertEquals(2, HotWidgetProvider.Companion.getState().getPageIndex());
        assertEquals(WorkInfo.State.ENQUEUED, stateOf(HotNewsWorker.class));

        HotListService.HotListFactory rows = new HotListService.HotListFactory(app);
        rows.onCreate();
        RemoteViews row = rows.getViewAt(0);
        View view = row.apply(app, new FrameLayout(app));
        assertEquals(View.VISIBLE, view.findViewById(R.id.y87).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.jp5).getVisibility());
    }

    /** A placed widget is drawn by the provider's update: the hot word it holds, on any day of the week. */
    @Test
    public void placedWidgetShowsTheHotWord() {
        HotWidgetProvider.Companion.setTitle("word one");
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(HotWidgetProvider.class, R.layout.d96);
        assertEquals("word one", ((TextView) widgets.getViewFor(id).findViewById(R.id.mhy)).getText().toString());
    }

    /** A flag whose value never comes: it waits until its work is stopped. */
    public static class WaitingFlag extends BaseFlag {
        static volatile boolean waiting;

        @Override
        public long durationOf(int index) {
            return 1000L;
        }

        @Override
        public Object awaitValue(Continuation<? super Boolean> continuation) {
            waiting = true;
            return DelayKt.awaitCancellation(continuation);
        }
    }

    /** Work stopped while its flag is awaited (as when the last widget is removed) is not queued again. */
    @Test
    public void stoppedWorkIsNotQueuedAgain() throws Exception {
        ProxyWorker worker = proxy(WaitingFlag.class);
        ListenableFuture<ListenableWorker.Result> result = worker.startWork();
        for (int i = 0; i < 300 && !WaitingFlag.waiting; i++) Thread.sleep(10);
        worker.stop();
        for (int i = 0; i < 300 && !result.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Thread.sleep(100);
        assertNull(stateOf(WaitingFlag.class));
    }

    /** The clock worker runs again at the next full minute. */
    @Test
    public void clockWorkerWaitsForTheNextMinute() throws Exception {
        assertEquals(ListenableWorker.Result.success(), runProxy(HotTimeWorker.class));
        long delay = new HotTimeWorker().durationOf(0);
        assertTrue(delay >= 1000 && delay <= 60000);
        assertEquals(WorkInfo.State.ENQUEUED, stateOf(HotTimeWorker.class));
    }
}
