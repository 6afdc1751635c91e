/*
 * Inflates ui_card_item and looks up five views by id into final fields. Nothing is bound from
 * variables, so the data-binding hooks report no pending work, run no bindings and accept no
 * variable.
 */
package app.ui.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.rmkandroidrza.dwuctsalgebra.R;

/** The binding of layout ui_card_item: an ad card's views, found by id. */
public class CardItemBinding extends ViewDataBinding {
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;
    public final TextView action;
    public final FrameLayout container;

    public CardItemBinding(View root) {
        // Passes a null binding component and zero observed fields, so this binding observes
        // nothing.
        super(null, root, 0);
        // findViewById returns null when the id is absent from the tree, leaving that field null.
        this.image = root.findViewById(R.id.card_item_image);
        this.title = root.findViewById(R.id.card_item_title);
        this.subtitle = root.findViewById(R.id.card_item_subtitle);
        this.action = root.findViewById(R.id.card_item_action);
        this.container = root.findViewById(R.id.card_item_container);
    }

    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, inflate returns the parent rather than the card root, so the
        // lookups search the whole parent.
        return new CardItemBinding(inflater.inflate(R.layout.ui_card_item, parent, attachToParent));
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells callers that this layout does not know the variable id.
        return false;
    }
}
