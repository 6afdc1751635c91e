package oo000.o0OoOOO0.oO0ooooo;

import android.util.Log;

import io.reactivex.rxjava3.core.ObservableTransformer;

/** The SQLite wrapper's defaults: its logger type, the default logger and the pass-through query transformer. */
public final class o0000oO0 {

    /** Receives each statement the database runs. */
    public interface oo00OooO {
        void log(String message);
    }

    public static final oo00OooO oO0ooooo = message -> Log.d("SqlDatabase", message);

    public static final ObservableTransformer<Object, Object> o0000oO0 = upstream -> upstream;

    private o0000oO0() {
    }
}
