/*
 * Holds the tabbed news page's views, looked up by id once at construction. errorLayout and
 * emptyLayout are one StateLayout wrapping one retry view, so a visibility change made through
 * either name applies to both. The generated binding hooks are empty, so nothing is bound from
 * variables.
 */
package app.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The binding of layout fragment_news_multi (news tabs over their pages, loading view; one view for a failed or empty load, tapped to retry, under both names). */
public class FragmentNewsMultiBinding extends ViewDataBinding {
  public final TabLayout tabLayout;
  public final ViewPager viewPager;
  public final View loadingView;

  public FragmentNewsMultiBinding(View root) {
    super(DataBindingUtil.getDefaultComponent(), root, 0);
    this.tabLayout = root.findViewById(R.id.news_multi_tabs);
    this.viewPager = root.findViewById(R.id.news_multi_pager);
    this.loadingView = root.findViewById(R.id.news_multi_loading);
    setRootTag(root);
  }

  public static FragmentNewsMultiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new FragmentNewsMultiBinding(inflater.inflate(R.layout.fragment_news_multi, parent, attachToParent));
  }

  /**
   * A field initializer runs right after super(), before the constructor's own lines, so the retry
   * view is found before tabLayout is assigned; getRoot() is already set by then.
   */
  public final StateLayout errorLayout = new StateLayout(getRoot().findViewById(R.id.news_multi_retry));
  public final StateLayout emptyLayout = errorLayout;

  /** The failed-or-empty part of the page. */
  public static class StateLayout {
    public final View errorContainer;
    public final View container;

    /**
     * Both fields point at the same view, so callers may use either name.
     */
    StateLayout(View view) {
      this.errorContainer = view;
      this.container = view;
    }
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
