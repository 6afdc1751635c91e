/*
 * Picks the generated data-binding class for a view inflated from one of this module's layouts,
 * and maps layout tag names back to layout resource ids. A layout resource id is first turned into
 * a small local index through LOCAL_IDS_BY_LAYOUT. The index drives a switch that checks the
 * view's tag against an expected decoded string before building the binding. Unknown layouts give
 * null. The framework can then ask the mappers listed by collectDependencies. getLayoutId runs the
 * reverse path, from a tag string through LayoutIdLookup.LAYOUT_IDS_BY_NAME to a resource id, with
 * 0 meaning no match.
 */
package com.mc.cpyr.lib_common;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import lib.text.StringDecoder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.rmkandroidrza.dwuctsalgebra.R;

import app.util.codec.Base64DecryptKt;
import app.util.text.builder.BuilderStringDecoder;
import app.common.ui.layout.databinding.F3zBinding;
import app.common.ui.layout.databinding.DebouncedClickObserver;
import app.common.ui.layout.databinding.ImageObserver;
import app.common.ui.layout.databinding.FuqBinding;
import app.common.ui.layout.databinding.BooleanResultCallback;
import app.common.ui.layout.databinding.OtcBinding;
import app.common.ui.layout.databinding.T5aBinding;
import app.common.ui.layout.databinding.FlyUpdateListener;
import app.common.ui.layout.databinding.Hu9Binding;
import app.common.ui.layout.databinding.Mq9Binding;
import app.common.ui.layout.databinding.ZnzBinding;
import app.common.ui.layout.databinding.DhBinding;
import app.common.ui.layout.databinding.NnpBinding;
import app.common.ui.layout.databinding.NvcBinding;
import app.common.ui.layout.databinding.Qr7Binding;
import app.common.ui.layout.databinding.NbaBinding;
import app.common.ui.layout.databinding.WuiBinding;
import app.common.ui.layout.databinding.BigBinding;
import app.common.ui.layout.databinding.PaBinding;
import app.common.ui.layout.databinding.Uw4Binding;
import app.common.ui.layout.databinding.Nj9Binding;
import app.common.ui.layout.databinding.G7eBinding;
import app.common.ui.layout.databinding.QttBinding;
import app.common.ui.layout.databinding.C90Binding;
import app.common.ui.layout.databinding.HrcBinding;
import app.common.ui.layout.databinding.PibBinding;
import app.common.ui.layout.databinding.ActionClickListener;
import app.common.lib.base.databinding.CommonHeaderToolbarBinding;
import app.common.lib.base.databinding.CommonUserWalletViewBinding;

