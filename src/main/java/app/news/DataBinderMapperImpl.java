/*
 * Tells the data-binding runtime which binding class to build for this module's layouts: layoutIds
 * maps each layout resource to an internal number from 1 to 14, getDataBinder turns that number
 * into a binding for a single-root view, and getLayoutId resolves the eight row layouts from a
 * root view's tag.
 */
package app.news;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.client.feature.page.databinding.ActivityWebviewBinding;
import app.core.news.impl.databinding.HotInputBinding;
import app.databinding.FragmentHotInputBinding;
import app.core.feature.review.databinding.CpuResponse;
import app.core.feature.review.databinding.ThumbBinding;
import app.feature.review.ui.binding.FeedCardBinding;
import app.feature.review.ui.binding.ListCardBinding;
import app.feature.review.ui.binding.ReviewCardBinding;
import app.feature.review.ui.binding.ReviewImageBinding;
import app.feature.review.ui.bindings.PreviewViewBindings;
import app.feature.review.ui.bindings.SimpleViewBindings;
import app.news.databinding.FragmentNewsMultiBinding;
import app.news.databinding.NewsSingleBinding;
import app.web.databinding.FragmentWebViewBinding;

import java.util.Collections;
import java.util.List;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The mapper of this module's binding layouts: lme (the news list), fvr (the simple browser), mn1 (the hot-word input), news_hot_list (the hot-news page), f5o (the news host), fragment_news_multi (news tabs), and the news rows. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads 0 as an unknown layout; capacity 14 fits the 14 entries.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(14);

  static {
    layoutIds.put(R.layout.lme, 1);
    layoutIds.put(R.layout.fvr, 2);
    layoutIds.put(R.layout.mn1, 3);
    layoutIds.put(R.layout.news_hot_list, 4);
    layoutIds.put(R.layout.f5o, 5);
    layoutIds.put(R.layout.fragment_news_multi, 6);
    layoutIds.put(R.layout.rwu, 7);
    layoutIds.put(R.layout.review_image_row, 8);
    layoutIds.put(R.layout.ipw, 9);
    layoutIds.put(R.layout.usd, 10);
    layoutIds.put(R.layout.onm, 11);
    layoutIds.put(R.layout.oq4, 12);
    layoutIds.put(R.layout.kgo, 13);
    layoutIds.put(R.layout.pdm, 14);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int type = layoutIds.get(layoutId);
    if (type > 0) {
      // A view without a tag throws RuntimeException before any binding is built, even for a known
      // layout.
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Types 2 to 4 take the caller's binding component; the switch types 5 to 14 are built from
      // the view alone, so the passed component is unused for them.
      if (type == 2) {
        return new ActivityWebviewBinding(bindingComponent, view);
      }
      if (type == 3) {
        return new HotInputBinding(bindingComponent, view);
      }
      if (type == 4) {
        return new FragmentHotInputBinding(bindingComponent, view);
      }
      switch (type) {
        case 5: return new FragmentWebViewBinding(view);
        case 6: return new FragmentNewsMultiBinding(view);
        case 7: return new ReviewCardBinding(view);
        case 8: return new ReviewImageBinding(view);
        case 9: return new SimpleViewBindings(view);
        case 10: return new PreviewViewBindings(view);
        case 11: return new FeedCardBinding(view);
        case 12: return new ListCardBinding(view);
        case 13: return new CpuResponse(view);
        case 14: return new ThumbBinding(view);
        default: break;
      }
      // Only type 1 reaches this line, since types 2 to 14 all return above; for example lme maps
      // to 1 and gets a NewsSingleBinding.
      return new NewsSingleBinding(bindingComponent, view);
    }
    // An unmapped layout id reads as 0 and yields null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Multi-root layouts are not mapped here; this always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // the news rows are bound from their views (RecyclerView holders), found by their root's tag
    switch (tag == null ? "" : tag) {
      case "layout/rwu_0": return R.layout.rwu;
      case "layout/review_image_row_0": return R.layout.review_image_row;
      case "layout/ipw_0": return R.layout.ipw;
      case "layout/usd_0": return R.layout.usd;
      case "layout/onm_0": return R.layout.onm;
      case "layout/oq4_0": return R.layout.oq4;
      case "layout/kgo_0": return R.layout.kgo;
      case "layout/pdm_0": return R.layout.pdm;
      // Tags of the six layouts numbered 1 to 6 also return 0, so only the row layouts can be
      // found by tag.
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // No other mappers are chained, so only the layouts listed above resolve through this one.
    return Collections.emptyList();
  }
}
