/*
 * A stateless Action that logs each AdResult at info level through LogHelper2, passing
 * CacheSettings.INSTANCE first and appending the result's string form to a fixed prefix.
 */
package ad.config;

import ad.config.model.AdResult;
import app.logging2.LogHelper2;
import app.catalog.model.Action;

import common.codec.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class AdReportConsumer implements Action
{
    /**
     * A shared instance; the class holds no fields, so one object can serve every caller.
     */
    public static final AdReportConsumer INSTANCE;
    
    static {
        INSTANCE = new AdReportConsumer();
    }
    
    @Override
    public final void accept(final Object o) {
        final AdResult adResult = (AdResult)o;
        final AdLoader.Companion companion = AdLoader.Companion;
        LogHelper2.info(CacheSettings.INSTANCE, StringDecoder.decode(new byte[]{}, 240),
                Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, 182), adResult), null, 4, null);
    }
}
