/*
 * Abstract data binding that exposes a layout's tab strip and view pager as public final fields.
 * The constructor forwards the binding component, root and field count to ViewDataBinding and
 * stores the two views.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding extends ViewDataBinding {
    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    public TabsBinding(Object bindingComponent, View root, int localFieldCount
                             , TabLayout tabLayout, View tabLayoutRoot
            , ViewPager viewPager
            ) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
