/*
 * Builds data binding objects for two layouts of this module. getDataBinder turns a layout
 * resource id into an index through layoutIdToIndex, checks the root view's tag against a decoded
 * expected string, and then constructs MirorioItemBinding or MirorioPageBinding. getLayoutId runs
 * the other way, from a tag string to a layout id, through the InnerLayoutIdLookup map. Layout ids
 * outside the table give null and unknown tags give 0, while a known layout with a missing or
 * wrong tag throws.
 */
package com.mc.cpyr.module_mirorio;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import core.text.StringDecoder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.rmkandroidrza.dwuctsalgebra.R;

import app.util.codec.Base64DecryptKt;
import app.util.format.text.BuilderStringDecoder;
import app.databinding.module.mirorio.binding.MirorioItemBinding;
import app.databinding.module.mirorio.binding.MirorioPageBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal binding index used in getDataBinder.
    public static final SparseIntArray layoutIdToIndex;

    static {
        // Indexes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
        // the layout is not one of these.
        SparseIntArray mirorio = new SparseIntArray(2);
        layoutIdToIndex = mirorio;
        mirorio.put(R.layout.ho, 1);
        mirorio.put(R.layout.th4, 2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 16 equals the number of mappers added below, and each call creates fresh
        // instances.
        List<DataBinderMapper> result = new ArrayList<>(16);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.vellafen.openlib.DataBinderMapperImpl());
        result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.kits.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.th4 yields 2 and reaches the MirorioPageBinding case, while any id
        // not in the table yields 0 and skips straight to return null.
        int localizedLayoutId = layoutIdToIndex.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read once and reused for the null check and the selected case's
            // comparison; the view itself must not be null here.
            final Object tag = view.getTag();
            if(tag == null) {
                String decryptBase64 = Base64DecryptKt.decryptBase64(new byte[]{}, 233);
                throw new RuntimeException(decryptBase64);
            }
            switch(localizedLayoutId) {
                case  1: {
                    byte[] x = new byte[]{};
                    // The decoded string is the receiver of equals, so a tag of another type just
                    // fails the match.
                    if(StringDecoder.decode(x, 165).equals(tag)) {
                        return new MirorioItemBinding(bindingComponent, view);
                    }
                    byte[] y = new byte[]{};
                    StringBuilder sb = new StringBuilder();
                    // On a mismatch the tag is handed to the message builder, and binding stops
                    // with an exception rather than returning null.
                    String decode = BuilderStringDecoder.decodeAndAppend(y, 187, sb, tag);
                    throw new IllegalArgumentException(decode);
                }
                case  2: {
                    byte[] x = new byte[]{};
                    if(Base64DecryptKt.decryptBase64(x, 125).equals(tag)) {
                        return new MirorioPageBinding(bindingComponent, view);
                    }
                    byte[] y = new byte[]{};
                    StringBuilder sb = new StringBuilder();
                    String decode = BuilderStringDecoder.decodeAndAppendTag(y, 82, sb, tag);
                    throw new IllegalArgumentException(decode);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // Only the first view's tag is checked, and only for null; with a tag present, an unknown
        // layout, or an empty or null array, the method returns null.
        if(view != null && view.length != 0 && layoutIdToIndex.get(layoutId) > 0) {
            if(view[0].getTag() == null) {
                byte[] x = new byte[]{};
                String decode = StringDecoder.decode(x, 2);
                throw new RuntimeException(decode);
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is answered with 0, the same value as a tag missing from the map.
        if(tag == null) {
            return 0;
        }
        // The first access here runs InnerLayoutIdLookup's static initializer, so its keys are
        // decoded once, lazily, under the class initialization lock.
        Integer tmpVal = InnerLayoutIdLookup.nameToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    // Maps layout tags to layout resource ids.
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> nameToLayoutId;

        static {
            // If two keys decoded to the same string, the later put would replace the earlier
            // layout id.
            HashMap<String, Integer> mirorio = new HashMap<>(2);
            nameToLayoutId = mirorio;
            byte[] x = new byte[]{};
            String encoded1 = Base64DecryptKt.decryptBase64(x, 199);
            mirorio.put(encoded1, R.layout.ho);
            byte[] y = new byte[]{};
            String encoded2 = StringDecoder.decode(y, 182);
            mirorio.put(encoded2, R.layout.th4);
        }
    }
}
