/*
 * Abstract binding for a screen with a back button, a tab strip and a ViewPager2 inside a
 * ConstraintLayout container.
 */
package app.photo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;
    public final ConstraintLayout container;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * The title TextView is accepted but not stored, so only four views are reachable through this
     * class. The argument order must match the subclass call.
     */
    public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton backButton, ConstraintLayout container, TextView titleText, TabLayout tabLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.container = container;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
