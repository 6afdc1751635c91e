/*
 * A two-argument callback that returns nothing.
 */
package app.catalog.model;

@FunctionalInterface
public interface BiAction<T, O>
{
    void accept(T t, O o);
}
