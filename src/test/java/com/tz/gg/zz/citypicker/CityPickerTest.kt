package com.tz.gg.zz.citypicker

import android.content.ContentValues
import android.content.Intent
import android.os.Parcel
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import app.db.model.ThemeConfig
import app.db.query.RecordRepository
import com.tz.gg.zz.citypicker.ui.CityPickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** City picker: its database layer writes and reads rows; the screen stops where its asset name and SQL are hidden. */
@RunWith(RobolectricTestRunner::class)
class CityPickerTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(config: ThemeConfig?): Throwable? {
        val intent = Intent(app, CityPickerActivity::class.java)
        if (config != null) intent.putExtra("", config) // the extra's name is hidden ("")
        return runCatching { Robolectric.buildActivity(CityPickerActivity::class.java, intent).setup() }.exceptionOrNull()
    }

    @Test
    fun theScreenStopsAtItsHiddenDatabaseNameOrFirstHiddenQuery() {
        // the default config names the bundled database by a hidden name: none can be opened
        assertTrue(open(null) is NullPointerException)
        // with a database of our own, the picker opens it and stops at its first query, whose SQL is hidden
        app.openOrCreateDatabase("cities.db", 0, null).close()
        val error = open(ThemeConfig(app).apply { title = "cities.db" })
        assertTrue(error.toString(), error is SQLiteException)
    }

    @Test
    fun theConfigComesThroughTheIntentAsTheSystemParcelsIt() {
        app.openOrCreateDatabase("cities.db", 0, null).close()
        val sent = Intent(app, CityPickerActivity::class.java)
            .putExtra("", ThemeConfig(app).apply { title = "cities.db" }).putExtra("count", 7)
        val parcel = Parcel.obtain()
        sent.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val intent = Intent.CREATOR.createFromParcel(parcel)
        val error = runCatching { Robolectric.buildActivity(CityPickerActivity::class.java, intent).setup() }.exceptionOrNull()
        assertTrue(error.toString(), error is SQLiteException)
        assertEquals(7, intent.getIntExtra("count", 0))
    }

    @Test
    fun rowsAreWrittenUpdatedAndReadBack() {
        app.openOrCreateDatabase("picked.db", 0, null).apply {
            execSQL("CREATE TABLE city (code TEXT PRIMARY KEY, name TEXT, picked TEXT)")
        }.close()
        val db = RecordRepository(app, "picked.db").getDatabase()
        db.insert("city", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply { put("code", "110100"); put("name", "Beijing") })
        db.insert("city", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply { put("code", "310100"); put("name", "Shanghai") })
        assertEquals(1, db.update("city", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply { put("picked", "123") }, "code = ?", "310100"))
        assertEquals(0, db.update("city", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply { put("picked", "1") }, "code = ?", "999999"))

        db.query("SELECT name, picked FROM city WHERE picked IS NOT NULL OR name = ? ORDER BY code", "Beijing").use { c ->
            assertEquals(2, c.count)
            c.moveToNext(); assertEquals("Beijing", c.getString(0))
            c.moveToNext(); assertEquals("Shanghai", c.getString(0)); assertEquals("123", c.getString(1))
        }
    }
}
