/*
 * Holds the model pictures page's views, found by id once in the constructor. The class is
 * abstract, so the subclass that inflate returns supplies the binding methods and the field count.
 */
package app.ad.status.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.background.ui.views.binding.FourthLayoutBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** Binding of the model pictures page (layout q_): back, title, pages, hint, check mark and confirm button. */
public abstract class FragmentModelShowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ImageView checkImage;
    @NonNull
    public final Button confirmButton;

    /**
     * Subclasses pass their component and their count of observed fields straight through.
     */
    protected FragmentModelShowBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        backButton = root.findViewById(R.id.back_button);
        titleText = root.findViewById(R.id.title_text);
        viewPager = root.findViewById(R.id.view_pager);
        hintText = root.findViewById(R.id.hint_text);
        checkImage = root.findViewById(R.id.check_image);
        confirmButton = root.findViewById(R.id.confirm_button);
    }

    @NonNull
    public static FragmentModelShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflater attaches the root itself when attachToRoot is true; the result is always a
        // FourthLayoutBinding with no component.
        return new FourthLayoutBinding(null, inflater.inflate(R.layout.q_, root, attachToRoot));
    }
}
