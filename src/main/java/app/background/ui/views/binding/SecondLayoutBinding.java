/*
 * Binds one background category through FragmentBackgroundBinding and adds only the root tag.
 */
package app.background.ui.views.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ad.status.databinding.FragmentBackgroundBinding;

/** The mapper's binding of layout n0d (one background category). */
public class SecondLayoutBinding extends FragmentBackgroundBinding {

    public SecondLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Lets the binding be found again from its root view.
        setRootTag(root);
    }
}
