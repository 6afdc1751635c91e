package app.db.access

import support.lazy.common.factory.LazyFactory

class DatabaseHolder {

    val database: Lazy<Any?> = LazyFactory.create(DatabaseOpener)
}
