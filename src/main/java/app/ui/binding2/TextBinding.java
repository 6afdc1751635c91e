/*
 * Abstract data binding for a layout with one text view. Only the binding component, the root and
 * the field count are passed on to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {

    public TextBinding(Object bindingComponent, View root, int localFieldCount,
                          TextView mainVersion
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
