/*
 * Abstract binding for a photo preview screen. It holds back and save buttons, the photo view, a
 * title, and a bindable viewState variable.
 */
package app.photo.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.wuzy.photoviewex.PhotoView;

import ui.photo.PhotoPreviewActivity;

public abstract class PhotoViewBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;
    public final ImageButton saveButton;
    public final PhotoView photoView;
    /**
     * This field is neither final nor set by the constructor, so it starts null. setViewState is
     * left to subclasses.
     */
    public PhotoPreviewActivity.PlaceholderListener viewState;
    public final TextView titleText;

    /**
     * The container view is accepted but not stored.
     */
    public PhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount, View container, AppCompatImageButton backButton, ImageButton saveButton, PhotoView photoView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.photoView = photoView;
        this.titleText = titleText;
    }

    public abstract void setViewState(PhotoPreviewActivity.PlaceholderListener viewState);

}
