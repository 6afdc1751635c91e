package ad.config;

import ad.config.model.AdResult;
import app.logging2.LogHelper2;
import app.catalog.model.Action;

import common.codec.StringDecoder;

import oOOO0ooo.O00000.o0000oO0.oo000_2;

public final class AdReportConsumer implements Action
{
    public static final AdReportConsumer INSTANCE;
    
    static {
        INSTANCE = new AdReportConsumer();
    }
    
    @Override
    public final void accept(final Object o) {
        final AdResult adResult = (AdResult)o;
        final AdReporter.Companion companion = AdReporter.Companion;
        LogHelper2.info(CacheSettings.INSTANCE, StringDecoder.decode(new byte[]{}, 240),
                oo000_2.O00000(StringDecoder.decode(new byte[]{}, 182), adResult), null, 4, null);
    }
}
