package com.mc.cpyr.module_phrase.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.cache.dao.ProfileStore

/** The phrase game's Room database; Room makes it through its generated class [PhraseDatabase_Impl]. */
abstract class PhraseDatabase : RoomDatabase() {
    abstract fun getPhraseDao(): ProfileStore

    /** The generated class has no clear of all tables, and the game never clears its phrases. */
    override fun clearAllTables() {
        throw UnsupportedOperationException()
    }

    companion object {
        @Volatile
        private var instance: PhraseDatabase? = null

        fun getInstance(context: Context): PhraseDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, PhraseDatabase::class.java, "phrase.db")
                .build().also { instance = it }
        }
    }
}
