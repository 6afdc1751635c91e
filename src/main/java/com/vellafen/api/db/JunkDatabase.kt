package com.vellafen.api.db

import androidx.room.Room
import androidx.room.RoomDatabase
import app.ad.loader.AdLoader
import app.android.Components

/**
 * The junk-scan rules: a Room database copied from the app's bundled asset, whose DAO answers the
 * cache paths of the packages asked for. Its file and asset name is hidden (empty in this build),
 * so Room's builder refuses it and no generated class is opened.
 */
abstract class JunkDatabase : RoomDatabase() {

    abstract fun junkDao(): AdLoader

    companion object {
        private const val NAME = ""

        @Volatile
        var instance: JunkDatabase? = null

        fun createInstance() {
            instance = Room.databaseBuilder(Components.baseAppComponent.context(), JunkDatabase::class.java, NAME)
                .createFromAsset(NAME)
                .build()
        }
    }
}
