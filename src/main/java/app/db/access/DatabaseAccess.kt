package app.db.access

import support.lazy.common.factory.LazyFactory

class DatabaseAccess {

    companion object {

        @JvmField
        val databaseLazy: Lazy<DatabaseAccess> =
            LazyFactory.create(DatabaseFactory)
    }

    val holder = DatabaseHolder()
}
