package app.gallery.ui.editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.background.ui.views.binding.SixthLayoutBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** Binding of the share sheet (layout w3o): the card to share, the two share buttons and close. */
public abstract class ShareSheetBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout shareContent;
    @NonNull
    public final Button shareSessionButton;
    @NonNull
    public final Button shareTimelineButton;
    @NonNull
    public final Button closeButton;

    protected ShareSheetBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        shareContent = root.findViewById(R.id.share_content);
        shareSessionButton = root.findViewById(R.id.share_session_button);
        shareTimelineButton = root.findViewById(R.id.share_timeline_button);
        closeButton = root.findViewById(R.id.close_button);
    }

    @NonNull
    public static ShareSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new SixthLayoutBinding(null, inflater.inflate(R.layout.w3o, root, attachToRoot));
    }
}
