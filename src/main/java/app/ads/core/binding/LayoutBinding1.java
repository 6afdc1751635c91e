/*
 * Tags the root view so the data-binding runtime can find this binding from it; everything else
 * comes from the promo binding.
 */
package app.ads.core.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.PromoBinding;

/** The binding of layout ni of the scenes module: the promo page's binding, under the mapper's name. */
public class LayoutBinding1 extends PromoBinding {

  public LayoutBinding1(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    setRootTag(root);
  }
}
