/*
 * Maps four layouts of this module to their generated binding classes for Android data binding,
 * and lists the three mappers this module depends on. The kits mapper includes this class among
 * its own dependencies. A layout resource id is turned into a local code 1 to 4 through
 * layoutCodes, and the root view's tag must equal a decoded expected tag before the matching
 * binding is built. getLayoutId resolves tag strings back to resource ids through
 * PipeLayoutIdLookup.
 */
package com.tz.gg.pipe;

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

import core.ui.databinding.pipe.layout.ActionBinding;
import core.ui.databinding.pipe.layout.BooleanResultCallback;
import core.ui.databinding.pipe.layout.FlyUpdateListener;
import core.ui.databinding.pipe.layout.ImageObserver;
import app.util.codec.Base64DecryptKt;
import core.util.format.text.BuilderStringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes run from 1 to 4; an id that was never put reads as 0 and is treated as not handled
   * here.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(4);

  static {
    layoutCodes.put(R.layout.ky_, 1);
    layoutCodes.put(R.layout.bfk, 2);
    layoutCodes.put(R.layout.sfn, 3);
    layoutCodes.put(R.layout.hqi, 4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.sfn gives 3 and selects ImageObserver, while an unlisted id gives 0
    // and the method returns null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view with no tag cannot be matched, so this throws; unlike the kits mapper, the
      // message here comes from decryptBase64.
      if(tag == null) {
        throw new RuntimeException(Base64DecryptKt.decryptBase64(new byte[]{}, 186));
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each case compares the tag with its own decoded expectation; a mismatch throws
          // IllegalArgumentException instead of falling back to another layout.
          if(StringDecoder.decode(new byte[]{}, 164).equals(tag)) {
            return new BooleanResultCallback(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 132, new StringBuilder(), tag));
        }
        case  2: {
          if(Base64DecryptKt.decryptBase64(new byte[]{}, 145).equals(tag)) {
            return new ActionBinding(component, view);
          }
          // Cases 2 and 3 build their mismatch message with composeMessage, while cases 1 and 4
          // use buildMessage.
          throw new IllegalArgumentException(BuilderStringDecoder.composeMessage(new byte[]{}, 172, new StringBuilder(), tag));
        }
        case  3: {
          if(StringDecoder.decode(new byte[]{}, 178).equals(tag)) {
            return new ImageObserver(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.composeMessage(new byte[]{}, 161, new StringBuilder(), tag));
        }
        case  4: {
          if(StringDecoder.decode(new byte[]{}, 16).equals(tag)) {
            return new FlyUpdateListener(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 104, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no multi-view binding is built, so every path
      // from here ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 25));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // Tags that were not put into the table give null here, which the next line turns into 0.
    Integer tmpVal = PipeLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR ids are named by this mapper, so every id gives null.
    return null;
  }

  /** Maps layout tag keys to layout resource ids. */
  public static class PipeLayoutIdLookup {

    /**
     * Four keys are decoded when the class loads, one for each layout in layoutCodes.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(4);

    static {
      layoutIds.put(Base64DecryptKt.decryptBase64(new byte[]{}, 246), R.layout.ky_);
      layoutIds.put(Base64DecryptKt.decryptBase64(new byte[]{}, 255), R.layout.bfk);
      layoutIds.put(Base64DecryptKt.decryptBase64(new byte[]{}, 66), R.layout.sfn);
      layoutIds.put(Base64DecryptKt.decryptBase64(new byte[]{}, 242), R.layout.hqi);
    }
  }
}
