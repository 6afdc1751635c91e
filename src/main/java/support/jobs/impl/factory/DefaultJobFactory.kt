/*
 * Registering a name again replaces its maker. create calls the maker afresh each time and returns
 * null for unregistered names.
 */
package support.jobs.impl.factory

import support.jobs.JobFactory

/** Makes jobs of the registered names. */
class DefaultJobFactory : JobFactory {
    private val makers = HashMap<String, () -> Runnable>()

    fun register(name: String, maker: () -> Runnable) {
        makers[name] = maker
    }

    override fun create(name: String): Runnable? = makers[name]?.invoke()
}
