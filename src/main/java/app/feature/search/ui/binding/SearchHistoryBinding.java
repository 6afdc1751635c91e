/*
 * Holds the search page's input, buttons and word list, each found by id once, and links the input
 * to a SearchViewModel's query in both directions. The model-to-input direction works only when a
 * lifecycle owner was set before setSearchViewModel is called. The input-to-model direction is a
 * TextWatcher that is always added. Equality checks in each direction stop the two from echoing
 * each other.
 */
package app.feature.search.ui.binding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.search.history.ui.SearchViewModel;
import net.rmkandroidrza.dwuctsalgebra.R;

/** The binding of layout web_search_history (search box, buttons and the hot-word chips). */
public class SearchHistoryBinding extends ViewDataBinding {
  public final EditText searchInput;
  public final View searchButton;
  public final View backButton;
  public final View clearButton;
  public final RecyclerView recyclerView;
  private SearchViewModel searchViewModel;

  public SearchHistoryBinding(View root) {
    super(DataBindingUtil.getDefaultComponent(), root, 0);
    this.searchInput = root.findViewById(R.id.web_search_input);
    this.searchButton = root.findViewById(R.id.web_search_button);
    this.backButton = root.findViewById(R.id.web_search_back);
    this.clearButton = root.findViewById(R.id.web_search_clear);
    this.recyclerView = root.findViewById(R.id.web_search_words);
    setRootTag(root);
  }

  public static SearchHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new SearchHistoryBinding(inflater.inflate(R.layout.web_search_history, parent, attachToParent));
  }

  /** Binds the search box both ways to the view model's query. */
  public void setSearchViewModel(SearchViewModel viewModel) {
    this.searchViewModel = viewModel;
    // With a null owner the query is never observed, and a later setLifecycleOwner call does not
    // add the observer.
    if (getLifecycleOwner() != null) {
      viewModel.getSearchQuery().observe(getLifecycleOwner(), query -> {
        if (!TextUtils.equals(query, searchInput.getText())) {
          // setText fires afterTextChanged, which then sees an equal value and stops, so there is
          // no loop. A null query sets empty text, and the watcher then stores that empty text
          // back into the query.
          searchInput.setText(query);
        }
      });
    }
    // Each call adds another watcher; earlier watchers stay and keep writing to the view model
    // they were given.
    searchInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        if (!TextUtils.equals(s, viewModel.getSearchQuery().getValue())) {
          viewModel.getSearchQuery().setValue(s.toString());
        }
      }
    });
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
