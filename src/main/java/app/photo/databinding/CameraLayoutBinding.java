/*
 * Abstract data-binding base for a camera screen that holds final references to its controls. A
 * subclass passes in the views, and super first registers the root and the local field count.
 */
package app.photo.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.module_photo.widget.CameraMeasureFrameLayout;

public abstract class CameraLayoutBinding extends ViewDataBinding {
    public final AppCompatImageButton closeButton;
    public final ImageButton flashButton;
    public final SeekBar zoomSeekBar;
    public final ImageButton switchCameraButton;
    public final ImageButton galleryButton;
    public final ImageButton captureButton;
    public final CameraMeasureFrameLayout cameraFrame;
    public final ImageButton backButton;
    public final TextView titleText;

    /**
     * Parameters are positional and ordered differently from the fields. The overlay image,
     * overlay layout and notice layout are accepted but not kept, so callers must pass every view
     * in exactly this order and type.
     */
    public CameraLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, SeekBar zoomSeekBar, AppCompatImageButton closeButton, ImageButton flashButton, ImageButton switchCameraButton, ImageButton galleryButton, ImageView overlayImageView, ImageButton captureButton, CameraMeasureFrameLayout cameraFrame, RelativeLayout overlayRelativeLayout, RelativeLayout appNoticeRelativeLayout, ImageButton backButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.flashButton = flashButton;
        this.zoomSeekBar = zoomSeekBar;
        this.switchCameraButton = switchCameraButton;
        this.galleryButton = galleryButton;
        this.captureButton = captureButton;
        this.cameraFrame = cameraFrame;
        this.backButton = backButton;
        this.titleText = titleText;
    }

    /**
     * Assigned 0 in a static block rather than inline, so it is not a compile-time constant and
     * reads go through the class at run time.
     */
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }
}
