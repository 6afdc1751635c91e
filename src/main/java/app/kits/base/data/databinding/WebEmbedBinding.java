package app.kits.base.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The binding of layout web_embed (toolbar over the frame of the embedded web page). */
public class WebEmbedBinding extends ViewDataBinding {
  public final Toolbar toolbar;
  public final FrameLayout container;

  public WebEmbedBinding(View root) {
    super(DataBindingUtil.getDefaultComponent(), root, 0);
    this.toolbar = root.findViewById(R.id.web_embed_toolbar);
    this.container = root.findViewById(R.id.web_embed_frame);
    setRootTag(root);
  }

  public static WebEmbedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new WebEmbedBinding(inflater.inflate(R.layout.web_embed, parent, attachToParent));
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
