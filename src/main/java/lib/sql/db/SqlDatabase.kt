/*
 * Every call logs the statement and its arguments through the logger, then passes it to the open
 * helper. Queries go to readableDatabase; inserts and updates go to writableDatabase.
 * conflictAlgorithm takes one of SQLiteDatabase's CONFLICT_ constants.
 */
package lib.sql.db

import android.content.ContentValues
import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteOpenHelper
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Scheduler
import oo000.o0OoOOO0.oO0ooooo.SqlDefaults

/**
 * A SQLite database over its open helper: queries, updates and inserts, each statement logged,
 * values always bound as parameters. The scheduler and query transformer are those of its
 * reactive queries, which the app does not use.
 */
class SqlDatabase(
    private val helper: SupportSQLiteOpenHelper,
    private val logger: SqlDefaults.Logger,
    scheduler: Scheduler,
    transformer: ObservableTransformer<Any, Any>,
) {
    fun query(sql: String, vararg args: String?): Cursor {
        logger.log("QUERY $sql ${args.contentToString()}")
        // The args fill the query's ? placeholders in order, and the caller must close the
        // returned cursor.
        return helper.readableDatabase.query(sql, args)
    }

    fun insert(table: String, conflictAlgorithm: Int, values: ContentValues): Long {
        logger.log("INSERT $table $values")
        // Returns the new row id, or -1 when the row was not inserted.
        return helper.writableDatabase.insert(table, conflictAlgorithm, values)
    }

    fun update(table: String, conflictAlgorithm: Int, values: ContentValues, whereClause: String?, vararg whereArgs: String?): Int {
        logger.log("UPDATE $table $values WHERE $whereClause ${whereArgs.contentToString()}")
        // Returns the number of rows changed; a null whereClause updates every row.
        return helper.writableDatabase.update(table, conflictAlgorithm, values, whereClause, whereArgs)
    }
}
