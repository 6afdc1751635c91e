/*
 * Connects Android data binding to this module's fourteen layouts by turning a layout resource id,
 * or a root-view tag string, into the matching generated binding class. The first static table
 * maps each layout resource id to a small case index from 1 to 14, and getDataBinder switches on
 * that index, checks the root view's tag and builds the binding. The nested tag table does the
 * reverse lookup for getLayoutId, from tag string to layout resource id. collectDependencies
 * returns the mappers of the libraries this module relies on, so layouts they own can be looked up
 * too.
 */
package com.mc.cpyr.lib_camera;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import lib.strings.EncodedStrings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.rmkandroidrza.dwuctsalgebra.R;

import app.camera.view.layout.binding.LayoutBinding1;
import app.camera.view.layout.binding.LayoutBinding10;
import app.camera.view.layout.binding.LayoutBinding11;
import app.camera.view.layout.binding.LayoutBinding12;
import app.camera.view.layout.binding.LayoutBinding13;
import app.camera.view.layout.binding.LayoutBinding14;
import app.camera.view.layout.binding.LayoutBinding2;
import app.camera.view.layout.binding.LayoutBinding3;
import app.camera.view.layout.binding.LayoutBinding4;
import app.camera.view.layout.binding.LayoutBinding5;
import app.camera.view.layout.binding.LayoutBinding6;
import app.camera.view.layout.binding.LayoutBinding7;
import app.camera.view.layout.binding.LayoutBinding8;
import app.camera.view.layout.binding.LayoutBinding9;
import app.util.codec.string.core.StringDecoder;
import app.util.text.format.BuilderStringDecoder;

