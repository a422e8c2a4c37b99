/*
 * Room access to the wallet provider table: insert one row, replacing any row with the same oemId;
 * delete every row; or read every row.
 */
package com.melnofen.transact.android.v2.dataControl.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface WalletProvidersDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWalletProvider(walletProviderEntity: WalletProviderEntity)

    @Query("DELETE FROM WalletProviderEntity")
    fun clearWalletProvidersTable()

    @Query("SELECT * from WalletProviderEntity")
    fun getWalletProviders() : List<WalletProviderEntity>
}
