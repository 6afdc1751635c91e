/*
 * Holds a shared one-element int array, created once when the class loads.
 */
package app.config;

public final class AdAttrs
{
    public static final int[] TEXT_SIZE_ATTRS;

    static {
        TEXT_SIZE_ATTRS = new int[] {
                16842901
        };
    }
}
