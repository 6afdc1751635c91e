package app.db.access

import com.vellafen.api.db.JunkDatabase

internal object DatabaseOpener : () -> Any? {

    override fun invoke(): Any? {
        // Creates the shared database instance on first use.
        val database = synchronized(JunkDatabase) {
            if (JunkDatabase.instance == null) {
                JunkDatabase.createInstance()
            }
            JunkDatabase.instance!!
        }
        return database.junkDao()
    }
}
