/*
 * Reuses all of BottomSheet's showing logic. Only its Builder differs: build returns a Popup, so
 * callers get the subtype without a cast.
 */
package app.widget.popup;

import android.app.Activity;

import app.widget.popup.sheet.BottomSheet;

/** An anchored popup: a {@link BottomSheet} built item by item. */
public class Popup extends BottomSheet {

    protected Popup(BottomSheet.Builder builder) {
        super(builder);
    }

    public static class Builder extends BottomSheet.Builder {
        @Override
        public Popup build(Activity activity) {
            return new Popup(this);
        }
    }
}
