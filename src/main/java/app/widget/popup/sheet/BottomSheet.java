/*
 * Shows a PopupWindow under an anchor view from settings that the nested Builder collects: anchor,
 * offset, margins, animation, listeners and content providers. show reads these settings at the
 * moment it runs, and each call builds a new vertical LinearLayout and PopupWindow, so the
 * providers create their views again every time. Taps inside the sheet reach the content's click
 * listener. Touches outside are caught by the touch interceptor, which consumes them and may
 * dismiss the sheet. Options holds the one flag that decides whether an outside touch dismisses.
 */
package app.widget.popup.sheet;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import app.ui.listener.Holder;
import oo000.oo00OooO.oO0ooooo.ooOoo0oo.listener.OnDispatchTouchListener;
import oo000.oo00OooO.oO0ooooo.ooOoo0oo.listener.PopupWindowListener;
import oo000.oo00OooO.oO0ooooo.ooOoo0oo.popup.PopupContentProvider;

/**
 * A sheet that pops up below its anchor view: its icon and items stacked, inset by the start and end
 * margins. A tap on it goes to the choice listener (sure) and the click holder; a touch outside goes
 * to the choice listener (not sure) and, when the sheet is cancelable, takes it down. Its callbacks
 * hear when it shows and when it goes.
 */
public class BottomSheet {
    /**
     * The caller's builder itself is held, so Builder changes made after build still apply at the
     * next show.
     */
    private final Builder builder;
    /**
     * Null until the first show, and replaced by a new window at each later show.
     */
    private PopupWindow window;

    protected BottomSheet(Builder builder) {
        this.builder = builder;
    }

    public boolean isShowing() {
        return window != null && window.isShowing();
    }

    /** Shows the sheet below its anchor, once the activity and the anchor are there. */
    public void show(Activity activity) {
        View anchor = builder.anchor;
        // Does nothing if the activity is finishing, if no anchor was set or if this sheet is
        // already up, so a second show never stacks another window.
        if (activity.isFinishing() || anchor == null || isShowing()) return;
        LayoutInflater inflater = LayoutInflater.from(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        // The margins become horizontal padding: with marginStart 16 and marginEnd 24, the items
        // sit 16 px from the start edge and 24 px from the end of the full-width window.
        content.setPaddingRelative(builder.marginStart, 0, builder.marginEnd, 0);
        // The icon, when set, always comes first, and the items follow in the order addItem
        // received them.
        if (builder.icon != null) content.addView(builder.icon.createContentView(inflater));
        for (PopupContentProvider item : builder.items) content.addView(item.createContentView(inflater));
        // Both receivers get true for a tap inside, and the choice listener hears it first.
        content.setOnClickListener(v -> {
            if (builder.choiceListener != null) builder.choiceListener.onDispatchTouch(v, true);
            if (builder.clickHolder != null) builder.clickHolder.onDispatchTouch(v, true);
        });
        // The window is full width, as tall as its content and not focusable. Making it
        // outside-touchable lets ACTION_OUTSIDE events reach the interceptor below.
        window = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        window.setOutsideTouchable(true);
        // A style of 0 keeps the window's default animation.
        if (builder.animationStyle != 0) window.setAnimationStyle(builder.animationStyle);
        window.setTouchInterceptor((v, event) -> {
            // Only ACTION_OUTSIDE is handled here. Every other event returns false, so normal
            // handling, including the content's click, goes on.
            if (event.getAction() != MotionEvent.ACTION_OUTSIDE) return false;
            if (builder.choiceListener != null) builder.choiceListener.onDispatchTouch(v, false);
            // A sheet that is not cancelable still reports the outside touch with false, but it
            // stays up.
            if (builder.options.cancelable) dismiss();
            return true;
        });
        // Runs on every dismissal, whether from dismiss, from an outside touch or from the window
        // itself.
        window.setOnDismissListener(() -> {
            if (builder.callbacks != null) builder.callbacks.onDismiss();
        });
        // offset is the vertical pixel shift below the anchor; the horizontal shift is always 0.
        window.showAsDropDown(anchor, 0, builder.offset);
        // onShow is called only after showAsDropDown has returned.
        if (builder.callbacks != null) builder.callbacks.onShow();
    }

    public void dismiss() {
        // Does nothing when the sheet was never shown or is already gone.
        if (isShowing()) window.dismiss();
    }

    /** What a sheet does on an outside touch. */
    public static class Options {
        /**
         * Starts as true, so an outside touch dismisses the sheet unless it is turned off.
         */
        boolean cancelable = true;

        public boolean getCancelable() {
            return cancelable;
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        /**
         * This pair reads and writes the same flag as the cancelable pair, so the two pairs can
         * never disagree.
         */
        public boolean getDismissOnOutside() {
            return cancelable;
        }

        public void setDismissOnOutside(boolean dismiss) {
            cancelable = dismiss;
        }
    }

    /**
     * Most setters return the builder for chaining, but the margin and cancelable setters return
     * void and end a chain.
     */
    public static class Builder {
        View anchor;
        int offset;
        int animationStyle;
        int marginStart;
        int marginEnd;
        boolean draggable;
        final Options options = new Options();
        PopupWindowListener callbacks;
        OnDispatchTouchListener choiceListener;
        Holder clickHolder;
        PopupContentProvider icon;
        final List<PopupContentProvider> items = new ArrayList<>();

        public Builder setAnchorView(View anchor) {
            this.anchor = anchor;
            return this;
        }

        /**
         * An alias of setAnchorView.
         */
        public Builder setAnchor(View anchor) {
            return setAnchorView(anchor);
        }

        /** The sheet's distance below its anchor, in pixels. */
        public Builder setOffset(int offset) {
            this.offset = offset;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public int getMarginStart() {
            return marginStart;
        }

        public void setMarginStart(int marginStart) {
            this.marginStart = marginStart;
        }

        public int getMarginEnd() {
            return marginEnd;
        }

        public void setMarginEnd(int marginEnd) {
            this.marginEnd = marginEnd;
        }

        public boolean isCancelable() {
            return options.cancelable;
        }

        public void setCancelable(boolean cancelable) {
            options.cancelable = cancelable;
        }

        public Options getOptions() {
            return options;
        }

        /**
         * Returns the same live Options as getOptions, so edits made through either one change
         * this builder's sheets.
         */
        public Options getConfig() {
            return options;
        }

        /** Kept with the sheet; this sheet is not dragged. */
        public Builder setDraggable(boolean draggable) {
            this.draggable = draggable;
            return this;
        }

        public Builder setCallbacks(PopupWindowListener callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public Builder setChoiceListener(OnDispatchTouchListener choiceListener) {
            this.choiceListener = choiceListener;
            return this;
        }

        public Builder setClickHolder(Holder clickHolder) {
            this.clickHolder = clickHolder;
            return this;
        }

        public Builder setIcon(PopupContentProvider icon) {
            this.icon = icon;
            return this;
        }

        /**
         * Duplicates are kept, and each provider creates its own view at every show.
         */
        public Builder addItem(PopupContentProvider item) {
            items.add(item);
            return this;
        }

        /**
         * Each call returns a new sheet that shares this builder's state.
         */
        public BottomSheet build(Activity activity) {
            return new BottomSheet(this);
        }
    }
}
