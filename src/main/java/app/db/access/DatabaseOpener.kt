/*
 * Returns the dao of the singleton JunkDatabase, creating the instance when none exists.
 */
package app.db.access

import app.ad.loader.AdLoader
import com.vellafen.api.db.JunkDatabase

internal object DatabaseOpener : () -> AdLoader {

    override fun invoke(): AdLoader {
        // Creates the shared database instance on first use.
        val database = synchronized(JunkDatabase) {
            // The check and creation run under the JunkDatabase lock, so concurrent calls here do
            // not both create one.
            if (JunkDatabase.instance == null) {
                JunkDatabase.createInstance()
            }
            JunkDatabase.instance!!
        }
        return database.junkDao()
    }
}
