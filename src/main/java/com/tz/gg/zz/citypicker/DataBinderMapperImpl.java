/*
 * Serves as a data binding mapper for this module whose own lookup tables start empty, so its
 * binding and layout-id lookups find nothing, and real work falls to the three mappers returned by
 * collectDependencies. getDataBinder returns null in every path, and throws only if a layout id is
 * entered into layoutIds with a positive value and the view has no tag.
 */
package com.tz.gg.zz.citypicker;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.util.codec.Base64DecryptKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so unregistered layouts skip the tag check.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(Base64DecryptKt.decryptBase64(new byte[]{}, 221));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // Guards views[0] below against a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(Base64DecryptKt.decryptBase64(new byte[]{}, 41));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag absent from sKeys yields 0, like a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lookups that miss here are served by these three mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding resource ids are mapped, so every id gives null.
    return null;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
