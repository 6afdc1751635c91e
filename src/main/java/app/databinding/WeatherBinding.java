/*
 * Wraps a battery_charge_screen view tree, looking up its four views by id once. inflate builds
 * the tree unattached, adds it to a non-null parent only on request, and wraps it without a
 * binding component. No variables or watched fields exist, so every binding hook is empty and
 * nothing is pending.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** Binding of layout battery_charge_screen: the charge screen's settings image and today's weather. */
public class WeatherBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivSettings;
    @NonNull
    public final View layoutWeather;
    @NonNull
    public final android.widget.ImageView ivWeather;
    @NonNull
    public final android.widget.TextView tvTemperature;

    protected WeatherBinding(Object bindingComponent, View root) {
        // Zero local fields, since nothing in the layout is watched.
        super(bindingComponent, root, 0);
        this.ivSettings = root.findViewById(R.id.iv_settings);
        this.layoutWeather = root.findViewById(R.id.layout_weather);
        this.ivWeather = root.findViewById(R.id.iv_weather);
        this.tvTemperature = root.findViewById(R.id.tv_temperature);
    }

    @NonNull
    public static WeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent still lends its layout params while the tree stays unattached until the next
        // line.
        View root = inflater.inflate(R.layout.battery_charge_screen, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new WeatherBinding(null, root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Refuses every variable id, as none are declared.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
