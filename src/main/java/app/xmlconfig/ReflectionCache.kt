/*
 * Keeps a reflected Method in one volatile slot, so a value written on one thread is visible on
 * the others.
 */
package app.xmlconfig

import java.lang.reflect.Method

/**
 * Holds a method looked up by reflection, so the lookup runs once.
 */
class ReflectionCache {
    @Volatile
    var cachedMethod: Method? = null
}
