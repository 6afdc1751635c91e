package app.news;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.client.feature.page.databinding.ActivityWebviewBinding;
import app.core.news.impl.databinding.HotInputBinding;
import app.databinding.FragmentHotInputBinding;
import app.news.databinding.NewsSingleBinding;

import java.util.Collections;
import java.util.List;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The mapper of this module's binding layouts: lme (the news list), fvr (the simple browser), mn1 (the hot-word input), news_hot_list (the hot-news page). */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(R.layout.lme, 1);
    layoutIds.put(R.layout.fvr, 2);
    layoutIds.put(R.layout.mn1, 3);
    layoutIds.put(R.layout.news_hot_list, 4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int type = layoutIds.get(layoutId);
    if (type > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (type == 2) {
        return new ActivityWebviewBinding(bindingComponent, view);
      }
      if (type == 3) {
        return new HotInputBinding(bindingComponent, view);
      }
      if (type == 4) {
        return new FragmentHotInputBinding(bindingComponent, view);
      }
      return new NewsSingleBinding(bindingComponent, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
