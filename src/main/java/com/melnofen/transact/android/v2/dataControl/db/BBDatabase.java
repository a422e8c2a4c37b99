/*
 * Room database with LoginPortalInfo, SignedInUser and WalletProviderEntity tables at schema
 * version 35, with schema export on. It exposes BBDao and WalletProvidersDao and registers
 * WalletProvidersConverters for column conversion.
 */
package com.melnofen.transact.android.v2.dataControl.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.melnofen.transact.android.v2.model.roomCompatible.LoginPortalInfo;
import com.melnofen.transact.android.v2.model.roomCompatible.SignedInUser;

@Database(entities = {
        LoginPortalInfo.class,
        SignedInUser.class,
        WalletProviderEntity.class
        },
        exportSchema = true,
        version = 35)
@TypeConverters({
        WalletProvidersConverters.class
})
public abstract class BBDatabase extends RoomDatabase {

    // Room supplies the implementation of each abstract DAO accessor.
    public abstract BBDao bbDao();

    public abstract WalletProvidersDao walletProvidersDao();
}
