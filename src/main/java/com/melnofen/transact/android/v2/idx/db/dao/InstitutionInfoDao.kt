/*
 * Declares Room queries over the InstitutionInfo table that read every row, insert or replace
 * rows, clear the table, and change the primaryColor of the rows matching two slugs.
 */
package com.melnofen.transact.android.v2.idx.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melnofen.transact.android.v2.idx.db.entities.InstitutionInfo

@Dao
interface InstitutionInfoDao {
    @Query("SELECT * FROM InstitutionInfo")
    fun getAll(): List<InstitutionInfo>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg institutionInfo: InstitutionInfo)

    @Query("DELETE FROM InstitutionInfo")
    fun deleteAll()

    /**
     * Returns how many rows matched both slugs, so 0 means nothing was updated.
     */
    @Query("UPDATE InstitutionInfo SET primaryColor = :primaryColor WHERE institutionSlug = :institutionSlug AND siteSlug = :siteSlug")
    fun updatePrimaryColor(institutionSlug: String, siteSlug: String, primaryColor: String): Int
}
