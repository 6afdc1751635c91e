package app.ui.module.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.module.main.databinding.DialogSpeedBindingImpl;
import app.ui.module.main.databinding.PopupButtonBindingImpl;
import net.rmkandroidrza.dwuctsalgebra.R;

/** The data-binding mapper of the main UI module's layouts (vq7, the speed sheet b4c). */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final SparseIntArray layoutCodes = new SparseIntArray(2);

    static {
        layoutCodes.put(R.layout.vq7, 1);
        layoutCodes.put(R.layout.b4c, 2);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutCodes.get(layoutId) == 1) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
            return new PopupButtonBindingImpl(component, view);
        }
        if (layoutCodes.get(layoutId) == 2) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
            return new DialogSpeedBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
