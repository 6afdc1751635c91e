package app.camera.facetype.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the preview progress button (layout e_g): the progress bar, its text and the play icon.
 */
public abstract class PreviewProgressBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView playImage;

    protected PreviewProgressBinding(Object bindingComponent, View root, int localFieldCount,
            TextView contentText, ProgressBar progressBar, ImageView playImage) {
        super(bindingComponent, root, localFieldCount);
        this.contentText = contentText;
        this.progressBar = progressBar;
        this.playImage = playImage;
    }
}
