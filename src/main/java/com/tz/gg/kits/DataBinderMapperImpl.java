/*
 * Routes Android data-binding requests for two layouts of this module to their generated binding
 * classes, and gives the framework the mappers of the modules it depends on. A layout resource id
 * is first turned into a local code through layoutCodes, and getDataBinder then checks the root
 * view's tag against a decoded expected tag before it builds the binding. getLayoutId works the
 * other way, from a tag string to a resource id, through KitsLayoutIdLookup. Both tables are
 * filled by static blocks when their classes load.
 */
package com.tz.gg.kits;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import base.text.StringDecoder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.rmkandroidrza.dwuctsalgebra.R;

import core.ui.databinding.kits.layout.ActionBinding;
import core.ui.databinding.kits.layout.BooleanResultCallback;
import app.util.codec.Base64DecryptKt;
import core.util.format.text.BuilderStringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes are 1 and 2; SparseIntArray.get returns 0 for an id that was never put, which the
   * binders read as a layout this mapper does not handle.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(2);

  static {
    layoutCodes.put(R.layout.tms, 1);
    layoutCodes.put(R.layout.b84, 2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.tms gives 1 and R.layout.b84 gives 2, while any other id gives 0 and
    // the method returns null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view with no tag cannot be matched to a variant, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 35));
      }
      switch(localizedLayoutId) {
        case  1: {
          // The binding is built only when the tag equals the decoded expected tag; any other tag
          // ends in IllegalArgumentException with a message built around that tag.
          if(Base64DecryptKt.decryptBase64(new byte[]{}, 60).equals(tag)) {
            return new ActionBinding(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 27, new StringBuilder(), tag));
        }
        case  2: {
          if(Base64DecryptKt.decryptBase64(new byte[]{}, 107).equals(tag)) {
            return new BooleanResultCallback(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 239, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before layoutCodes is consulted.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and even when it is present no binding is built, so
      // a known layout still reaches return null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 69));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = KitsLayoutIdLookup.layoutIds.get(tag);
    // An unknown tag gives 0, the same result as a null tag; the Integer is unboxed only when it
    // is non-null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This mapper names no BR ids, so every id gives null.
    return null;
  }

  /** Maps layout tag keys to layout resource ids. */
  public static class KitsLayoutIdLookup {

    /**
     * Each key is decoded once in the static block below and maps to one of the two layouts listed
     * in layoutCodes.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(2);

    static {
      layoutIds.put(Base64DecryptKt.decryptBase64(new byte[]{}, 47), R.layout.tms);
      layoutIds.put(Base64DecryptKt.decryptBase64(new byte[]{}, 224), R.layout.b84);
    }
  }
}
