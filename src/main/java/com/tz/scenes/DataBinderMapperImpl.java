/*
 * Resolves generated data-binding classes for the layouts of this module and lists the mappers of
 * other modules to search as well. A framework-supplied layout resource id goes through
 * localLayoutIds to a small local index from 1 to 17. The switch in getDataBinder uses that index,
 * checks the root view's tag against an expected string and builds the matching LayoutBinding
 * class. getLayoutId runs the other way, from a tag string through InnerLayoutIdLookup to a
 * resource id. Both lookup tables are filled once in static initializers, so they are ready before
 * any method can run.
 */
package com.tz.scenes;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import lib.codec.StringDecoder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ads.core.binding.LayoutBinding1;
import app.ads.core.binding.LayoutBinding2;
import app.ads.core.binding.LayoutBinding3;
import app.ads.core.binding.LayoutBinding4;
import app.ads.core.binding.LayoutBinding5;
import app.ads.core.binding.LayoutBinding6;
import app.ads.core.binding.LayoutBinding7;
import app.ads.core.binding.LayoutBinding8;
import app.ads.core.binding.LayoutBinding9;
import app.ads.core.binding.LayoutBinding10;
import app.ads.core.binding.LayoutBinding11;
import app.ads.core.binding.LayoutBinding12;
import app.ads.core.binding.LayoutBinding13;
import app.ads.core.binding.LayoutBinding14;
import app.ads.core.binding.LayoutBinding15;
import app.ads.core.binding.LayoutBinding16;
import app.ads.core.binding.LayoutBinding17;

import app.util.codec.Base64DecryptKt;
import app.util.text.builder.BuilderStringDecoder;

