/*
 * Forwards each click to the clickListener stored on the wrapped AdInfo. The field is read at
 * click time, so a listener assigned after construction is still used; a null listener makes the
 * click do nothing.
 */
package app.ui.banner.view;

import android.view.View;

import ad.config.model.AdInfo;

import common.codec.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class AdClickListener implements View.OnClickListener
{
    public final AdInfo target;
    
    public AdClickListener(final AdInfo target) {
        this.target = target;
    }
    
    @Override
    public final void onClick(final View view) {
        final AdInfo target = this.target;
        // A null AdInfo is not caught at construction; it throws on the first click.
        Intrinsics.checkNotNullParameter(target, StringDecoder.decode(new byte[]{}, 242));
        final View.OnClickListener clickListener = target.clickListener;
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }
}
