package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.base.framework.core.page.store.ObjectStore;
import app.cache.file.AppContext;
import app.common.lib.base.cache.store.KeyValueCache;
import app.container.FragmentContainerActivity;
import app.search.history.ui.SearchHistoryFragment;
import app.search.history.ui.SearchTerm;
import com.vellafen.module.dazibao.ui.search.SearchResultFragment;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Hot search words and the search result page. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    @Before
    public void setUp() {
        AppContext.INSTANCE.setApplication(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        ObjectStore.setInstance(null);
    }

    private static void idleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Words saved within the hour are shown without asking the server: at most ten chips, all from the saved words. */
    @Test
    public void hotWordsFromAFreshCacheShowAtMostTenChips() throws Exception {
        StringBuilder json = new StringBuilder("[");
        Set<String> saved = new HashSet<>();
        for (int i = 0; i < 12; i++) {
            json.append(i == 0 ? "" : ",").append("{\"keyword\":\"word").append(i).append("\"}");
            saved.add("word" + i);
        }
        // the words' cache key is hidden (""), as the view model reads it
        KeyValueCache.Companion.getInstance().save("", json.append("]").toString());

        SearchHistoryFragment page = new SearchHistoryFragment();
        ObjectStore.setInstance(new ObjectStore(null).put("Contain:Fragment", page));
        Robolectric.buildActivity(FragmentContainerActivity.class).setup();
        idleUntil(() -> !page.getAdapter().getItems().isEmpty());

        assertEquals(10, page.getAdapter().getItems().size());
        for (Object item : page.getAdapter().getItems()) {
            assertTrue(saved.contains(((SearchTerm) item).text));
        }
        assertEquals(10, page.getBinding().recyclerView.getAdapter().getItemCount());

        // typing fills the shared query the search button reads
        page.getBinding().searchInput.setText("weather");
        assertEquals("weather", page.getViewModel().getSearchQuery().getValue().toString());
    }

    /** The word laid over a control with placeholder art, as the photo preview lays it; a tap on it goes on to the control. */
    public static String tapWord(View control) {
        ViewGroup parent = (ViewGroup) control.getParent();
        TextView word = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).getLabelFor() == control.getId()) word = (TextView) parent.getChildAt(i);
        }
        assertTrue(word.isShown() && !word.isClickable());
        Rect at = new Rect(), over = new Rect();
        control.getGlobalVisibleRect(at);
        word.getGlobalVisibleRect(over);
        assertEquals(at, over);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            control.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.centerX(), at.centerY(), 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        return word.getText().toString();
    }

    private static SearchResultFragment shownResult(FragmentContainerActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (SearchResultFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** The host the page runs in opens the result page: for a tapped word, and for a typed word on the search key. */
    @Test
    public void tappedAndTypedWordsOpenTheirResultPage() throws Exception {
        KeyValueCache.Companion.getInstance().save("", "[{\"keyword\":\"rain\"},{\"keyword\":\"snow\"},{\"keyword\":\"wind\"}]");
        SearchHistoryFragment page = new SearchHistoryFragment();
        ObjectStore.setInstance(new ObjectStore(null).put("Contain:Fragment", page));
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class).setup().get();
        idleUntil(() -> page.getBinding().recyclerView.getChildCount() == 3);
        assertEquals("Search", ((android.widget.Button) page.getBinding().searchButton).getText().toString());

        // the chips come in random order: the second shows the adapter's second word
        String tapped = ((SearchTerm) page.getAdapter().getItems().get(1)).text;
        page.getBinding().recyclerView.getChildAt(1).performClick();
        assertEquals(tapped, shadowOf(shownResult(activity).getBinding().webView).getLastLoadedUrl());

        // back returns to the search page, where a typed word goes through the search key
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        page.getBinding().searchInput.setText("hail");
        page.getBinding().searchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals("hail", shadowOf(shownResult(activity).getBinding().webView).getLastLoadedUrl());

        // back and clear show their words; clear still searches the empty word, back still leaves the page
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Clear", tapWord(page.getBinding().clearButton));
        assertEquals("", page.getViewModel().getSearchQuery().getValue().toString());
        assertTrue(shownResult(activity) != null);
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Back", tapWord(page.getBinding().backButton));
        assertTrue(activity.isFinishing());
    }

    /** The result page loads the page for its keyword. */
    @Test
    public void resultPageLoadsTheKeywordPage() {
        SearchResultFragment page = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putString("", "weather");
        page.setArguments(args);
        ObjectStore.setInstance(new ObjectStore(null).put("Contain:Fragment", page));
        Robolectric.buildActivity(FragmentContainerActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("weather", shadowOf(page.getBinding().webView).getLastLoadedUrl());
        assertTrue(page.getBinding().webView.getSettings().getJavaScriptEnabled());

        // its refresh button shows only while the page has failed to load
        assertEquals(android.view.View.GONE, page.getBinding().refreshButton.getVisibility());
        page.getBinding().webView.getWebViewClient().onReceivedError(page.getBinding().webView, -2, "", "weather");
        page.getBinding().webView.getWebViewClient().onPageFinished(page.getBinding().webView, "weather");
        assertEquals(android.view.View.VISIBLE, page.getBinding().refreshButton.getVisibility());
    }

    @Test
    public void aResultPageWithoutArgumentsLoadsTheSearchedWord() {
        SearchResultFragment page = new SearchResultFragment();
        ObjectStore.setInstance(new ObjectStore(null).put("Contain:Fragment", page));
        org.robolectric.android.controller.ActivityController<FragmentContainerActivity> controller =
            Robolectric.buildActivity(FragmentContainerActivity.class).create();
        new androidx.lifecycle.ViewModelProvider(controller.get()).get(app.search.history.ui.SearchViewModel.class).getSearchQuery().setValue("fog");
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("fog", shadowOf(page.getBinding().webView).getLastLoadedUrl());
    }
}
