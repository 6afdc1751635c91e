/*
 * Resolves Android data binding classes for this module's layouts. A layout resource id is first
 * turned into a small code through a table. The root view's tag is then checked against an
 * expected string for that code, and the matching binding class is constructed. getLayoutId goes
 * the other way, from a tag string to a layout id, through the nested LayoutIds table, and
 * collectDependencies supplies the mappers of other library modules. Both static tables are filled
 * once, when the class loads, before any method reads them.
 */
package com.mc.cpyr.molule_change_background;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import support.strings.EncodedStrings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.rmkandroidrza.dwuctsalgebra.R;

import app.background.ui.views.binding.FifthLayoutBinding;
import app.background.ui.views.binding.ThirdLayoutBinding;
import app.background.ui.views.binding.SixthLayoutBinding;
import app.background.ui.views.binding.FirstLayoutBinding;
import app.background.ui.views.binding.FourthLayoutBinding;
import app.background.ui.views.binding.SeventhLayoutBinding;
import app.background.ui.views.binding.EighthLayoutBinding;
import app.background.ui.views.binding.TenthLayoutBinding;
import app.background.ui.views.binding.EleventhLayoutBinding;
import app.background.ui.views.binding.SecondLayoutBinding;
import app.background.ui.views.binding.NinthLayoutBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are layout resource ids and values are codes 1 to 11, each selecting one case in
   * getDataBinder. Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means the layout does not belong to this module. The initial capacity of 11 matches the puts
   * below.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(11);
  static {
    layoutCodes.put(R.layout.b9g, 1);
    layoutCodes.put(R.layout.n0d, 2);
    layoutCodes.put(R.layout.fj_, 3);
    layoutCodes.put(R.layout.q_, 4);
    layoutCodes.put(R.layout.n_u, 5);
    layoutCodes.put(R.layout.w3o, 6);
    layoutCodes.put(R.layout.dlv, 7);
    layoutCodes.put(R.layout.rgk, 8);
    layoutCodes.put(R.layout.svd, 9);
    layoutCodes.put(R.layout.zb6, 10);
    layoutCodes.put(R.layout.w7e, 11);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.q_ yields 4 and reaches the FourthLayoutBinding case. An id from another
    // module yields 0, skips the whole block and falls through to the null return at the end.
    int code = layoutCodes.get(layoutId);
    if (code > 0) {
      // The tag on the root view identifies which layout the view was inflated from. A null tag
      // means the view did not come from a data binding layout, and that is treated as a hard
      // error rather than as a null result.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException(EncodedStrings.decode(new byte[]{}, 104));
      }
      // Each case accepts exactly one expected tag string. Any other tag throws
      // IllegalArgumentException with a message built around the actual tag, so a view inflated
      // from a different layout variant is never bound to the wrong class.
      switch(code) {
        case  1: {
          if (EncodedStrings.decode(new byte[]{}, 155).equals(tag)) {
            return new FirstLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.text.format.BuilderStringDecoder.buildMismatchMessage(new byte[]{}, 67, new StringBuilder(), tag));
        }
        case  2: {
          if (app.util.codec.core.strings.StringDecoder.decode(new byte[]{}, 145).equals(tag)) {
            return new SecondLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.text.format.BuilderStringDecoder.buildMismatchDetail(new byte[]{}, 61, new StringBuilder(), tag));
        }
        case  3: {
          if (app.util.codec.core.strings.StringDecoder.decode(new byte[]{}, 9).equals(tag)) {
            return new ThirdLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.text.format.BuilderStringDecoder.buildMismatchMessage(new byte[]{}, 221, new StringBuilder(), tag));
        }
        case  4: {
          if (EncodedStrings.decode(new byte[]{}, 122).equals(tag)) {
            return new FourthLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.text.format.BuilderStringDecoder.buildMismatchMessage(new byte[]{}, 41, new StringBuilder(), tag));
        }
        case  5: {
          if (EncodedStrings.decode(new byte[]{}, 230).equals(tag)) {
            return new FifthLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.text.format.BuilderStringDecoder.buildMismatchDetail(new byte[]{}, 101, new StringBuilder(), tag));
        }
        case  6: {
          if (app.util.codec.core.strings.StringDecoder.decode(new byte[]{}, 193).equals(tag)) {
            return new SixthLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.text.format.BuilderStringDecoder.buildMismatchMessage(new byte[]{}, 170, new StringBuilder(), tag));
        }
        case  7: {
          if (app.util.codec.core.strings.StringDecoder.decode(new byte[]{}, 173).equals(tag)) {
            return new SeventhLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.text.format.BuilderStringDecoder.buildMismatchMessage(new byte[]{}, 26, new StringBuilder(), tag));
        }
        case  8: {
          if (EncodedStrings.decode(new byte[]{}, 136).equals(tag)) {
            return new EighthLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.text.format.BuilderStringDecoder.buildMismatchMessage(new byte[]{}, 94, new StringBuilder(), tag));
        }
        case  9: {
          if (app.util.codec.core.strings.StringDecoder.decode(new byte[]{}, 22).equals(tag)) {
            return new NinthLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.text.format.BuilderStringDecoder.buildMismatchDetail(new byte[]{}, 174, new StringBuilder(), tag));
        }
        case  10: {
          if (EncodedStrings.decode(new byte[]{}, 97).equals(tag)) {
            return new TenthLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.text.format.BuilderStringDecoder.buildMismatchDetail(new byte[]{}, 178, new StringBuilder(), tag));
        }
        case  11: {
          if (EncodedStrings.decode(new byte[]{}, 137).equals(tag)) {
            return new EleventhLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.text.format.BuilderStringDecoder.buildMismatchDetail(new byte[]{}, 199, new StringBuilder(), tag));
        }
      }
    }
    // Reached only for layout ids absent from layoutCodes. Returning null tells the caller that
    // this mapper does not handle the layout.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 17 equals the number of mappers added below. Each entry is a mapper from
    // another module or library, so layouts defined there can still be resolved when this mapper
    // is the entry point.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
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
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if (views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload. Only the first view's tag is checked, and
    // a null tag throws.
    int code = layoutCodes.get(layoutId);
    if (code > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(EncodedStrings.decode(new byte[]{}, 68));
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
    // A null tag and an unknown tag both give 0, which callers can read as no matching layout. A
    // found value is unboxed to its int resource id.
    if (tag == null) {
      return 0;
    }

    final Integer tmpVal = LayoutIds.layoutIds.get(tag);

    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the reverse of layoutCodes: keys are tag strings and values are layout resource ids. It
   * is filled once in the static block and afterwards only read, through getLayoutId.
   */
  public static class LayoutIds {

    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(11);
    static {
      layoutIds.put(app.util.codec.core.strings.StringDecoder.decode(new byte[]{}, 87), R.layout.b9g);
      layoutIds.put(app.util.codec.core.strings.StringDecoder.decode(new byte[]{}, 72), R.layout.n0d);
      layoutIds.put(app.util.codec.core.strings.StringDecoder.decode(new byte[]{}, 15), R.layout.fj_);
      layoutIds.put(EncodedStrings.decode(new byte[]{}, 174), R.layout.q_);
      layoutIds.put(EncodedStrings.decode(new byte[]{}, 143), R.layout.n_u);
      layoutIds.put(EncodedStrings.decode(new byte[]{}, 87), R.layout.w3o);
      layoutIds.put(app.util.codec.core.strings.StringDecoder.decode(new byte[]{}, 98), R.layout.dlv);
      layoutIds.put(app.util.codec.core.strings.StringDecoder.decode(new byte[]{}, 212), R.layout.rgk);
      layoutIds.put(app.util.codec.core.strings.StringDecoder.decode(new byte[]{}, 220), R.layout.svd);
      layoutIds.put(app.util.codec.core.strings.StringDecoder.decode(new byte[]{}, 198), R.layout.zb6);
      layoutIds.put(EncodedStrings.decode(new byte[]{}, 175), R.layout.w7e);
    }
  }
}