/**
 * Data-binding mapper for this module; any layout it does not own yields null or 0 so the caller
 * can try the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not a layout of this module".
   */
  private static final int LAYOUT_LAYOUT_BINDING1 = 1;

  private static final int LAYOUT_LAYOUT_BINDING2 = 2;

  private static final int LAYOUT_LAYOUT_BINDING3 = 3;

  private static final int LAYOUT_LAYOUT_BINDING4 = 4;

  private static final int LAYOUT_LAYOUT_BINDING5 = 5;

  private static final int LAYOUT_LAYOUT_BINDING6 = 6;

  private static final int LAYOUT_LAYOUT_BINDING7 = 7;

  private static final int LAYOUT_LAYOUT_BINDING8 = 8;

  private static final int LAYOUT_LAYOUT_BINDING9 = 9;

  private static final int LAYOUT_LAYOUT_BINDING10 = 10;

  private static final int LAYOUT_LAYOUT_BINDING11 = 11;

  private static final int LAYOUT_LAYOUT_BINDING12 = 12;

  private static final int LAYOUT_LAYOUT_BINDING13 = 13;

  private static final int LAYOUT_LAYOUT_BINDING14 = 14;

  private static final int LAYOUT_LAYOUT_BINDING15 = 15;

  private static final int LAYOUT_LAYOUT_BINDING16 = 16;

  private static final int LAYOUT_LAYOUT_BINDING17 = 17;

  /**
   * Keyed by layout resource id, valued by the local index constants above; sized for its 17
   * entries.
   */
  public static final android.util.SparseIntArray localLayoutIds = new android.util.SparseIntArray(17);

  static {
    // Each layout resource is paired with exactly one index, and that index selects the case in
    // the getDataBinder switch, so adding a layout needs a new constant, a put here and a case
    // there.
    localLayoutIds.put(net.rmkandroidrza.dwuctsalgebra.R.layout.ni, LAYOUT_LAYOUT_BINDING1);
    localLayoutIds.put(net.rmkandroidrza.dwuctsalgebra.R.layout.a4n, LAYOUT_LAYOUT_BINDING2);
    localLayoutIds.put(net.rmkandroidrza.dwuctsalgebra.R.layout.poj, LAYOUT_LAYOUT_BINDING3);
    localLayoutIds.put(net.rmkandroidrza.dwuctsalgebra.R.layout.tre, LAYOUT_LAYOUT_BINDING4);
    localLayoutIds.put(net.rmkandroidrza.dwuctsalgebra.R.layout.xab, LAYOUT_LAYOUT_BINDING5);
    localLayoutIds.put(net.rmkandroidrza.dwuctsalgebra.R.layout.g4b, LAYOUT_LAYOUT_BINDING6);
    localLayoutIds.put(net.rmkandroidrza.dwuctsalgebra.R.layout.aok, LAYOUT_LAYOUT_BINDING7);
    localLayoutIds.put(net.rmkandroidrza.dwuctsalgebra.R.layout.nda, LAYOUT_LAYOUT_BINDING8);
    localLayoutIds.put(net.rmkandroidrza.dwuctsalgebra.R.layout.fs, LAYOUT_LAYOUT_BINDING9);
    localLayoutIds.put(net.rmkandroidrza.dwuctsalgebra.R.layout.oh2, LAYOUT_LAYOUT_BINDING10);
    localLayoutIds.put(net.rmkandroidrza.dwuctsalgebra.R.layout.xol, LAYOUT_LAYOUT_BINDING11);
    localLayoutIds.put(net.rmkandroidrza.dwuctsalgebra.R.layout.hly, LAYOUT_LAYOUT_BINDING12);
    localLayoutIds.put(net.rmkandroidrza.dwuctsalgebra.R.layout.ypp, LAYOUT_LAYOUT_BINDING13);
    localLayoutIds.put(net.rmkandroidrza.dwuctsalgebra.R.layout.x9d, LAYOUT_LAYOUT_BINDING14);
    localLayoutIds.put(net.rmkandroidrza.dwuctsalgebra.R.layout.u5x, LAYOUT_LAYOUT_BINDING15);
    localLayoutIds.put(net.rmkandroidrza.dwuctsalgebra.R.layout.ojj, LAYOUT_LAYOUT_BINDING16);
    localLayoutIds.put(net.rmkandroidrza.dwuctsalgebra.R.layout.ola, LAYOUT_LAYOUT_BINDING17);
  }

  /**
   * Single-root variant: returns a new binding for a layout owned here, null for a foreign layout
   * id, and throws when the view's tag is missing or does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view,
      int layoutId) {
    // For example, passing R.layout.poj gives 3 and leads to the LAYOUT_LAYOUT_BINDING3 case; an
    // id that was never put here gives 0.
    int localizedLayoutId = localLayoutIds.get(layoutId);
    // A result of 0 skips all checks and reaches the null return, which tells the caller this
    // mapper does not handle the layout.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view and compared with the expected string of the layout, so
      // a view inflated from another layout or a different layout variant is rejected instead of
      // being bound to the wrong class.
      final Object tag = view.getTag();
      // A view without a tag cannot be matched against any case, so this fails before the switch
      // with a RuntimeException.
      if(tag == null) {
        throw new RuntimeException(Base64DecryptKt.decryptBase64(new byte[]{}, 73));
      }
      // Every case has the same shape: the binding is created only when the decoded expected tag
      // equals the view's tag; in all other cases it throws IllegalArgumentException, so within a
      // known layout no case falls through to the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUT_BINDING1: {
          // equals is called on the decoded string, so the tag object may be of any type and a
          // mismatch simply gives false.
          if (Base64DecryptKt.decryptBase64(new byte[]{}, 83).equals(tag)) {
            return new LayoutBinding1(mapperComponent, view);
          }
          // The exception message is built by BuilderStringDecoder from its arguments, which
          // include a fresh StringBuilder and the rejected tag.
          throw new IllegalArgumentException(BuilderStringDecoder.decodeWithBuilder(new byte[]{}, 184, new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUT_BINDING2: {
          if (Base64DecryptKt.decryptBase64(new byte[]{}, 248).equals(tag)) {
            return new LayoutBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.decodeWithBuilderAlt(new byte[]{}, 160, new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUT_BINDING3: {
          if (Base64DecryptKt.decryptBase64(new byte[]{}, 117).equals(tag)) {
            return new LayoutBinding3(mapperComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.decodeWithBuilder(new byte[]{}, 2, new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUT_BINDING4: {
          if (Base64DecryptKt.decryptBase64(new byte[]{}, 119).equals(tag)) {
            return new LayoutBinding4(mapperComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.decodeWithBuilder(new byte[]{}, 41, new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUT_BINDING5: {
          if (StringDecoder.decode(new byte[]{}, 16).equals(tag)) {
            return new LayoutBinding5(mapperComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.decodeWithBuilder(new byte[]{}, 129, new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUT_BINDING6: {
          if (StringDecoder.decode(new byte[]{}, 10).equals(tag)) {
            return new LayoutBinding6(mapperComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.decodeWithBuilder(new byte[]{}, 28, new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUT_BINDING7: {
          if (StringDecoder.decode(new byte[]{}, 74).equals(tag)) {
            return new LayoutBinding7(mapperComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.decodeWithBuilder(new byte[]{}, 157, new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUT_BINDING8: {
          if (StringDecoder.decode(new byte[]{}, 43).equals(tag)) {
            return new LayoutBinding8(mapperComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.decodeWithBuilder(new byte[]{}, 155, new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUT_BINDING9: {
          if (Base64DecryptKt.decryptBase64(new byte[]{}, 18).equals(tag)) {
            return new LayoutBinding9(mapperComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.decodeWithBuilderAlt(new byte[]{}, 249, new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUT_BINDING10: {
          if (Base64DecryptKt.decryptBase64(new byte[]{}, 112).equals(tag)) {
            return new LayoutBinding10(mapperComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.decodeWithBuilderAlt(new byte[]{}, 176, new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUT_BINDING11: {
          if (StringDecoder.decode(new byte[]{}, 22).equals(tag)) {
            return new LayoutBinding11(mapperComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.decodeWithBuilder(new byte[]{}, 165, new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUT_BINDING12: {
          if (StringDecoder.decode(new byte[]{}, 218).equals(tag)) {
            return new LayoutBinding12(mapperComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.decodeWithBuilder(new byte[]{}, 227, new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUT_BINDING13: {
          if (StringDecoder.decode(new byte[]{}, 45).equals(tag)) {
            return new LayoutBinding13(mapperComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.decodeWithBuilderAlt(new byte[]{}, 7, new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUT_BINDING14: {
          if (Base64DecryptKt.decryptBase64(new byte[]{}, 206).equals(tag)) {
            return new LayoutBinding14(mapperComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.decodeWithBuilderAlt(new byte[]{}, 100, new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUT_BINDING15: {
          if (StringDecoder.decode(new byte[]{}, 13).equals(tag)) {
            return new LayoutBinding15(mapperComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.decodeWithBuilder(new byte[]{}, 135, new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUT_BINDING16: {
          if (StringDecoder.decode(new byte[]{}, 184).equals(tag)) {
            return new LayoutBinding16(mapperComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.decodeWithBuilder(new byte[]{}, 114, new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUT_BINDING17: {
          if (Base64DecryptKt.decryptBase64(new byte[]{}, 156).equals(tag)) {
            return new LayoutBinding17(mapperComponent, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.decodeWithBuilderAlt(new byte[]{}, 14, new StringBuilder(), tag));
        }
      }
    }
    // Reached only when the layout id has no local index, because every case inside the switch
    // either returns or throws.
    return null;
  }

  /**
   * Converts a layout tag into its layout resource id, with 0 meaning the tag is unknown to this
   * module.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check is needed because HashMap accepts a null key, so get would not reject it;
    // this returns 0 directly instead.
    if (tag == null) {
      return 0;
    }
    // A tag absent from the map gives null, which is turned into 0 instead of being unboxed, since
    // unboxing null would throw a NullPointerException.
    final Integer tmpVal = InnerLayoutIdLookup.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root variant: returns null for a null or empty array and reads the tag from the first
   * view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views,
      int layoutId) {
    // Checked first so that views[0] below cannot throw on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The index lookup and the tag check mirror the single-view method, so an owned layout whose
    // first view has no tag still throws here.
    int localizedLayoutId = localLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 185));
      }
      // The switch has no cases, so any layout of this module that gets past the tag check reaches
      // the null return from this method.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Returns a new list each call, holding one new mapper instance per dependent module, in the
   * order added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity matches the thirteen mappers added below, so the list does not resize.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    // The data-binding base adapters mapper is listed together with the app module mappers, so
    // their layouts can be resolved through this list as well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.dn.wc.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    result.add(new com.vig.ads.embed.DataBinderMapperImpl());
    return result;
  }

  /**
   * Always returns null, so this mapper supplies no names for binding ids whatever localId is
   * passed.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  // Maps layout tags to their layout resource ids.
  public static class InnerLayoutIdLookup {
    /**
     * Filled once by the static block below and read only by getLayoutId; the capacity of 17
     * matches the number of puts.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(17);

    static {
      // Each put stores a tag string produced by a decoder call, with the layout resource id that
      // getLayoutId returns for that tag; HashMap keeps only the last value put for a given key.
      layoutIdsByTag.put(StringDecoder.decode(new byte[]{}, 100), net.rmkandroidrza.dwuctsalgebra.R.layout.ni);
      layoutIdsByTag.put(StringDecoder.decode(new byte[]{}, 178), net.rmkandroidrza.dwuctsalgebra.R.layout.a4n);
      layoutIdsByTag.put(StringDecoder.decode(new byte[]{}, 92), net.rmkandroidrza.dwuctsalgebra.R.layout.poj);
      layoutIdsByTag.put(Base64DecryptKt.decryptBase64(new byte[]{}, 129), net.rmkandroidrza.dwuctsalgebra.R.layout.tre);
      layoutIdsByTag.put(Base64DecryptKt.decryptBase64(new byte[]{}, 228), net.rmkandroidrza.dwuctsalgebra.R.layout.xab);
      layoutIdsByTag.put(Base64DecryptKt.decryptBase64(new byte[]{}, 28), net.rmkandroidrza.dwuctsalgebra.R.layout.g4b);
      layoutIdsByTag.put(Base64DecryptKt.decryptBase64(new byte[]{}, 37), net.rmkandroidrza.dwuctsalgebra.R.layout.aok);
      layoutIdsByTag.put(StringDecoder.decode(new byte[]{}, 79), net.rmkandroidrza.dwuctsalgebra.R.layout.nda);
      layoutIdsByTag.put(StringDecoder.decode(new byte[]{}, 132), net.rmkandroidrza.dwuctsalgebra.R.layout.fs);
      layoutIdsByTag.put(Base64DecryptKt.decryptBase64(new byte[]{}, 235), net.rmkandroidrza.dwuctsalgebra.R.layout.oh2);
      layoutIdsByTag.put(Base64DecryptKt.decryptBase64(new byte[]{}, 119), net.rmkandroidrza.dwuctsalgebra.R.layout.xol);
      layoutIdsByTag.put(StringDecoder.decode(new byte[]{}, 133), net.rmkandroidrza.dwuctsalgebra.R.layout.hly);
      layoutIdsByTag.put(StringDecoder.decode(new byte[]{}, 133), net.rmkandroidrza.dwuctsalgebra.R.layout.ypp);
      layoutIdsByTag.put(StringDecoder.decode(new byte[]{}, 243), net.rmkandroidrza.dwuctsalgebra.R.layout.x9d);
      layoutIdsByTag.put(Base64DecryptKt.decryptBase64(new byte[]{}, 153), net.rmkandroidrza.dwuctsalgebra.R.layout.u5x);
      layoutIdsByTag.put(Base64DecryptKt.decryptBase64(new byte[]{}, 208), net.rmkandroidrza.dwuctsalgebra.R.layout.ojj);
      layoutIdsByTag.put(StringDecoder.decode(new byte[]{}, 76), net.rmkandroidrza.dwuctsalgebra.R.layout.ola);
    }
  }
}
