/*
 * Resolves the data binding class for the single layout this module registers, and lists the
 * mappers of the modules it depends on. The lookup takes two steps: layoutIds maps the R layout id
 * to the local constant LAYOUT_TW, then the switch checks the view tag against a decoded string
 * before creating a BooleanResultCallback. getLayoutId works in the other direction, mapping a tag
 * string to the R layout id through LayoutIdLookup.
 */
package com.mc.cpyr.module_phrase;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import core.text.StringDecoder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.res.module.databinding.layout.BooleanResultCallback;
import app.util.codec.Base64DecryptKt;
import app.util.format.message.StringCodec;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_TW = 1;

  /**
   * SparseIntArray.get returns 0 for unknown ids, so the local constants start at 1, and any value
   * above 0 means the layout is registered here.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(net.rmkandroidrza.dwuctsalgebra.R.layout.tw_, LAYOUT_TW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag identifies which layout variant was inflated; without it, no binding can be
      // chosen.
      if(tag == null) {
        throw new RuntimeException(Base64DecryptKt.decryptBase64(new byte[]{}, 246));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TW: {
          // Only a tag equal to the decoded string yields a binding; any other tag is reported
          // with the tag appended to the exception message.
          if(StringDecoder.decode(new byte[]{}, 87).equals(tag)) {
            return new BooleanResultCallback(component, view);
          }
          throw new IllegalArgumentException(StringCodec
                  .decodeAndAppend(new byte[]{}, 146, new StringBuilder(), tag));
        }
      }
    }
    // A layout that is not registered here yields null.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds sixteen mappers, which matches the initial capacity; they are returned in the order
    // added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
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
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays yield null. Otherwise only the first view's tag is checked, and even a
    // registered layout with a tag returns null here.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(Base64DecryptKt.decryptBase64(new byte[]{}, 166));
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR ids are mapped, so every id converts to null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null or unknown tag gives 0, the value meaning no layout.
    Integer tmpVal = LayoutIdLookup.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutIdLookup {

    /**
     * Holds a single entry, keyed by a decoded string, that maps back to the same layout
     * registered in layoutIds.
     */
    public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(1);

    static {
      idsByName.put(Base64DecryptKt.decryptBase64(new byte[]{}, 9), net.rmkandroidrza.dwuctsalgebra.R.layout.tw_);
    }
  }
}
