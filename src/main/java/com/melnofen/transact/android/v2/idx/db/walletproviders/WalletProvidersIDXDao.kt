/*
 * Room access to the wallet provider table: read every row, empty the table, or insert one row.
 */
package com.melnofen.transact.android.v2.idx.db.walletproviders

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface WalletProvidersIDXDao {
    @Query("SELECT * from WalletProviderIDX")
    fun getWalletProviders(): List<WalletProviderIDX>

    @Query("DELETE FROM WalletProviderIDX")
    fun clearWalletProvidersTable()

    /**
     * REPLACE swaps out any existing row with the same oemId, so inserting a provider twice leaves
     * one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWalletProvider(walletProviderIDX: WalletProviderIDX)
}
