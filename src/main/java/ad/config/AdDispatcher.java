/*
 * Forwards each AdResult first to the wrapped delegate and then to each processor returned by the
 * AdConfig.AdRuntime singleton. The delegate runs before the processors, so an exception from it
 * stops the processors from seeing that result.
 */
package ad.config;

import ad.config.model.AdResult;
import app.ad.filter.model.AdRequest;
import app.catalog.model.Action;

import common.codec.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class AdDispatcher implements Action
{
    public final Action delegate;
    
    public AdDispatcher(final Action delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final void accept(final Object o) {
        final Action delegate = this.delegate;
        final AdResult adResult = (AdResult)o;
        // Throws if the delegate is null, before any callback runs.
        Intrinsics.checkNotNullParameter(delegate, StringDecoder.decode(new byte[]{}, 102));
        delegate.accept(adResult);
        // The processor list is fetched from the singleton on every call rather than cached in
        // this object.
        for (final Action<AdResult<AdRequest>> action : AdConfig.AdRuntime.getInstance().getProcessors()) {
            action.accept(adResult);
        }
    }
}
