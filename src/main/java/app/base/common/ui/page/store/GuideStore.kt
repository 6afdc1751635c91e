/*
 * Creates an ObjectStore with null on first use and saves it as ObjectStore.instance for later
 * calls.
 */
package app.base.common.ui.page.store

import app.base.framework.core.page.store.ObjectStore

/** The objects the app's pages hand on by key, as the guide pages read them. */
object GuideStore {
    val instance: ObjectStore
        get() = ObjectStore.instance ?: ObjectStore(null).also { ObjectStore.instance = it }
}
