/*
 * Holds a lazy AdLoader from DatabaseOpener; nothing opens until database.value is read.
 */
package app.db.access

import app.ad.loader.AdLoader
import app.util.LazyFactory

class DatabaseHolder {

    val database: Lazy<AdLoader> = LazyFactory.create(DatabaseOpener)
}