/**
 * Mapper for this module's layouts, whose members are called by the data-binding framework. It
 * keeps no instance state: both lookup tables are static and filled once, when the class and its
 * nested class are initialised, so every instance sees the same data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps each layout resource id to the index used by the binder switch below.
  public static final SparseIntArray LOCAL_IDS_BY_LAYOUT = new SparseIntArray(27);

  static {
    // Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
    // treats any result that is not above 0 as "not one of these layouts". Each index must equal
    // the matching case label in the switch, so adding a layout means adding both an entry here
    // and a case there.
    LOCAL_IDS_BY_LAYOUT.put(R.layout.fqv, 1);
    LOCAL_IDS_BY_LAYOUT.put(R.layout.cdn, 2);
    LOCAL_IDS_BY_LAYOUT.put(R.layout.sjn, 3);
    LOCAL_IDS_BY_LAYOUT.put(R.layout.ikx, 4);
    LOCAL_IDS_BY_LAYOUT.put(R.layout.d_s, 5);
    LOCAL_IDS_BY_LAYOUT.put(R.layout.fuq, 6);
    LOCAL_IDS_BY_LAYOUT.put(R.layout.qr7, 7);
    LOCAL_IDS_BY_LAYOUT.put(R.layout.big, 8);
    LOCAL_IDS_BY_LAYOUT.put(R.layout.hrc, 9);
    LOCAL_IDS_BY_LAYOUT.put(R.layout.uw4, 10);
    LOCAL_IDS_BY_LAYOUT.put(R.layout.g7e, 11);
    LOCAL_IDS_BY_LAYOUT.put(R.layout.znz, 12);
    LOCAL_IDS_BY_LAYOUT.put(R.layout.p_a, 13);
    LOCAL_IDS_BY_LAYOUT.put(R.layout.nj9, 14);
    LOCAL_IDS_BY_LAYOUT.put(R.layout.dh, 15);
    LOCAL_IDS_BY_LAYOUT.put(R.layout.nvc, 16);
    LOCAL_IDS_BY_LAYOUT.put(R.layout.hu9, 17);
    LOCAL_IDS_BY_LAYOUT.put(R.layout.pib, 18);
    LOCAL_IDS_BY_LAYOUT.put(R.layout.c90, 19);
    LOCAL_IDS_BY_LAYOUT.put(R.layout.nnp, 20);
    LOCAL_IDS_BY_LAYOUT.put(R.layout.otc, 21);
    LOCAL_IDS_BY_LAYOUT.put(R.layout.t5a, 22);
    LOCAL_IDS_BY_LAYOUT.put(R.layout.qtt, 23);
    LOCAL_IDS_BY_LAYOUT.put(R.layout.mq9, 24);
    LOCAL_IDS_BY_LAYOUT.put(R.layout.f3z, 25);
    LOCAL_IDS_BY_LAYOUT.put(R.layout.nba, 26);
    LOCAL_IDS_BY_LAYOUT.put(R.layout.wui, 27);
    // Indexes 28 and 29 belong to the two layouts whose bindings come from the
    // app.common.lib.base.databinding package; their cases in the switch build the binding without
    // a tag comparison.
    LOCAL_IDS_BY_LAYOUT.put(R.layout.common_header_toolbar, 28);
    LOCAL_IDS_BY_LAYOUT.put(R.layout.common_user_wallet_view, 29);
  }

  /**
   * Despite its name, localizedId is used as the layout resource id key into LOCAL_IDS_BY_LAYOUT.
   * The result is one of four things: a binding when the index is known and the tag matches; a
   * RuntimeException when the tag is missing; an IllegalArgumentException when the tag does not
   * match; or null when the layout is not in the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int localizedId) {
    // Example: a view inflated from R.layout.qr7 gives 7 here, while a resource id absent from the
    // table gives the SparseIntArray default of 0.
    int localizedLayoutId = LOCAL_IDS_BY_LAYOUT.get(localizedId);
    // Layouts outside this table drop straight to the final return null without reading the view's
    // tag at all.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by every case's comparison and error message.
      final Object tag = view.getTag();
      // Views of a known layout must carry a tag; a missing one is reported as a RuntimeException
      // whose message is decoded at the moment of failure, never earlier.
      if(tag == null) {
        String message = StringDecoder.decode(new byte[]{}, 59);
        throw new RuntimeException(message);
      }
      // The view tag must match the expected layout tag before a binding is created.
      switch(localizedLayoutId) {
        // Every case from 1 to 27 follows the same shape. The expected tag is decoded and compared
        // with equals on the decoded value, so a tag of another type never matches. On a match the
        // binding is constructed from the component and the view. Otherwise a message is built
        // from an empty StringBuilder plus the actual tag, and thrown as IllegalArgumentException.
        // The inner block ends in a throw, so no case falls through to the next.
        case  1: {
          // Comparing in this order, with the decoded String as receiver, keeps the call well
          // defined whatever object type the tag is, since tag was already checked to be non-null.
          if(StringDecoder.decode(new byte[]{}, 76).equals(tag)) {
            return new BooleanResultCallback(component, view);
          }
          {
            // A new StringBuilder is made for each failure, so no message text is shared between
            // calls or threads.
            StringBuilder builder = new StringBuilder();
            // Cases use either describeMismatch or describeMismatchWith. Both receive the same
            // kind of arguments: bytes, a number, the builder and the actual tag.
            String message = BuilderStringDecoder.describeMismatch(new byte[]{}, 85, builder, tag);
            throw new IllegalArgumentException(message);
          }
        }
        // Same check-then-construct pattern, here returning an ActionClickListener when the tag
        // matches.
        case  2: {
          if(StringDecoder.decode(new byte[]{}, 255).equals(tag)) {
            return new ActionClickListener(component, view);
          }
          {
            StringBuilder builder = new StringBuilder();
            String message = BuilderStringDecoder.describeMismatchWith(new byte[]{}, 42, builder, tag);
            throw new IllegalArgumentException(message);
          }
        }
        case  3: {
          if(StringDecoder.decode(new byte[]{}, 52).equals(tag)) {
            return new ImageObserver(component, view);
          }
          {
            StringBuilder builder = new StringBuilder();
            String message = BuilderStringDecoder.describeMismatch(new byte[]{}, 194, builder, tag);
            throw new IllegalArgumentException(message);
          }
        }
        case  4: {
          // This case decodes its expected tag with Base64DecryptKt.decryptBase64 instead of
          // StringDecoder.decode. The comparison and the failure path are unchanged, so either
          // decoder can be used as long as it returns a String equal to the view's tag.
          if(Base64DecryptKt.decryptBase64(new byte[]{}, 109).equals(tag)) {
            return new FlyUpdateListener(component, view);
          }
          {
            StringBuilder builder = new StringBuilder();
            String message = BuilderStringDecoder.describeMismatchWith(new byte[]{}, 114, builder, tag);
            throw new IllegalArgumentException(message);
          }
        }
        case  5: {
          if(StringDecoder.decode(new byte[]{}, 35).equals(tag)) {
            return new DebouncedClickObserver(component, view);
          }
          {
            StringBuilder builder = new StringBuilder();
            String message = BuilderStringDecoder.describeMismatchWith(new byte[]{}, 83, builder, tag);
            throw new IllegalArgumentException(message);
          }
        }
        case  6: {
          if(StringDecoder.decode(new byte[]{}, 151).equals(tag)) {
            return new FuqBinding(component, view);
          }
          {
            StringBuilder builder = new StringBuilder();
            String message = BuilderStringDecoder.describeMismatchWith(new byte[]{}, 74, builder, tag);
            throw new IllegalArgumentException(message);
          }
        }
        case  7: {
          // Example trace: a view from R.layout.qr7 arrives as index 7. If its tag equals the
          // value decoded here, a Qr7Binding is returned. Otherwise describeMismatch builds the
          // message and the call throws instead of returning.
          if(StringDecoder.decode(new byte[]{}, 74).equals(tag)) {
            return new Qr7Binding(component, view);
          }
          {
            StringBuilder builder = new StringBuilder();
            String message = BuilderStringDecoder.describeMismatch(new byte[]{}, 136, builder, tag);
            throw new IllegalArgumentException(message);
          }
        }
        case  8: {
          if(Base64DecryptKt.decryptBase64(new byte[]{}, 33).equals(tag)) {
            return new BigBinding(component, view);
          }
          {
            StringBuilder builder = new StringBuilder();
            String message = BuilderStringDecoder.describeMismatch(new byte[]{}, 229, builder, tag);
            throw new IllegalArgumentException(message);
          }
        }
        case  9: {
          if(StringDecoder.decode(new byte[]{}, 72).equals(tag)) {
            return new HrcBinding(component, view);
          }
          {
            StringBuilder builder = new StringBuilder();
            String message = BuilderStringDecoder.describeMismatch(new byte[]{}, 236, builder, tag);
            throw new IllegalArgumentException(message);
          }
        }
        case  10: {
          if(Base64DecryptKt.decryptBase64(new byte[]{}, 38).equals(tag)) {
            return new Uw4Binding(component, view);
          }
          {
            StringBuilder builder = new StringBuilder();
            String message = BuilderStringDecoder.describeMismatch(new byte[]{}, 194, builder, tag);
            throw new IllegalArgumentException(message);
          }
        }
        case  11: {
          if(Base64DecryptKt.decryptBase64(new byte[]{}, 118).equals(tag)) {
            return new G7eBinding(component, view);
          }
          {
            StringBuilder builder = new StringBuilder();
            String message = BuilderStringDecoder.describeMismatch(new byte[]{}, 103, builder, tag);
            throw new IllegalArgumentException(message);
          }
        }
        case  12: {
          if(Base64DecryptKt.decryptBase64(new byte[]{}, 185).equals(tag)) {
            return new ZnzBinding(component, view);
          }
          {
            StringBuilder builder = new StringBuilder();
            String message = BuilderStringDecoder.describeMismatch(new byte[]{}, 14, builder, tag);
            throw new IllegalArgumentException(message);
          }
        }
        case  13: {
          if(Base64DecryptKt.decryptBase64(new byte[]{}, 114).equals(tag)) {
            return new PaBinding(component, view);
          }
          {
            StringBuilder builder = new StringBuilder();
            String message = BuilderStringDecoder.describeMismatch(new byte[]{}, 28, builder, tag);
            throw new IllegalArgumentException(message);
          }
        }
        case  14: {
          if(Base64DecryptKt.decryptBase64(new byte[]{}, 225).equals(tag)) {
            return new Nj9Binding(component, view);
          }
          {
            StringBuilder builder = new StringBuilder();
            String message = BuilderStringDecoder.describeMismatchWith(new byte[]{}, 2, builder, tag);
            throw new IllegalArgumentException(message);
          }
        }
        case  15: {
          if(StringDecoder.decode(new byte[]{}, 223).equals(tag)) {
            return new DhBinding(component, view);
          }
          {
            StringBuilder builder = new StringBuilder();
            String message = BuilderStringDecoder.describeMismatchWith(new byte[]{}, 207, builder, tag);
            throw new IllegalArgumentException(message);
          }
        }
        case  16: {
          if(StringDecoder.decode(new byte[]{}, 236).equals(tag)) {
            return new NvcBinding(component, view);
          }
          {
            StringBuilder builder = new StringBuilder();
            String message = BuilderStringDecoder.describeMismatchWith(new byte[]{}, 205, builder, tag);
            throw new IllegalArgumentException(message);
          }
        }
        case  17: {
          if(Base64DecryptKt.decryptBase64(new byte[]{}, 159).equals(tag)) {
            return new Hu9Binding(component, view);
          }
          {
            StringBuilder builder = new StringBuilder();
            String message = BuilderStringDecoder.describeMismatchWith(new byte[]{}, 117, builder, tag);
            throw new IllegalArgumentException(message);
          }
        }
        case  18: {
          if(StringDecoder.decode(new byte[]{}, 150).equals(tag)) {
            return new PibBinding(component, view);
          }
          {
            StringBuilder builder = new StringBuilder();
            String message = BuilderStringDecoder.describeMismatch(new byte[]{}, 103, builder, tag);
            throw new IllegalArgumentException(message);
          }
        }
        case  19: {
          if(StringDecoder.decode(new byte[]{}, 44).equals(tag)) {
            return new C90Binding(component, view);
          }
          {
            StringBuilder builder = new StringBuilder();
            String message = BuilderStringDecoder.describeMismatch(new byte[]{}, 10, builder, tag);
            throw new IllegalArgumentException(message);
          }
        }
        case  20: {
          if(StringDecoder.decode(new byte[]{}, 107).equals(tag)) {
            return new NnpBinding(component, view);
          }
          {
            StringBuilder builder = new StringBuilder();
            String message = BuilderStringDecoder.describeMismatch(new byte[]{}, 191, builder, tag);
            throw new IllegalArgumentException(message);
          }
        }
        case  21: {
          if(Base64DecryptKt.decryptBase64(new byte[]{}, 68).equals(tag)) {
            return new OtcBinding(component, view);
          }
          {
            StringBuilder builder = new StringBuilder();
            String message = BuilderStringDecoder.describeMismatchWith(new byte[]{}, 32, builder, tag);
            throw new IllegalArgumentException(message);
          }
        }
        case  22: {
          if(StringDecoder.decode(new byte[]{}, 81).equals(tag)) {
            return new T5aBinding(component, view);
          }
          {
            StringBuilder builder = new StringBuilder();
            String message = BuilderStringDecoder.describeMismatchWith(new byte[]{}, 210, builder, tag);
            throw new IllegalArgumentException(message);
          }
        }
        case  23: {
          if(Base64DecryptKt.decryptBase64(new byte[]{}, 28).equals(tag)) {
            return new QttBinding(component, view);
          }
          {
            StringBuilder builder = new StringBuilder();
            String message = BuilderStringDecoder.describeMismatchWith(new byte[]{}, 127, builder, tag);
            throw new IllegalArgumentException(message);
          }
        }
        case  24: {
          if(Base64DecryptKt.decryptBase64(new byte[]{}, 200).equals(tag)) {
            return new Mq9Binding(component, view);
          }
          {
            StringBuilder builder = new StringBuilder();
            String message = BuilderStringDecoder.describeMismatchWith(new byte[]{}, 67, builder, tag);
            throw new IllegalArgumentException(message);
          }
        }
        case  25: {
          if(Base64DecryptKt.decryptBase64(new byte[]{}, 219).equals(tag)) {
            return new F3zBinding(component, view);
          }
          {
            StringBuilder builder = new StringBuilder();
            String message = BuilderStringDecoder.describeMismatchWith(new byte[]{}, 11, builder, tag);
            throw new IllegalArgumentException(message);
          }
        }
        case  26: {
          if(StringDecoder.decode(new byte[]{}, 44).equals(tag)) {
            return new NbaBinding(component, view);
          }
          {
            StringBuilder builder = new StringBuilder();
            String message = BuilderStringDecoder.describeMismatchWith(new byte[]{}, 186, builder, tag);
            throw new IllegalArgumentException(message);
          }
        }
        case  27: {
          if(StringDecoder.decode(new byte[]{}, 59).equals(tag)) {
            return new WuiBinding(component, view);
          }
          {
            StringBuilder builder = new StringBuilder();
            String message = BuilderStringDecoder.describeMismatch(new byte[]{}, 131, builder, tag);
            throw new IllegalArgumentException(message);
          }
        }
        // No tag comparison is made for this index; any non-null tag is accepted and the toolbar
        // binding is built directly.
        case  28: {
          return new CommonHeaderToolbarBinding(component, view);
        }
        // Like case 28, this builds its binding for any non-null tag; the null check above is the
        // only condition.
        case  29: {
          return new CommonUserWalletViewBinding(component, view);
        }
      }
    }
    // Reached only for layouts not in LOCAL_IDS_BY_LAYOUT, or for an index above 0 that has no
    // case label. Null tells the caller that this mapper does not own the layout.
    return null;
  }

  /**
   * Lists the mappers of the modules this one depends on, so bindings for their layouts can be
   * found when this mapper returns null. Each call creates 14 fresh mapper instances, and the list
   * capacity of 14 matches the number of add calls below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    // The base adapters mapper from the data-binding library itself comes first. Apart from it,
    // this list is the only place the other modules' mappers are named, so a new dependency module
    // must be added here for its layouts to resolve.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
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

  /**
   * Overload for layouts inflated into several root views, which reads only the first view's tag.
   * Whatever it finds, it ends by returning null: the only other outcome is the RuntimeException
   * for a known layout whose first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int localizedId) {
    // A null or empty array skips every lookup, so views[0] is never read out of bounds.
    if(views != null && views.length != 0) {
      // Uses the same table and the same above-0 test as the single-view overload, so unknown
      // layouts are skipped without reading any tag.
      int localizedLayoutId = LOCAL_IDS_BY_LAYOUT.get(localizedId);
      if(localizedLayoutId > 0) {
        // Only the first root view's tag is inspected; tags on the other views in the array are
        // never read.
        final Object tag = views[0].getTag();
        if(tag == null) {
          // The message is decoded only on this failure path, like the one in the single-view
          // overload.
          throw new RuntimeException(StringDecoder.decode(new byte[]{}, 65));
        }
      }
    }
    // Both a known layout with a tagged first view and an unknown layout end here with null.
    return null;
  }

  /**
   * Returns null for every localId, so no binding-resource id has a name in this mapper.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Reverse lookup from a layout tag string to its resource id. It is built so that every input
   * ends in a number and never a null: null or unknown tags become 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checking null first means a null key never reaches the HashMap lookup.
    if(tag == null) {
      return 0;
    }
    // The map is reached through the nested class, so its static block, and every decode call in
    // it, runs the first time getLayoutId gets a non-null tag.
    Integer tmpVal = LayoutIdLookup.LAYOUT_IDS_BY_NAME.get(tag);
    // The null test must come before the Integer is unboxed into the int result; without it, a tag
    // absent from the map would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the name-to-layout table in its own class, so the decoding of all its keys waits until
   * that table is first used instead of running when the outer mapper loads.
   */
  public static class LayoutIdLookup {

    // Maps layout tag names to their layout resource ids.
    public static final HashMap<String, Integer> LAYOUT_IDS_BY_NAME = new HashMap<String, Integer>(27);

    static {
      // Each key is decoded while the class is initialised and stored as a plain String. Later
      // lookups compare against the decoded text and never decode again. If two decoded keys were
      // equal, the later put would replace the earlier layout id.
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{}, 253), R.layout.fqv);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{}, 203), R.layout.cdn);
      // Keys mix the two decoders, as the switch does. A HashMap key only needs equals and
      // hashCode to match the tag string passed to getLayoutId.
      LAYOUT_IDS_BY_NAME.put(Base64DecryptKt.decryptBase64(new byte[]{}, 93), R.layout.sjn);
      LAYOUT_IDS_BY_NAME.put(Base64DecryptKt.decryptBase64(new byte[]{}, 245), R.layout.ikx);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{}, 210), R.layout.d_s);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{}, 154), R.layout.fuq);
      LAYOUT_IDS_BY_NAME.put(Base64DecryptKt.decryptBase64(new byte[]{}, 89), R.layout.qr7);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{}, 24), R.layout.big);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{}, 205), R.layout.hrc);
      LAYOUT_IDS_BY_NAME.put(Base64DecryptKt.decryptBase64(new byte[]{}, 147), R.layout.uw4);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{}, 85), R.layout.g7e);
      LAYOUT_IDS_BY_NAME.put(Base64DecryptKt.decryptBase64(new byte[]{}, 165), R.layout.znz);
      LAYOUT_IDS_BY_NAME.put(Base64DecryptKt.decryptBase64(new byte[]{}, 55), R.layout.p_a);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{}, 158), R.layout.nj9);
      // The key for R.layout.dh comes from Base64DecryptKt.decryptBase64, while the tag checked in
      // its switch case (index 15) comes from StringDecoder.decode. The two tables are filled
      // independently of each other.
      LAYOUT_IDS_BY_NAME.put(Base64DecryptKt.decryptBase64(new byte[]{}, 219), R.layout.dh);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{}, 213), R.layout.nvc);
      LAYOUT_IDS_BY_NAME.put(Base64DecryptKt.decryptBase64(new byte[]{}, 17), R.layout.hu9);
      LAYOUT_IDS_BY_NAME.put(Base64DecryptKt.decryptBase64(new byte[]{}, 236), R.layout.pib);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{}, 178), R.layout.c90);
      LAYOUT_IDS_BY_NAME.put(Base64DecryptKt.decryptBase64(new byte[]{}, 146), R.layout.nnp);
      LAYOUT_IDS_BY_NAME.put(Base64DecryptKt.decryptBase64(new byte[]{}, 164), R.layout.otc);
      LAYOUT_IDS_BY_NAME.put(Base64DecryptKt.decryptBase64(new byte[]{}, 47), R.layout.t5a);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{}, 198), R.layout.qtt);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{}, 248), R.layout.mq9);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{}, 60), R.layout.f3z);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{}, 215), R.layout.nba);
      // This is the last of 27 puts, one for each layout indexed 1 to 27. No entry is added for
      // the two common layouts, so getLayoutId returns 0 for any tag not put here.
      LAYOUT_IDS_BY_NAME.put(Base64DecryptKt.decryptBase64(new byte[]{}, 115), R.layout.wui);
    }
  }
}
