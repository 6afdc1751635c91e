package com.mc.cpyr.module_lottery;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import runtime.text.StringDecoder;

import app.util.codec.Base64DecryptKt;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.rmkandroidrza.dwuctsalgebra.R;

import shared.codec.message.format.BuilderStringDecoder;
import shared.ui.screen.layout.binding.ActionClickListener;
import shared.ui.screen.layout.binding.BooleanResultCallback;
import shared.ui.screen.layout.binding.ImageObserver;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_IGU = 1;

  private static final int LAYOUT_FNT = 2;

  private static final int LAYOUT_JMB = 3;

  // Maps layout resource ids to local binding indices.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.igu, LAYOUT_IGU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fnt, LAYOUT_FNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jmb, LAYOUT_JMB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 82));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_IGU: {
          if (StringDecoder.decode(new byte[]{}, 1).equals(tag)) {
            return new BooleanResultCallback(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.messageWithTag(new byte[]{}, 42, new StringBuilder(), tag));
        }
        case  LAYOUT_FNT: {
          if (StringDecoder.decode(new byte[]{}, 60).equals(tag)) {
            return new ActionClickListener(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.formatWithTag(new byte[]{}, 20, new StringBuilder(), tag));
        }
        case  LAYOUT_JMB: {
          if (Base64DecryptKt.decryptBase64(new byte[]{}, 240).equals(tag)) {
            return new ImageObserver(component, view);
          }
          throw new IllegalArgumentException(BuilderStringDecoder.formatWithTag(new byte[]{}, 79, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(Base64DecryptKt.decryptBase64(new byte[]{}, 17));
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
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = NameIdHolder.nameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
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

  // Maps layout tags to layout resource ids.
  public static class NameIdHolder {
    public static final HashMap<String, Integer> nameToId = new HashMap<String, Integer>(3);

    static {
      nameToId.put(Base64DecryptKt.decryptBase64(new byte[]{}, 214), R.layout.igu);
      nameToId.put(StringDecoder.decode(new byte[]{}, 151), R.layout.fnt);
      nameToId.put(StringDecoder.decode(new byte[]{}, 196), R.layout.jmb);
    }
  }
}
