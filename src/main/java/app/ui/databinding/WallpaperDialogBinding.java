/*
 * Inflates ui_wallpaper_dialog and finds its close, lock-screen, home-screen and save buttons by
 * id. No variables or observed fields exist, so every data-binding hook does nothing.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The binding of layout ui_wallpaper_dialog: the dialog's buttons, found by id. */
public class WallpaperDialogBinding extends ViewDataBinding {
    public final ImageView closeButton;
    public final TextView lockScreenButton;
    public final TextView homeScreenButton;
    public final TextView saveButton;

    public WallpaperDialogBinding(View root) {
        // Passes a null component and zero observed fields to ViewDataBinding.
        super(null, root, 0);
        // findViewById returns null for an id the tree lacks, so a button field can be null.
        this.closeButton = root.findViewById(R.id.wallpaper_dialog_close_button);
        this.lockScreenButton = root.findViewById(R.id.wallpaper_dialog_lock_screen_button);
        this.homeScreenButton = root.findViewById(R.id.wallpaper_dialog_home_screen_button);
        this.saveButton = root.findViewById(R.id.wallpaper_dialog_save_button);
    }

    public static WallpaperDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, inflate returns the parent rather than the dialog root, and
        // the lookups search from the parent.
        return new WallpaperDialogBinding(inflater.inflate(R.layout.ui_wallpaper_dialog, parent, attachToParent));
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    /**
     * Returns false because this layout knows no variable id.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
