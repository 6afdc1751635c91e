package app.db.access

import app.util.LazyFactory

class DatabaseHolder {

    val database: Lazy<Any?> = LazyFactory.create(DatabaseOpener)
}
