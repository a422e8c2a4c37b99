/*
 * Holds Room migrations that move the schema from version 2 to 5, one version step per object.
 */
package com.melnofen.transact.android.v2.idx.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@JvmField
val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // SQLite needs a DEFAULT when adding a NOT NULL column, so existing User rows receive an
        // empty string.
        db.execSQL("ALTER TABLE User ADD COLUMN customerUUID TEXT NOT NULL DEFAULT ''")
    }
}

@JvmField
val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Existing InstitutionInfo rows get '#000000', and the column stays nullable.
        db.execSQL("ALTER TABLE InstitutionInfo ADD COLUMN primaryColor TEXT DEFAULT '#000000'")
    }
}

// Creates the WalletProviderIDX table
@JvmField
val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS lets this run without failing if the table is already present.
        db.execSQL("""
                CREATE TABLE IF NOT EXISTS WalletProviderIDX (
                    oemId TEXT NOT NULL PRIMARY KEY,
                    oemType TEXT NOT NULL,
                    devices TEXT NOT NULL,
                    addToWalletButtonResources TEXT NOT NULL,
                    viewInWalletTextResource TEXT
                )
            """)
    }
}
