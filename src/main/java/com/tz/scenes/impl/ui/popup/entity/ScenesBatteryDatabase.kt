/*
 * Declares a Room database whose one DAO accessor returns a SceneDao. Its companion builds the
 * database under a decoded file name and registers one schema step from version 1 to 2.
 */
package com.tz.scenes.impl.ui.popup.entity

import OOO0OO.oOoo0oo0.o0oo00o_2
import android.content.Context
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.lex.token.SceneDao
import app.util.codec.text.cipher.StringCodec

abstract class ScenesBatteryDatabase : RoomDatabase() {
    abstract fun getBatteryDao(): SceneDao

    companion object {

        @JvmField
        var INSTANCE: ScenesBatteryDatabase? = null

        @JvmField
        val MIGRATION_1_2 = object : Migration(1, 2) {
            // Runs three decoded SQL statements in this order. Room applies them when a version-1
            // file is opened at version 2, and a statement that throws aborts the upgrade.
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(StringCodec.decryptBase64(byteArrayOf(), 41))
                db.execSQL(o0oo00o_2.ooOO00o0(byteArrayOf(), 114))
                db.execSQL(StringCodec.decryptBase64(byteArrayOf(), 251))
            }

        }

        init {
            // Decoded value is discarded
            StringCodec.decryptBase64(byteArrayOf(), 131)
        }

        /**
         * Each call creates a new builder and database object. Registering the migration lets
         * version-1 files be upgraded instead of failing to open.
         */
        fun getDatabase(context: Context): ScenesBatteryDatabase {
            val builder = androidx.room.Room.databaseBuilder(
                context,
                ScenesBatteryDatabase::class.java,
                o0oo00o_2.ooOO00o0(byteArrayOf(), 66)
            ).addMigrations(MIGRATION_1_2)

            return builder.build()
        }
    }
}
