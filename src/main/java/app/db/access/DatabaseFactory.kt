/*
 * Supplies the constructor call that DatabaseAccess.databaseLazy runs on first access.
 */
package app.db.access

internal object DatabaseFactory : () -> DatabaseAccess {

    override fun invoke() = DatabaseAccess()
}
