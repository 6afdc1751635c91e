/*
 * A binding for one hot-word chip. The constructor finds the layout and text views by id, and
 * setTerm writes the term's text straight into the view instead of deferring it to
 * executeBindings. The data-binding hooks do nothing: there are no variables or observed fields,
 * and nothing is ever pending.
 */
package app.core.feature.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.search.history.ui.SearchTerm;
import net.rmkandroidrza.dwuctsalgebra.R;

/** The binding of layout web_search_term (one hot-word chip). */
public class SearchTermBinding extends ViewDataBinding {
  public final View termLayout;
  public final TextView termText;
  private SearchTerm term;

  public SearchTermBinding(View root) {
    super(DataBindingUtil.getDefaultComponent(), root, 0);
    this.termLayout = root.findViewById(R.id.web_term_layout);
    this.termText = root.findViewById(R.id.web_term_text);
    // Tags the root so that data binding can find this binding again from the view.
    setRootTag(root);
  }

  public static SearchTermBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new SearchTermBinding(inflater.inflate(R.layout.web_search_term, parent, attachToParent));
  }

  public SearchTerm getTerm() {
    return term;
  }

  /** Shows the term's text on the chip. */
  public void setTerm(SearchTerm term) {
    this.term = term;
    // A null term clears the text instead of keeping the old one.
    termText.setText(term == null ? null : term.text);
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
