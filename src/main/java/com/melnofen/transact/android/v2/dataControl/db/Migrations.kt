package com.melnofen.transact.android.v2.dataControl.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migrations of [BBDatabase] up to version 35. What each older version held is not known, so every
 * step brings the tables to the version 35 schema: missing tables are created and missing columns
 * added. Nothing outside that schema is created and nothing is dropped, so stored logins survive.
 */
object Migrations {

    @JvmField
    val MIGRATION_22_24: Migration = ToVersion35Schema(22, 24)

    @JvmField
    val MIGRATION_23_24: Migration = ToVersion35Schema(23, 24)

    @JvmField
    val MIGRATION_24_25: Migration = ToVersion35Schema(24, 25)

    @JvmField
    val MIGRATION_25_26: Migration = ToVersion35Schema(25, 26)

    @JvmField
    val MIGRATION_26_27: Migration = ToVersion35Schema(26, 27)

    @JvmField
    val MIGRATION_27_28: Migration = ToVersion35Schema(27, 28)

    @JvmField
    val MIGRATION_28_29: Migration = ToVersion35Schema(28, 29)

    @JvmField
    val MIGRATION_29_30: Migration = ToVersion35Schema(29, 30)

    @JvmField
    val MIGRATION_30_31: Migration = ToVersion35Schema(30, 31)

    @JvmField
    val MIGRATION_31_32: Migration = ToVersion35Schema(31, 32)

    @JvmField
    val MIGRATION_32_33: Migration = ToVersion35Schema(32, 33)

    @JvmField
    val MIGRATION_33_34: Migration = ToVersion35Schema(33, 34)

    @JvmField
    val MIGRATION_34_35: Migration = ToVersion35Schema(34, 35)

    /**
     * The version 35 tables, as BBDatabase_Impl creates them.
     */
    private val VERSION_35_TABLES = mapOf(
        "LoginPortalInfo" to "CREATE TABLE IF NOT EXISTS `LoginPortalInfo` (`serviceId` TEXT NOT NULL, `portalId` TEXT NOT NULL, `username` TEXT, `institutionName` TEXT, `encryptedPassword` BLOB, `refreshToken` TEXT, `accessToken` TEXT, `useBioAuth` INTEGER NOT NULL, `displayUsername` INTEGER NOT NULL, `referenceText` TEXT, `id` TEXT, `identityServiceType` TEXT, `name` TEXT, `ServicePortalId` TEXT, `url` TEXT, `procureMobileCredential` INTEGER, `canMakeDeposits` INTEGER, `hasBoardPlansView` INTEGER, `supportsChangePin` INTEGER, `supportsLostCard` INTEGER, `supportsFoundCard` INTEGER, `supportsSavedPayments` INTEGER, `supportsLowBalanceAlerts` INTEGER, `supportsPhotoUpload` INTEGER, `supportsAddPaymentMethod` INTEGER, `publicPartnerId` TEXT, `accentColor` INTEGER, `darkAccentColor` INTEGER, `fullLogo` TEXT, `darkFullLogo` TEXT, `backgroundColor` INTEGER, `fontColor` INTEGER, `avatarLogo` TEXT, PRIMARY KEY(`portalId`, `serviceId`))",
        "SignedInUser" to "CREATE TABLE IF NOT EXISTS `SignedInUser` (`primaryKey` INTEGER NOT NULL, `serviceId` TEXT NOT NULL, `portalId` TEXT NOT NULL, `authToken` TEXT NOT NULL, `username` TEXT NOT NULL, `customerId` TEXT NOT NULL, PRIMARY KEY(`primaryKey`), FOREIGN KEY(`serviceId`, `portalId`) REFERENCES `LoginPortalInfo`(`serviceId`, `portalId`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
        "WalletProviderEntity" to "CREATE TABLE IF NOT EXISTS `WalletProviderEntity` (`oemId` TEXT NOT NULL, `oemType` TEXT NOT NULL, `devices` TEXT NOT NULL, `addToWalletButtonResources` TEXT NOT NULL, `viewInWalletResource` TEXT, PRIMARY KEY(`oemId`))"
    )

    /**
     * A column definition inside a CREATE TABLE statement, e.g. "`useBioAuth` INTEGER NOT NULL".
     */
    private val COLUMN = Regex("`(\\w+)` (TEXT|INTEGER|BLOB|REAL)( NOT NULL)?")

    /**
     * The two versions only tell Room which step this is; the work done does not depend on them.
     */
    private class ToVersion35Schema(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
        override fun migrate(db: SupportSQLiteDatabase) {
            VERSION_35_TABLES.forEach { (table, createSql) ->
                db.execSQL(createSql)
                // Read after the create, so a table made just now already has every column and
                // gets no ALTER.
                val existingColumns = existingColumns(db, table)
                // Only the text before PRIMARY KEY is scanned, so the key and foreign key clauses
                // add no columns. Each match splits into name, type, and either " NOT NULL" or an
                // empty string.
                COLUMN.findAll(createSql.substringBefore("PRIMARY KEY")).forEach { match ->
                    val (column, type, notNull) = match.destructured
                    if (column !in existingColumns) {
                        // SQLite needs a default to add a NOT NULL column to rows that exist.
                        val default = if (notNull.isEmpty()) "" else if (type == "TEXT") " DEFAULT ''" else " DEFAULT 0"
                        // For example, a missing useBioAuth becomes ADD COLUMN useBioAuth INTEGER
                        // NOT NULL DEFAULT 0 and existing rows get 0. A missing avatarLogo becomes
                        // ADD COLUMN avatarLogo TEXT and existing rows hold NULL.
                        db.execSQL("ALTER TABLE `$table` ADD COLUMN `$column` $type$notNull$default")
                    }
                }
            }
        }

        private fun existingColumns(db: SupportSQLiteDatabase, table: String): Set<String> {
            val columns = mutableSetOf<String>()
            db.query("PRAGMA table_info(`$table`)").use { cursor ->
                val nameIndex = cursor.getColumnIndexOrThrow("name")
                while (cursor.moveToNext()) {
                    columns.add(cursor.getString(nameIndex))
                }
            }
            return columns
        }
    }
}
