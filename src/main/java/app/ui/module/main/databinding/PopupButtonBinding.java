package app.ui.module.main.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/** The binding of layout vq7 (a pop-up's image button). */
public abstract class PopupButtonBinding extends ViewDataBinding {
    public final ImageView buttonImage;

    public PopupButtonBinding(Object bindingComponent, View root, int localFieldCount, ImageView buttonImage) {
        super(bindingComponent, root, localFieldCount);
        this.buttonImage = buttonImage;
    }
}
