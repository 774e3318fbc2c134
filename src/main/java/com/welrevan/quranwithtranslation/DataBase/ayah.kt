/*
 * One verse row of the ayah table, keyed by id and tied to its surah through suraID.
 */
package com.welrevan.quranwithtranslation.DataBase

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ayah(
    @PrimaryKey val id: Int,
    val suraID: Int,
    val verseID: Int,
    val ayahText: String,
    val indoText: String,
    val readText: String,
    val hindiText: String,
    val englishText: String,
    val urduText: String
)
