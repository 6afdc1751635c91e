/*
 * Maps this module's layout resource ids to their generated ViewDataBinding classes, which the
 * data binding runtime asks for when it inflates a bound layout. A static SparseIntArray turns
 * each known layout id into a small local index. getDataBinder switches on that index, checks the
 * root view's tag against an expected decoded string and constructs the matching binding.
 * getLayoutId goes the other way, from a tag string to a layout id, through the nested
 * LayoutTagMap. collectDependencies returns the mappers of other modules so that layouts not
 * handled here can be looked up there.
 */
package com.mc.cpyr.module_photo;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import support.text.StringDecoder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.photo.databinding.CameraBinding;
import app.photo.databinding.ConstraintFrameBinding;
import app.photo.databinding.FrameLayoutBinding;
import app.photo.databinding.LoadingOverlayBinding;
import app.photo.databinding.PhotoPreviewBinding;
import app.photo.databinding.RecyclerFrameBinding;
import app.photo.databinding.TabPagerBindingImpl;
import app.util.codec.text.decode.BytesDecoder;
import app.util.format.text.message.MessageBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.rmkandroidrza.dwuctsalgebra.R;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are the local indexes 1 to 7 that the switch in
     * getDataBinder uses. SparseIntArray.get returns 0 for an absent key, so 0 means the layout
     * does not belong to this mapper.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(7);


    static {
        layoutIds.put(R.layout.pcs, 1);
        layoutIds.put(R.layout.o24, 2);
        layoutIds.put(R.layout.wnt, 3);
        layoutIds.put(R.layout.axa, 4);
        layoutIds.put(R.layout.qv4, 5);
        layoutIds.put(R.layout.ebm, 6);
        layoutIds.put(R.layout.how, 7);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {

        // For example, a view inflated from R.layout.wnt gives 3 and reaches the
        // PhotoPreviewBinding case. A layout not in the table gives 0, skips the block and returns
        // null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // A known layout whose root view has no tag was not inflated as a binding layout, so
            // this throws instead of returning null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 142));
            }
            switch (localizedLayoutId) {
                case 1: {
                    // The tag must equal the decoded expected string under String.equals. On a
                    // mismatch, the IllegalArgumentException message is built from a decoded
                    // prefix followed by the actual tag.
                    if (StringDecoder.decode(new byte[]{}, 24).equals(tag)) {
                        return new ConstraintFrameBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.buildMessage(new byte[]{}, 30, (new StringBuilder()), tag));
                }
                case 2: {
                    if (BytesDecoder.decode(new byte[]{}, 205).equals(tag)) {
                        return new TabPagerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.composeMessage(new byte[]{}, 53, (new StringBuilder()), tag));
                }
                case 3: {
                    if (BytesDecoder.decode(new byte[]{}, 82).equals(tag)) {
                        return new PhotoPreviewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.buildMessage(new byte[]{}, 189, (new StringBuilder()), tag));
                }
                case 4: {
                    if (StringDecoder.decode(new byte[]{}, 98).equals(tag)) {
                        return new CameraBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.composeMessage(new byte[]{}, 68, (new StringBuilder()), tag));
                }
                case 5: {
                    if (BytesDecoder.decode(new byte[]{}, 193).equals(tag)) {
                        return new FrameLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.composeMessage(new byte[]{}, 189, (new StringBuilder()), tag));
                }
                case 6: {
                    if (BytesDecoder.decode(new byte[]{}, 232).equals(tag)) {
                        return new RecyclerFrameBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.buildMessage(new byte[]{}, 110, (new StringBuilder()), tag));
                }
                case 7: {
                    if (StringDecoder.decode(new byte[]{}, 222).equals(tag)) {
                        return new LoadingOverlayBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.composeMessage(new byte[]{}, 233, (new StringBuilder()), tag));
                }
            }
        }
        // Null tells the caller that this mapper does not own the layout id.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The runtime receives the mappers in this order. There are 17 of them, matching the
        // initial capacity.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_camera.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.txapi.DataBinderMapperImpl());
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
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This is the variant for layouts with several root views. A null or empty array returns
        // null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked. When that tag is present, no binding is built,
            // and the method ends by returning null.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(BytesDecoder.decode(new byte[]{}, 156));
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id, so this mapper supplies no names for binding resource ids.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching the map. An unknown tag also gives 0, the same
        // not-found value that layoutIds uses.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class LayoutTagMap {

        /**
         * Holds the reverse of layoutIds, from a tag string to a layout resource id. Its static
         * block runs when LayoutTagMap is first used, which is the first getLayoutId call.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(7);

        static {
            tagToLayoutId.put(BytesDecoder.decode(new byte[]{}, 129), R.layout.pcs);
            tagToLayoutId.put(StringDecoder.decode(new byte[]{}, 62), R.layout.o24);
            tagToLayoutId.put(BytesDecoder.decode(new byte[]{}, 100), R.layout.wnt);
            tagToLayoutId.put(StringDecoder.decode(new byte[]{}, 141), R.layout.axa);
            tagToLayoutId.put(BytesDecoder.decode(new byte[]{}, 68), R.layout.qv4);
            tagToLayoutId.put(BytesDecoder.decode(new byte[]{}, 100), R.layout.ebm);
            tagToLayoutId.put(StringDecoder.decode(new byte[]{}, 82), R.layout.how);
        }
    }
}
