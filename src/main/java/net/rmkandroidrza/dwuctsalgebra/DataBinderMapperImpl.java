/*
 * Maps a layout resource to the binding class that wraps its inflated root view. The static table
 * turns each of four layout ids into a small local number. getDataBinder switches on that number
 * to build the matching binding. Only single-root lookups are handled: the multi-view, tag and
 * id-name lookups answer null or 0, and the mapper lists no dependent mappers.
 */
package net.rmkandroidrza.dwuctsalgebra;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shell.main.ui.databinding.MainBindingImpl;
import common.container.ui.databinding.ContainerTitleBindingImpl;
import app.ui.container.databinding.BagBinding;
import core.change.background.edit.databinding.BackgroundEditBindingImpl;

import java.util.Collections;
import java.util.List;


/** The mapper of the app module's own binding layouts: activity_main (home), vdk (titled container) bag (tab feed page) and activity_background_edit (background editor). */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get reads back 0 for a layout that was never put, and getDataBinder treats 0
     * as not handled.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        layoutIds.put(R.layout.activity_main, 1);
        layoutIds.put(R.layout.vdk, 2);
        layoutIds.put(R.layout.bag, 3);
        layoutIds.put(R.layout.activity_background_edit, 4);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // A layout missing from the table maps to 0, skips every branch and ends at the null
        // return.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                // The tag is checked before any binding is built, so an untagged view fails here
                // even when its layout is known.
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == 1) {
                return new MainBindingImpl(bindingComponent, view);
            }
            if (localizedLayoutId == 2) {
                return new ContainerTitleBindingImpl(bindingComponent, view);
            }
            if (localizedLayoutId == 3) {
                return new BagBinding(bindingComponent, view);
            }
            if (localizedLayoutId == 4) {
                return new BackgroundEditBindingImpl(bindingComponent, view);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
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

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
