package app.ui.facetype.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The face-type suggestion dialog: the suggested effect's picture, title and text, cancel and confirm. */
public class FaceTypeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView faceImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final View cancelButton;
    @NonNull
    public final View confirmButton;

    public FaceTypeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.faceImage = root.findViewById(R.id.magic_face_image);
        this.titleText = root.findViewById(R.id.magic_face_title);
        this.descText = root.findViewById(R.id.magic_face_desc);
        this.cancelButton = root.findViewById(R.id.magic_face_cancel);
        this.confirmButton = root.findViewById(R.id.magic_face_confirm);
        root.setTag(R.id.dataBinding, this);
    }

    @NonNull
    public static FaceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new FaceTypeBinding(null, inflater.inflate(R.layout.magic_face_type, parent, attachToParent));
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
