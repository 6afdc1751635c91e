/*
 * Constants only, never instantiated. The default logger sends each message to Logcat at debug
 * level, and the default transformer hands back the same Observable it receives, adding no
 * operators.
 */
package oo000.o0OoOOO0.oO0ooooo;

import android.util.Log;

import io.reactivex.rxjava3.core.ObservableTransformer;

/** The SQLite wrapper's defaults: its logger type, the default logger and the pass-through query transformer. */
public final class SqlDefaults {

    /** Receives each statement the database runs. */
    public interface Logger {
        void log(String message);
    }

    public static final Logger DEFAULT_LOGGER = message -> Log.d("SqlDatabase", message);

    public static final ObservableTransformer<Object, Object> DEFAULT_TRANSFORMER = upstream -> upstream;

    private SqlDefaults() {
    }
}
