/*
 * Abstract base that keeps four badge views handed in by a subclass. The constructor takes them in
 * a different order from the fields.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BadgeBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;
    public final View dot;
    public final TextView countText;

    /**
     * The arguments come as countText, dot, icon, title. Swapping the two TextViews still compiles
     * but binds the wrong views.
     */
    public BadgeBinding(Object bindingComponent, View root, int localFieldCount,
                        TextView countText, View dot, ImageView icon, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.countText = countText;
        this.dot = dot;
        this.icon = icon;
        this.title = title;
    }
}
