/*
 * Read-only Room queries over the ayah and sura tables, each returned as LiveData and run off the
 * main thread.
 */
package com.welrevan.quranwithtranslation.DataBase

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

@Dao
interface ayahDao {

    @Query("SELECT * FROM ayah WHERE suraID = :sid")
    fun getAllAyah(sid: Int): LiveData<List<ayah>>

    /**
     * Matches a substring of either the English name or the id read as text, so "fat" finds
     * Al-Fatiha and "113" finds surah 113.
     */
    @Query("SELECT * FROM sura WHERE englishName LIKE '%' || :sname || '%' OR id LIKE '%' || :sname || '%'")
    fun getAllSura(sname: String): LiveData<List<sura>>

    @Query("SELECT * FROM sura")
    fun getAllSura_Name(): LiveData<List<sura>>

    @Query("SELECT * FROM ayah")
    fun getAllAyah_Name(): LiveData<List<ayah>>
}
