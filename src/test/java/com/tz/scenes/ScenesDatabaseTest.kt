/*
 * Builds ScenesBatteryDatabase with Room in memory and checks what its generated code supplies. It
 * checks the DAO's class and that the DAO is reused. It also checks how opening the schema and the
 * file-based getDatabase fail.
 */
package com.tz.scenes

import android.database.sqlite.SQLiteException
import androidx.room.Room
import app.lex.token.PageDaoImpl
import com.tz.scenes.impl.ui.popup.entity.ScenesBatteryDatabase
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Scene DB job: Room builds the generated database and its DAO; the file name and SQL are hidden. */
@RunWith(RobolectricTestRunner::class)
class ScenesDatabaseTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The in-memory database leaves no file between tests. allowMainThreadQueries is needed
     * because Room otherwise refuses queries on the main thread, where these tests run.
     */
    private fun build() = Room.inMemoryDatabaseBuilder(app, ScenesBatteryDatabase::class.java)
        .addMigrations(ScenesBatteryDatabase.MIGRATION_1_2)
        .allowMainThreadQueries()
        .build()

    @Test
    fun roomFindsTheGeneratedDatabaseAndItsDao() {
        val db = build()
        val dao = db.getBatteryDao()
        assertTrue(dao is PageDaoImpl)
        // assertSame shows that the database hands out one DAO instance, not a new one per call.
        assertSame(dao, db.getBatteryDao())
    }

    @Test(expected = SQLiteException::class)
    fun openingRunsUpToTheHiddenCreateStatement() {
        // Room opens the database lazily, so reading writableDatabase is what runs the create and
        // open steps.
        build().openHelper.writableDatabase
    }

    @Test(expected = IllegalArgumentException::class)
    fun theFileDatabaseStopsAtItsHiddenName() {
        ScenesBatteryDatabase.getDatabase(app)
    }
}
