/*
 * Resolves Android data binding requests for this module's layouts. A layout resource id is turned
 * into an index from 1 to 12 by INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then compared
 * with the one string expected for that index, and the matching binding class is constructed.
 * getLayoutId works the other way, from a tag string to a layout resource id, through the nested
 * LayoutTagMap. collectDependencies supplies the mappers of other modules, while the multi-view
 * overload and convertBrIdToString never produce a binding or a name.
 */
package com.mc.cpyr.module_magic_camera;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import shared.codec.StringDecoder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import core.text.builder.decode.BuilderStringDecoder;
import core.text.plain.decode.impl.TextDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.rmkandroidrza.dwuctsalgebra.R;

import core.camera.module.ui.binding.DebouncedClickObserver;
import core.camera.module.ui.binding.ImageObserver;
import core.camera.module.ui.binding.SixthLayoutBinding;
import core.camera.module.ui.binding.BooleanResultCallback;
import core.camera.module.ui.binding.FlyUpdateListener;
import core.camera.module.ui.binding.TwelfthLayoutBinding;
import core.camera.module.ui.binding.SeventhLayoutBinding;
import core.camera.module.ui.binding.EighthLayoutBinding;
import core.camera.module.ui.binding.TenthLayoutBinding;
import core.camera.module.ui.binding.EleventhLayoutBinding;
import core.camera.module.ui.binding.NinthLayoutBinding;
import core.camera.module.ui.binding.ActionClickListener;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the internal index used by the switch below.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Numbering starts at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept
    // to mean that the layout is not handled here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.w_z, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yr3, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jgy, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.w0y, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zmm, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ay0, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wr4, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.p13, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rdv, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dt8, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fga, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t99, 12);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0, which skips the whole block and ends in the null return below.
    // That null tells the caller this mapper does not handle the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The binding class depends on both the layout and the tag, so a root view without a tag
      // cannot be mapped. Such a view stops here with a RuntimeException instead of reaching the
      // switch.
      if(tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[]{}, 253));
      }
      // Each case accepts exactly one tag value and throws IllegalArgumentException for any other.
      // For example, layoutId R.layout.zmm looks up to 5, the tag is compared with the TextDecoder
      // result, and on a match a DebouncedClickObserver wraps the view.
      switch(localizedLayoutId) {
        case  1: {
          // The expected string is the receiver of equals. A tag that is not a String, or is a
          // different string, therefore just fails the test rather than raising
          // ClassCastException.
          if (StringDecoder.decode(new byte[]{}, 7).equals(tag)) {
            return new BooleanResultCallback(component, view);
          }
          // The tag itself is passed to the message builder, so the exception text carries the
          // value that did not match.
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 77, new StringBuilder(), tag));
        }
        case  2: {
          if (StringDecoder.decode(new byte[]{}, 110).equals(tag)) {
            return new ActionClickListener(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessageAlt(new byte[]{}, 164, new StringBuilder(), tag));
        }
        case  3: {
          if (StringDecoder.decode(new byte[]{}, 79).equals(tag)) {
            return new ImageObserver(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessageAlt(new byte[]{}, 149, new StringBuilder(), tag));
        }
        case  4: {
          if (StringDecoder.decode(new byte[]{}, 187).equals(tag)) {
            return new FlyUpdateListener(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 41, new StringBuilder(), tag));
        }
        case  5: {
          if (TextDecoder.decode(new byte[]{}, 220).equals(tag)) {
            return new DebouncedClickObserver(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessageAlt(new byte[]{}, 211, new StringBuilder(), tag));
        }
        case  6: {
          if (StringDecoder.decode(new byte[]{}, 134).equals(tag)) {
            return new SixthLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 22, new StringBuilder(), tag));
        }
        case  7: {
          if (TextDecoder.decode(new byte[]{}, 93).equals(tag)) {
            return new SeventhLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 200, new StringBuilder(), tag));
        }
        case  8: {
          if (StringDecoder.decode(new byte[]{}, 64).equals(tag)) {
            return new EighthLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessageAlt(new byte[]{}, 234, new StringBuilder(), tag));
        }
        case  9: {
          if (TextDecoder.decode(new byte[]{}, 225).equals(tag)) {
            return new NinthLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessageAlt(new byte[]{}, 173, new StringBuilder(), tag));
        }
        case  10: {
          if (StringDecoder.decode(new byte[]{}, 136).equals(tag)) {
            return new TenthLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 33, new StringBuilder(), tag));
        }
        case  11: {
          if (StringDecoder.decode(new byte[]{}, 4).equals(tag)) {
            return new EleventhLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessage(new byte[]{}, 60, new StringBuilder(), tag));
        }
        case  12: {
          if (StringDecoder.decode(new byte[]{}, 169).equals(tag)) {
            return new TwelfthLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.buildMessageAlt(new byte[]{}, 185, new StringBuilder(), tag));
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, because every switch
    // case either returns or throws.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 18 equals the number of mappers added below, so the list never
    // grows. The order of the adds is the order in which the list holds them.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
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
    // A null or empty array returns before views[0] is read, which would otherwise throw.
    if (views == null || views.length == 0) {
      return null;  
    }
    // Only the first view's tag is checked, and only to reject null with a RuntimeException. No
    // binding is built for any layout, so a tagged view still ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[]{}, 221));
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
      // No BR ids are mapped, so every localId gives null.
      return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup, the same result as a tag the map does not
    // contain.
    if (tag == null) {
      return 0;
    }
    // The Integer is checked for null before unboxing, because unboxing a missing entry would
    // throw NullPointerException.
    Integer tmpVal = LayoutTagMap.layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutTagMap {
    /**
     * Values are the same twelve layout resources that INTERNAL_LAYOUT_ID_LOOKUP holds as keys. An
     * id from getLayoutId can therefore be passed to getDataBinder and will not fall through to
     * null.
     */
    public static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(12);

    static {
      // Keys are computed when the class is initialised, so each decoder runs once. If two keys
      // came out equal, the later put would replace the earlier entry and the map would hold fewer
      // than twelve entries.
      layoutIdByTag.put(StringDecoder.decode(new byte[]{}, 82), R.layout.w_z);
      layoutIdByTag.put(TextDecoder.decode(new byte[]{}, 54), R.layout.yr3);
      layoutIdByTag.put(StringDecoder.decode(new byte[]{}, 59), R.layout.jgy);
      layoutIdByTag.put(TextDecoder.decode(new byte[]{}, 34), R.layout.w0y);
      layoutIdByTag.put(TextDecoder.decode(new byte[]{}, 196), R.layout.zmm);
      layoutIdByTag.put(StringDecoder.decode(new byte[]{}, 136), R.layout.ay0);
      layoutIdByTag.put(TextDecoder.decode(new byte[]{}, 101), R.layout.wr4);
      layoutIdByTag.put(StringDecoder.decode(new byte[]{}, 106), R.layout.p13);
      layoutIdByTag.put(StringDecoder.decode(new byte[]{}, 171), R.layout.rdv);
      layoutIdByTag.put(StringDecoder.decode(new byte[]{}, 214), R.layout.dt8);
      layoutIdByTag.put(StringDecoder.decode(new byte[]{}, 80), R.layout.fga);
      layoutIdByTag.put(TextDecoder.decode(new byte[]{}, 47), R.layout.t99);
    }
  }
}
