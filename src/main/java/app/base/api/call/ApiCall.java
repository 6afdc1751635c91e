/*
 * Reads T once, in the constructor.
 */
package app.base.api.call;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** The answer type of a cloud call, read from the type argument its subclass gives. */
public abstract class ApiCall<T> {
    public final Type type;

    protected ApiCall() {
        // This works when the subclass's own superclass is parameterized: new
        // ApiCall<List<String>>() {} gives List<String>. A raw superclass throws
        // ClassCastException.
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
