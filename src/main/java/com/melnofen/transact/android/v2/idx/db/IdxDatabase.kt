/*
 * Room database that combines user, institution, token and wallet-provider tables at schema
 * version 5, the target of MIGRATION_4_5. The type converters are registered for the whole
 * database. DAOs are exposed for users, institution info and wallet providers.
 */
package com.melnofen.transact.android.v2.idx.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.melnofen.transact.android.v2.idx.db.dao.InstitutionInfoDao
import com.melnofen.transact.android.v2.idx.db.dao.UserDao
import com.melnofen.transact.android.v2.idx.db.entities.InstitutionInfo
import com.melnofen.transact.android.v2.idx.db.entities.User
import com.melnofen.transact.android.v2.idx.db.entities.UserToken
import com.melnofen.transact.android.v2.idx.db.walletproviders.WalletProviderIDX
import com.melnofen.transact.android.v2.idx.db.walletproviders.WalletProvidersConverters
import com.melnofen.transact.android.v2.idx.db.walletproviders.WalletProvidersIDXDao

/**
 * Raising the version needs a matching Migration, or Room cannot open an older on-device database
 * without a destructive fallback.
 */
@Database(
    entities = [
        User::class,
        InstitutionInfo::class,
        UserToken::class,
        WalletProviderIDX::class
    ],
    version = 5,
)
/**
 * The converters apply database-wide, and the migration stores the wallet-provider fields as TEXT
 * columns.
 */
@TypeConverters(WalletProvidersConverters::class)
abstract class IdxDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun institutionInfoDao(): InstitutionInfoDao
    abstract fun walletProvidersIDXDao(): WalletProvidersIDXDao
}
