package com.welrevan.quranwithtranslation.DataBase

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * The Quran database. Room's generated AppDatabase_Impl holds the schema; the data comes from the
 * prepackaged asset quran.db, copied into the app's databases folder on first open.
 */
@Database(entities = [sura::class, ayah::class], version = 1)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getAyahDao(): ayahDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /** Opens the database once per process; later calls return the same instance. */
        fun getDatabase(context: Context): AppDatabase =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "quran.db")
                    .createFromAsset("quran.db")
                    .build()
                    .also { INSTANCE = it }
            }
    }
}
