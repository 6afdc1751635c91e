package com.vellafen.apiimpl.news.ui.hot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import app.cache.file.AppContext;
import app.hot.input.HotInputFragment;
import app.search.SearchJobsTest;
import app.ui.components.SessionInfo;
import app.webview.WebViewActivity;
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The hot-word input and the hot-news page, as the widget starts them. */
@RunWith(RobolectricTestRunner.class)
public class HotPagesTest {

    @Before
    public void setUp() {
        AppContext.INSTANCE.setApplication(RuntimeEnvironment.getApplication());
    }

    /** The widget's word comes under its (hidden: "") key. */
    private static HotInputActivity input(String word) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotInputActivity.class).putExtra("", word);
        HotInputActivity activity = Robolectric.buildActivity(HotInputActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void searchKeyOpensTheWordsSearchPageAndSaveSetsTheWidgetWord() {
        HotInputActivity activity = input("weather");
        assertEquals("weather", activity.getBinding().inputEdit.getText().toString());

        activity.getBinding().inputEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        HotInputActivity second = input("rain");
        second.getBinding().saveButton.performClick();
        assertEquals("rain", HotWidgetProvider.Companion.getState().getTitle());
        assertTrue(second.isFinishing());
    }

    @Test
    public void emptyWordIsRefused() {
        HotInputActivity activity = input("  ");
        activity.getBinding().inputButton.performClick();
        assertFalse(activity.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void hotNewsPageListsTheWidgetsHotNews() {
        List<SessionInfo> hot = new ArrayList<>();
        for (String word : new String[]{"rain", "snow"}) {
            SessionInfo item = new SessionInfo();
            item.setDescription(word);
            hot.add(item);
        }
        HotWidgetProvider.Companion.getState().setItems(hot);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotNewsActivity.class).putExtra("", "rain");
        HotNewsActivity activity = Robolectric.buildActivity(HotNewsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HotInputFragment page = (HotInputFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(2, page.getAdapter().getData().size());
        assertEquals("snow", page.getAdapter().getData().get(1).getDescription());

        // its close control shows its word and still closes the page
        assertEquals("Close", SearchJobsTest.tapWord(page.getBinding().closeView));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewWordSentToTheOpenHotNewsPageIsTheOneItShows() {
        Intent first = new Intent(RuntimeEnvironment.getApplication(), HotNewsActivity.class).putExtra("", "rain");
        ActivityController<HotNewsActivity> controller = Robolectric.buildActivity(HotNewsActivity.class, first).setup();
        controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), HotNewsActivity.class).putExtra("", "snow"));
        shadowOf(Looper.getMainLooper()).idle();
        HotInputFragment page = (HotInputFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("snow", page.getArguments().getString(""));
    }
}
