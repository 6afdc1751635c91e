// Stand-in for Tencent Mars xlog (com.tencent.mars.xlog.Log): the native appender can't load on the
// JVM; flushing or closing the appender has nothing buffered.
package com.tencent.mars.xlog

object Log {
    /**
     * These empty bodies flush and close nothing, unlike Mars xlog's Log, which passes both calls
     * to the log implementation set on it.
     */
    @JvmStatic fun appenderFlushSync(isSync: Boolean) {}
    @JvmStatic fun appenderClose() {}
}
