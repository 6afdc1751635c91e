/*
 * Exposes a lazily built shared DatabaseAccess whose holder defers opening the database until
 * read.
 */
package app.db.access

import app.util.LazyFactory

class DatabaseAccess {

    companion object {

        @JvmField
        val databaseLazy: Lazy<DatabaseAccess> =
            LazyFactory.create(DatabaseFactory)
    }

    val holder = DatabaseHolder()
}