/**
 * Answers only for layouts declared in this module and returns null or 0 for the rest, so the data
 * binding framework can try the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Filled once when the class loads and only read after that; every stored value is 1 to 14, so a
   * lookup result of 0 always means the layout is not one of these.
   */
  public static final SparseIntArray layoutIndexByCode = new SparseIntArray(14);

  static {
    // Each index here must match a case label in getDataBinder; adding a layout needs a new entry
    // here, a new case there and a new entry in LayoutTagMap.
    layoutIndexByCode.put(R.layout.dvu, 1);
    layoutIndexByCode.put(R.layout.eh2, 2);
    layoutIndexByCode.put(R.layout.sxp, 3);
    layoutIndexByCode.put(R.layout.wwp, 4);
    layoutIndexByCode.put(R.layout.zcc, 5);
    layoutIndexByCode.put(R.layout.j6z, 6);
    layoutIndexByCode.put(R.layout.u9h, 7);
    layoutIndexByCode.put(R.layout.f4d, 8);
    layoutIndexByCode.put(R.layout.ejh, 9);
    layoutIndexByCode.put(R.layout.zmd, 10);
    layoutIndexByCode.put(R.layout.e_g, 11);
    layoutIndexByCode.put(R.layout.brq, 12);
    layoutIndexByCode.put(R.layout.i3w, 13);
    layoutIndexByCode.put(R.layout.v5y, 14);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutCode) {
    // SparseIntArray.get returns 0 for a missing key, so an id from another module gives 0, skips
    // the block and falls through to the null return.
    int localizedLayoutIndex = layoutIndexByCode.get(layoutCode);
    if(localizedLayoutIndex > 0) {
      // The tag on the root view tells which layout file inflated it, and a view that carries no
      // tag cannot be matched to any binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 201));
      }
      // Each case accepts the view only if its tag equals the one string given for that layout;
      // any other tag throws IllegalArgumentException with the actual tag added to the message,
      // rather than building a binding for the wrong view tree.
      switch(localizedLayoutIndex) {
        case  1: {
          // equals is called on the string, with the tag as its argument, so a tag that is not a
          // String fails the test and reaches the throw instead of raising a cast error.
          if(StringDecoder.decode(new byte[] {}, 69).equals(tag)) {
            return new LayoutBinding1(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.appendDecoded(new byte[] {}, 220, new StringBuilder(), (Object)tag));
        }
        case  2: {
          if(EncodedStrings.decode(new byte[] {}, 210).equals(tag)) {
            return new LayoutBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.concatDecoded(new byte[] {}, 207, new StringBuilder(), (Object)tag));
        }
        case  3: {
          if(EncodedStrings.decode(new byte[] {}, 182).equals(tag)) {
            return new LayoutBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.concatDecoded(new byte[] {}, 41, new StringBuilder(), (Object)tag));
        }
        case  4: {
          if(EncodedStrings.decode(new byte[] {}, 106).equals(tag)) {
            return new LayoutBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.appendDecoded(new byte[] {}, 129, new StringBuilder(), (Object)tag));
        }
        case  5: {
          if(EncodedStrings.decode(new byte[] {}, 243).equals(tag)) {
            return new LayoutBinding5(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.appendDecoded(new byte[] {}, 214, new StringBuilder(), (Object)tag));
        }
        case  6: {
          if(EncodedStrings.decode(new byte[] {}, 102).equals(tag)) {
            return new LayoutBinding6(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.appendDecoded(new byte[] {}, 101, new StringBuilder(), (Object)tag));
        }
        case  7: {
          if(EncodedStrings.decode(new byte[] {}, 72).equals(tag)) {
            return new LayoutBinding7(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.appendDecoded(new byte[] {}, 233, new StringBuilder(), (Object)tag));
        }
        case  8: {
          if(StringDecoder.decode(new byte[] {}, 11).equals(tag)) {
            return new LayoutBinding8(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.appendDecoded(new byte[] {}, 144, new StringBuilder(), (Object)tag));
        }
        case  9: {
          if(StringDecoder.decode(new byte[] {}, 98).equals(tag)) {
            return new LayoutBinding9(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.concatDecoded(new byte[] {}, 149, new StringBuilder(), (Object)tag));
        }
        case  10: {
          if(StringDecoder.decode(new byte[] {}, 247).equals(tag)) {
            return new LayoutBinding10(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.concatDecoded(new byte[] {}, 74, new StringBuilder(), (Object)tag));
        }
        case  11: {
          if(EncodedStrings.decode(new byte[] {}, 85).equals(tag)) {
            return new LayoutBinding11(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.appendDecoded(new byte[] {}, 252, new StringBuilder(), (Object)tag));
        }
        case  12: {
          if(EncodedStrings.decode(new byte[] {}, 89).equals(tag)) {
            return new LayoutBinding12(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.concatDecoded(new byte[] {}, 85, new StringBuilder(), (Object)tag));
        }
        case  13: {
          if(EncodedStrings.decode(new byte[] {}, 28).equals(tag)) {
            return new LayoutBinding13(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.appendDecoded(new byte[] {}, 255, new StringBuilder(), (Object)tag));
        }
        case  14: {
          if(EncodedStrings.decode(new byte[] {}, 156).equals(tag)) {
            return new LayoutBinding14(bindingComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.appendDecoded(new byte[] {}, 134, new StringBuilder(), (Object)tag));
        }
      }
    }
    // Reached only when the layout id is not in the table; returning null lets other mappers
    // handle the id.
    return null;
  }

  /**
   * Handles layouts inflated into several root views, where the framework passes all roots; the
   * first root must carry a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutCode) {
    // A null or empty array returns null before any lookup, so views[0] below is read only when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int index = -1;
    if(views.length > 0) {
      index = layoutIndexByCode.get(layoutCode);
      if(index > 0) {
        // Only a known layout id with an untagged first view throws; in every other case the
        // method returns null, so it never builds a binding from a view array.
        if(views[0].getTag() == null) {
          throw new RuntimeException(StringDecoder.decode(new byte[] {}, 87));
        }
      }
    }
    return null;
  }

  /**
   * Returns null for every id, so this mapper gives no name for any binding variable id.
   */
  @Override
  public String convertBrIdToString(int localId) {
      return null;
  }

  /**
   * Gives 0 when the tag is null or not in LayoutTagMap, the same "not found" value the id table
   * uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading this field is the first use of LayoutTagMap, so its static block runs on the first
    // getLayoutId call and not when the outer class loads.
    Integer tmpVal = LayoutTagMap.layoutIdByTag.get(tag);
    // The null check comes before unboxing; returning tmpVal directly when the key is missing
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds sixteen mappers, one for each add call below, so the initial capacity of 16
    // fits them without growing.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    // Each dependency gets a new instance on every call; nothing is cached here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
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

  /**
   * Held in its own nested class, so the tag strings are built only when a tag lookup first needs
   * them.
   */
  public static class LayoutTagMap {
    /**
     * With the requested capacity of 14, HashMap starts at 16 buckets and a resize threshold of 12
     * under the default load factor, so adding the fourteen entries below causes one resize to 32.
     */
    public static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(14);

    static {
      // Each entry maps one tag string to the same layout resource that appears in
      // layoutIndexByCode, so the two tables must be kept in step when a layout is added or
      // removed.
      layoutIdByTag.put(StringDecoder.decode(new byte[] {}, 22), R.layout.dvu);
      layoutIdByTag.put(StringDecoder.decode(new byte[] {}, 105), R.layout.eh2);
      layoutIdByTag.put(EncodedStrings.decode(new byte[] {}, 60), R.layout.sxp);
      layoutIdByTag.put(StringDecoder.decode(new byte[] {}, 173), R.layout.wwp);
      layoutIdByTag.put(StringDecoder.decode(new byte[] {}, 79), R.layout.zcc);
      layoutIdByTag.put(EncodedStrings.decode(new byte[] {}, 191), R.layout.j6z);
      layoutIdByTag.put(EncodedStrings.decode(new byte[] {}, 186), R.layout.u9h);
      layoutIdByTag.put(StringDecoder.decode(new byte[] {}, 48), R.layout.f4d);
      layoutIdByTag.put(EncodedStrings.decode(new byte[] {}, 4), R.layout.ejh);
      layoutIdByTag.put(EncodedStrings.decode(new byte[] {}, 201), R.layout.zmd);
      layoutIdByTag.put(EncodedStrings.decode(new byte[] {}, 51), R.layout.e_g);
      layoutIdByTag.put(StringDecoder.decode(new byte[] {}, 238), R.layout.brq);
      layoutIdByTag.put(StringDecoder.decode(new byte[] {}, 153), R.layout.i3w);
      layoutIdByTag.put(StringDecoder.decode(new byte[] {}, 94), R.layout.v5y);
    }
  }
}
