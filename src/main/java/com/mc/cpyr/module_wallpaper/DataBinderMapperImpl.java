/*
 * Builds data binding objects for six layouts of this module. getDataBinder maps a layout resource
 * id to an index from 1 to 6 through layoutIdToIndex, verifies the root view's tag against a
 * string decoded for that index, and constructs the matching WallpaperBinding class. getLayoutId
 * performs the reverse step, from a tag string to a layout id, through the InnerLayoutIdLookup
 * map, which is built on its first use. collectDependencies lists the mappers of other packages.
 * Layout ids outside the table give null and unknown tags give 0, while a known layout whose view
 * has a missing or wrong tag throws.
 */
package com.mc.cpyr.module_wallpaper;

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
import app.databinding.module.wallpaper.binding.WallpaperBinding1;
import app.databinding.module.wallpaper.binding.WallpaperBinding2;
import app.databinding.module.wallpaper.binding.WallpaperBinding3;
import app.databinding.module.wallpaper.binding.WallpaperBinding4;
import app.databinding.module.wallpaper.binding.WallpaperBinding5;
import app.databinding.module.wallpaper.binding.WallpaperBinding6;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal binding index used in getDataBinder.
    public static final SparseIntArray layoutIdToIndex;

    static {
        // Capacity 6 matches the entries. Indexes begin at 1 because SparseIntArray.get returns 0
        // for absent keys, and getDataBinder treats 0 as a layout outside this table.
        SparseIntArray spi = new SparseIntArray(6);
        layoutIdToIndex = spi;
        spi.put(R.layout.dw9, 1);
        spi.put(R.layout.tok, 2);
        spi.put(R.layout.a0x, 3);
        spi.put(R.layout.j1q, 4);
        spi.put(R.layout.urh, 5);
        spi.put(R.layout.zzc, 6);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 18 equals the number of mappers appended below, and each call builds new
        // instances in this order.
        List<DataBinderMapper> result = new ArrayList<>(18);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_camera.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.module_player.DataBinderMapperImpl());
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
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.urh yields 5 and selects WallpaperBinding5, while an unlisted id
        // yields 0, skips the switch and ends at return null.
        int localizedLayoutId = layoutIdToIndex.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read once for the null check and the selected case's comparison; a
            // non-null view is required once the id is known.
            final Object tag = view.getTag();
            // A missing tag fails before any case is tried, with a RuntimeException rather than
            // the IllegalArgumentException used for a wrong tag.
            if(tag == null) {
                byte[] x = new byte[]{};
                String encoded1 = StringDecoder.decode(x, 134);
                throw new RuntimeException(encoded1);
            }
            // Each case decodes its own expected tag with its own key, using either StringDecoder
            // or Base64DecryptKt, and returns a binding only on an exact equals match.
            switch(localizedLayoutId) {
                case  1: {
                    byte[] x = new byte[]{};
                    // Calling equals on the decoded string means a tag of another type simply
                    // fails the match.
                    if(StringDecoder.decode(x, 152).equals(tag)) {
                        return new WallpaperBinding1(bindingComponent, view);
                    }
                    byte[] y = new byte[]{};
                    StringBuilder build = new StringBuilder();
                    // On a mismatch the tag is passed to the message builder, whose result becomes
                    // the exception text.
                    String decode = BuilderStringDecoder.decodeAndAppend(y, 144, build, tag);
                    throw new IllegalArgumentException(decode);
                }
                case  2: {
                    byte[] x = new byte[]{};
                    if(Base64DecryptKt.decryptBase64(x, 202).equals(tag)) {
                        return new WallpaperBinding2(bindingComponent, view);
                    }
                    byte[] y = new byte[]{};
                    StringBuilder build = new StringBuilder();
                    // Cases 2 to 5 build their message with decodeAndAppendTag, while cases 1 and
                    // 6 use decodeAndAppend; both receive the tag and a fresh StringBuilder.
                    String decode = BuilderStringDecoder.decodeAndAppendTag(y, 132, build, tag);
                    throw new IllegalArgumentException(decode);
                }
                case  3: {
                    byte[] x = new byte[]{};
                    if(Base64DecryptKt.decryptBase64(x, 210).equals(tag)) {
                        return new WallpaperBinding3(bindingComponent, view);
                    }
                    byte[] y = new byte[]{};
                    StringBuilder build = new StringBuilder();
                    String decode = BuilderStringDecoder.decodeAndAppendTag(y, 13, build, tag);
                    throw new IllegalArgumentException(decode);
                }
                case  4: {
                    byte[] x = new byte[]{};
                    if(StringDecoder.decode(x, 206).equals(tag)) {
                        return new WallpaperBinding4(bindingComponent, view);
                    }
                    byte[] y = new byte[]{};
                    StringBuilder build = new StringBuilder();
                    String decode = BuilderStringDecoder.decodeAndAppendTag(y, 72, build, tag);
                    throw new IllegalArgumentException(decode);
                }
                case  5: {
                    byte[] x = new byte[]{};
                    if(Base64DecryptKt.decryptBase64(x, 29).equals(tag)) {
                        return new WallpaperBinding5(bindingComponent, view);
                    }
                    byte[] y = new byte[]{};
                    StringBuilder build = new StringBuilder();
                    String decode = BuilderStringDecoder.decodeAndAppendTag(y, 39, build, tag);
                    throw new IllegalArgumentException(decode);
                }
                case  6: {
                    byte[] x = new byte[]{};
                    // Index 6 is the highest value placed in layoutIdToIndex, so no positive index
                    // reaches the switch without a matching case.
                    if(Base64DecryptKt.decryptBase64(x, 28).equals(tag)) {
                        return new WallpaperBinding6(bindingComponent, view);
                    }
                    byte[] y = new byte[]{};
                    StringBuilder build = new StringBuilder();
                    String decode = BuilderStringDecoder.decodeAndAppend(y, 37, build, tag);
                    throw new IllegalArgumentException(decode);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // Only the first view is checked, and only for a null tag; otherwise, and for unlisted
        // layouts or an empty or null array, the method returns null.
        if(view != null && view.length != 0 && layoutIdToIndex.get(layoutId) > 0) {
            if(view[0].getTag() == null) {
                byte[] x = new byte[]{};
                String decode = StringDecoder.decode(x, 179);
                throw new RuntimeException(decode);
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // This mapper translates no BR ids, and every id gives null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag short-circuits to 0, the same result as a tag absent from the map.
        if(tag == null) {
            return 0;
        }
        // The first access to InnerLayoutIdLookup here runs its static initializer, so the six
        // keys are decoded once, on the first lookup, under the class initialization lock.
        Integer tmpVal = InnerLayoutIdLookup.nameToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    // Maps layout tags to layout resource ids.
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> nameToLayoutId;

        static {
            // Keys are decoded strings mapped to the same six layout ids as layoutIdToIndex; if
            // two decoded to the same string, the later put would overwrite the earlier one.
            HashMap<String, Integer> wbs = new HashMap<>(6);
            nameToLayoutId = wbs;
            byte[] xx = new byte[]{};
            String v1 = Base64DecryptKt.decryptBase64(xx, 58);
            wbs.put(v1, R.layout.dw9);
            byte[] xx2 = new byte[]{};
            String v2 = StringDecoder.decode(xx2, 29);
            wbs.put(v2, R.layout.tok);
            byte[] xx3 = new byte[]{};
            String v3 = StringDecoder.decode(xx3, 10);
            wbs.put(v3, R.layout.a0x);
            byte[] xx4 = new byte[]{};
            String v4 = Base64DecryptKt.decryptBase64(xx4, 230);
            wbs.put(v4, R.layout.j1q);
            byte[] xx5 = new byte[]{};
            String v5 = Base64DecryptKt.decryptBase64(xx5, 148);
            wbs.put(v5, R.layout.urh);
            byte[] xx6 = new byte[]{};
            String v6 = StringDecoder.decode(xx6, 228);
            wbs.put(v6, R.layout.zzc);
        }
    }
}
