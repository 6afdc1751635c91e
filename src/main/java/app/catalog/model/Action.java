/*
 * A one-argument callback with no result; the ad consumers implement it without a type argument,
 * so their accept takes Object.
 */
package app.catalog.model;

@FunctionalInterface
public interface Action<T>
{
    void accept(T t);
}
