/*
 * A three-argument callback that returns nothing.
 */
package app.catalog.model;

@FunctionalInterface
public interface TriAction<T, O, P>
{
    void accept(T t, O o, P p);
}
