/*
 * One surah row of the sura table; its id is the surah number that ayah rows carry in suraID.
 */
package com.welrevan.quranwithtranslation.DataBase

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class sura(
    @PrimaryKey val id: Int,
    val name: String,
    val englishName: String,
    val englishNameTranslation: String,
    val numberOfAyahs: Int,
    val revelationType: String
)
