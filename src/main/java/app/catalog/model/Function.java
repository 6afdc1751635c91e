/*
 * A single-argument mapping from T to a result R.
 */
package app.catalog.model;

@FunctionalInterface
public interface Function<T, R>
{
    R apply(T t);
}
