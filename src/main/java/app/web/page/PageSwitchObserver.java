/*
 * Reacts to a new CpuResponse<AppConfig> by choosing which child fragment the owning
 * WebViewFragment hosts, then either swapping it in or showing a placeholder. It reads pageIndex
 * and url from the owner, and inspects the config only when value.isZero() holds. A null config is
 * only logged. A matching app id yields a NewsTabFragment, page index 1 yields a PageListFragment,
 * and any other index yields a NewsMultiFragment. When a fragment was built, the owner's previous
 * child is removed, the new one is stored in owner.childFragment and it is shown in the R.id.klw
 * container; otherwise the placeholder is made visible.
 */
package app.web.page;

import androidx.lifecycle.Observer;
import support.text.StringDecoder;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import net.rmkandroidrza.dwuctsalgebra.R;

import kotlin.jvm.internal.Intrinsics;

import app.cache.file.FragmentNavigator;
import app.catalog.model.CpuResponse;
import app.logging2.LogHelper2;
import app.ui.LogChannel;
import app.ui.components.AppConfig;
import app.util.bundle.BuilderStringDecoder;
import app.util.codec.Base64DecryptKt;
import app.hot.tabs.NewsMultiFragment;
import app.news.single.PageListFragment;
import app.news.detail.ui.news.NewsTabFragment;

public final class PageSwitchObserver implements Observer<CpuResponse<AppConfig>> {
  public final WebViewFragment owner;

  @Override
  public final void onChanged(CpuResponse<AppConfig> value) {
    // Stays null unless a branch below builds a fragment, so a response that is not zero and a
    // null config both end on the placeholder path.
    Fragment childFragment = null;
    WebViewFragment.Companion webViewCompanion = WebViewFragment.Companion;
    
    // Captured once at entry so the page-1 branch and the multi-page branch use the same index and
    // url.
    final int currentPage = this.owner.pageIndex;
        final String pageUrl = this.owner.url;
        
        if (value.isZero()) {
            AppConfig config = (AppConfig)value.value;
            // A null payload only logs; childFragment stays null, so the placeholder is made
            // visible.
            if (config == null) {
                LogHelper2.info(
                    LogChannel.DEFAULT, 
                    StringDecoder.decode(new byte[]{}, 72), 
                    Base64DecryptKt.decryptBase64(new byte[]{}, 103), 
                    null, 
                    4,
                    null
                );
            } else if (Intrinsics.areEqual(config.getAppId(), Base64DecryptKt.decryptBase64(new byte[]{}, 94))) {
                // The app-id match is checked before the page index, so a matching config gets a
                // NewsTabFragment even for page 1; its arguments carry the index and the url.
                NewsTabFragment.Companion newsTabCompanion = NewsTabFragment.Companion;
                int pageIndex = this.owner.pageIndex;
                final String url = this.owner.url;
                Bundle args = BuilderStringDecoder.newBundle(new byte[]{}, 61, url);
                args.putInt(Base64DecryptKt.decryptBase64(new byte[]{}, 102), pageIndex);
                args.putString(StringDecoder.decode(new byte[]{}, 111), url);
                childFragment = new NewsTabFragment();
                childFragment.setArguments(args);
            } else if (currentPage == 1) {
                // Page 1 with a non-matching app id gets a list fragment from its companion
                // factory, with null as the second argument.
                childFragment = PageListFragment.Companion.newInstance(pageUrl, null);
            } else {
                // Every other index, including 0 and negatives, lands here; for example pageIndex
                // 3 gives a NewsMultiFragment whose arguments carry 3 and the url.
                NewsMultiFragment.Companion newsMultiCompanion = NewsMultiFragment.Companion;
                Bundle args = BuilderStringDecoder.newBundle(new byte[]{}, 69, pageUrl);
                args.putInt(StringDecoder.decode(new byte[]{}, 131), currentPage);
                args.putString(Base64DecryptKt.decryptBase64(new byte[]{}, 12), pageUrl);
                childFragment = new NewsMultiFragment();
                childFragment.setArguments(args);
            }
        }
        
        // Only proceed if we have a fragment to display
        if (childFragment != null) {
            // Remove any existing child fragment first
            this.owner.removeChildFragment();
            
            // Store reference to the new fragment
            this.owner.childFragment = childFragment;
            
            // Hide placeholder and show content
            this.owner.getBinding().placeholder.setVisibility(View.GONE);
            // Runs only after the old child was removed and the new reference stored; it uses the
            // owner's child fragment manager and an empty tag.
            FragmentNavigator.INSTANCE.showFragment(
                this.owner.getChildFragmentManager(),
                childFragment,
                R.id.klw,
                ""
            );
        } else {
            // Show placeholder if no content
            this.owner.getBinding().placeholder.setVisibility(View.VISIBLE);
        }
    }

  public PageSwitchObserver(WebViewFragment owner) {
    this.owner = owner;
  }
}
