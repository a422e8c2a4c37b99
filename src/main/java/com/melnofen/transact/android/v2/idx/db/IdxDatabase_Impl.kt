/*
 * Implements IdxDatabase on Room with four tables: User, InstitutionInfo, UserToken and
 * WalletProviderIDX. The delegate from createOpenDelegate creates those tables on a new file and
 * drops them for a destructive reset. On each open it turns on foreign-key enforcement and starts
 * invalidation tracking, and it compares the live schema with the expected one. The delegate,
 * createInvalidationTracker and clearAllTables each name the same four tables, so adding an entity
 * means updating all three. DAOs are built on first request and then reused for the life of this
 * database object.
 */
package com.melnofen.transact.android.v2.idx.db

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.melnofen.transact.android.v2.idx.db.dao.InstitutionInfoDao
import com.melnofen.transact.android.v2.idx.db.dao.InstitutionInfoDao_Impl
import com.melnofen.transact.android.v2.idx.db.dao.UserDao
import com.melnofen.transact.android.v2.idx.db.dao.UserDao_Impl
import com.melnofen.transact.android.v2.idx.db.walletproviders.WalletProvidersIDXDao
import com.melnofen.transact.android.v2.idx.db.walletproviders.WalletProvidersIDXDao_Impl
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
@StabilityInferred(parameters = 0)
public class IdxDatabase_Impl : IdxDatabase() {
  /**
   * The default lazy mode is synchronized, so concurrent first calls to userDao() still share one
   * UserDao_Impl bound to this database; the other two DAO fields work the same way.
   */
  private val _userDao: Lazy<UserDao> = lazy {
    UserDao_Impl(this)
  }

  private val _institutionInfoDao: Lazy<InstitutionInfoDao> = lazy {
    InstitutionInfoDao_Impl(this)
  }

  private val _walletProvidersIDXDao: Lazy<WalletProvidersIDXDao> = lazy {
    WalletProvidersIDXDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    // Schema version 5 plus two identity hashes; the first hash must equal the value
    // createAllTables writes into room_master_table, and Room refuses to open a file whose stored
    // hash differs.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(5, "ae6a8a25725359f2c6227a11c0552d0c", "8069f0521f5a079a2bac155d9da747d0") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // customerId is the primary key, so a second User with the same customerId conflicts;
        // customerUUID is the one nullable column in this table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `User` (`name` TEXT NOT NULL, `familyName` TEXT NOT NULL, `customerId` TEXT NOT NULL, `customerNumber` TEXT NOT NULL, `email` TEXT NOT NULL, `idp` TEXT NOT NULL, `exp` INTEGER NOT NULL, `issuerUserId` TEXT NOT NULL, `customerUUID` TEXT, PRIMARY KEY(`customerId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `InstitutionInfo` (`institutionId` TEXT NOT NULL, `institutionName` TEXT NOT NULL, `siteSlug` TEXT NOT NULL, `institutionSlug` TEXT NOT NULL, `userOrg` TEXT NOT NULL, `primaryColor` TEXT, PRIMARY KEY(`institutionId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `UserToken` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customerId` TEXT NOT NULL, `token` TEXT NOT NULL, `aPIService` TEXT NOT NULL, FOREIGN KEY(`customerId`) REFERENCES `User`(`customerId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Allows at most one token per customer and service: ("c1","A") and ("c1","B") can
        // coexist, but a second ("c1","A") violates the index unless the DAO's conflict strategy
        // replaces it.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_UserToken_customerId_aPIService` ON `UserToken` (`customerId`, `aPIService`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `WalletProviderIDX` (`oemId` TEXT NOT NULL, `oemType` TEXT NOT NULL, `devices` TEXT NOT NULL, `addToWalletButtonResources` TEXT NOT NULL, `viewInWalletTextResource` TEXT, PRIMARY KEY(`oemId`))")
        // room_master_table is not a mapped entity and is left out of dropAllTables and
        // clearAllTables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id keeps one hash row even if createAllTables runs again
        // after a destructive reset.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ae6a8a25725359f2c6227a11c0552d0c')")
      }

      // Room calls this for destructive migration before createAllTables; since room_master_table
      // survives, the later INSERT OR REPLACE overwrites its hash rather than adding a second row.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `User`")
        connection.execSQL("DROP TABLE IF EXISTS `InstitutionInfo`")
        connection.execSQL("DROP TABLE IF EXISTS `UserToken`")
        connection.execSQL("DROP TABLE IF EXISTS `WalletProviderIDX`")
      }

      // New files need no extra setup beyond the tables and the hash row.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Starts tracking the tables named in createInvalidationTracker so that writes through
        // this connection notify observers.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes full-text-search sync triggers before any migration runs so they cannot fire on
        // half-migrated tables.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected TableInfo for each table, reads the actual one from the file and stops
      // at the first mismatch, so tables after a failing one are not checked.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsUser: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, declared type, not-null flag, position in the primary key (0
        // when not part of it) and default value; for example, a file where customerUUID is NOT
        // NULL fails the User check.
        _columnsUser.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("familyName", TableInfo.Column("familyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("customerId", TableInfo.Column("customerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("customerNumber", TableInfo.Column("customerNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("email", TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("idp", TableInfo.Column("idp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("exp", TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("issuerUserId", TableInfo.Column("issuerUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("customerUUID", TableInfo.Column("customerUUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUser: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUser: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUser: TableInfo = TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser)
        val _existingUser: TableInfo = read(connection, "User")
        // Returns a failed result carrying both the expected and the found description instead of
        // throwing, so Room can report exactly which table drifted.
        if (!_infoUser.equals(_existingUser)) {
          return ValidationResult(false, """
              |User(com.melnofen.transact.android.v2.idx.db.entities.User).
              | Expected:
              |""".trimMargin() + _infoUser + """
              |
              | Found:
              |""".trimMargin() + _existingUser)
        }
        val _columnsInstitutionInfo: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsInstitutionInfo.put("institutionId", TableInfo.Column("institutionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstitutionInfo.put("institutionName", TableInfo.Column("institutionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstitutionInfo.put("siteSlug", TableInfo.Column("siteSlug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstitutionInfo.put("institutionSlug", TableInfo.Column("institutionSlug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstitutionInfo.put("userOrg", TableInfo.Column("userOrg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstitutionInfo.put("primaryColor", TableInfo.Column("primaryColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInstitutionInfo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInstitutionInfo: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoInstitutionInfo: TableInfo = TableInfo("InstitutionInfo", _columnsInstitutionInfo, _foreignKeysInstitutionInfo, _indicesInstitutionInfo)
        val _existingInstitutionInfo: TableInfo = read(connection, "InstitutionInfo")
        if (!_infoInstitutionInfo.equals(_existingInstitutionInfo)) {
          return ValidationResult(false, """
              |InstitutionInfo(com.melnofen.transact.android.v2.idx.db.entities.InstitutionInfo).
              | Expected:
              |""".trimMargin() + _infoInstitutionInfo + """
              |
              | Found:
              |""".trimMargin() + _existingInstitutionInfo)
        }
        val _columnsUserToken: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUserToken.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserToken.put("customerId", TableInfo.Column("customerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserToken.put("token", TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserToken.put("aPIService", TableInfo.Column("aPIService", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserToken: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Arguments are referenced table, ON DELETE action, ON UPDATE action, local columns and
        // referenced columns, and together they mirror the CREATE TABLE clause; changing only one
        // of the two makes validation fail.
        _foreignKeysUserToken.add(TableInfo.ForeignKey("User", "CASCADE", "NO ACTION", listOf("customerId"), listOf("customerId")))
        val _indicesUserToken: MutableSet<TableInfo.Index> = mutableSetOf()
        // Expects a unique index whose two columns are both ascending, matching the CREATE UNIQUE
        // INDEX statement by name and column order.
        _indicesUserToken.add(TableInfo.Index("index_UserToken_customerId_aPIService", true, listOf("customerId", "aPIService"), listOf("ASC", "ASC")))
        val _infoUserToken: TableInfo = TableInfo("UserToken", _columnsUserToken, _foreignKeysUserToken, _indicesUserToken)
        val _existingUserToken: TableInfo = read(connection, "UserToken")
        if (!_infoUserToken.equals(_existingUserToken)) {
          return ValidationResult(false, """
              |UserToken(com.melnofen.transact.android.v2.idx.db.entities.UserToken).
              | Expected:
              |""".trimMargin() + _infoUserToken + """
              |
              | Found:
              |""".trimMargin() + _existingUserToken)
        }
        val _columnsWalletProviderIDX: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsWalletProviderIDX.put("oemId", TableInfo.Column("oemId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWalletProviderIDX.put("oemType", TableInfo.Column("oemType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWalletProviderIDX.put("devices", TableInfo.Column("devices", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWalletProviderIDX.put("addToWalletButtonResources", TableInfo.Column("addToWalletButtonResources", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWalletProviderIDX.put("viewInWalletTextResource", TableInfo.Column("viewInWalletTextResource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWalletProviderIDX: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesWalletProviderIDX: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoWalletProviderIDX: TableInfo = TableInfo("WalletProviderIDX", _columnsWalletProviderIDX, _foreignKeysWalletProviderIDX, _indicesWalletProviderIDX)
        val _existingWalletProviderIDX: TableInfo = read(connection, "WalletProviderIDX")
        // WalletProviderIDX has no foreign keys or indices, so only its five columns and the oemId
        // key are compared.
        if (!_infoWalletProviderIDX.equals(_existingWalletProviderIDX)) {
          return ValidationResult(false, """
              |WalletProviderIDX(com.melnofen.transact.android.v2.idx.db.walletproviders.WalletProviderIDX).
              | Expected:
              |""".trimMargin() + _infoWalletProviderIDX + """
              |
              | Found:
              |""".trimMargin() + _existingWalletProviderIDX)
        }
        // Success is reached only after all four tables match.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // With empty shadow-table and view maps, writes are tracked directly on these four tables, and
    // a table left out of this list would never notify observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "User", "InstitutionInfo", "UserToken", "WalletProviderIDX")
  }

  public override fun clearAllTables() {
    // The true argument tells Room the schema has foreign keys, since UserToken references User,
    // so the rows can be cleared without the deletion order breaking the constraint.
    super.performClear(true, "User", "InstitutionInfo", "UserToken", "WalletProviderIDX")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    // Maps each DAO interface to the converter classes it needs, so Room can check that the
    // builder supplies them.
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(UserDao::class, UserDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InstitutionInfoDao::class, InstitutionInfoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(WalletProvidersIDXDao::class, WalletProvidersIDXDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // No auto-migration specs are declared, so the set stays empty.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // No automatic migrations are produced, so any version change must be handled by migrations
    // given to the database builder or by a destructive reset.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each DAO accessor returns its lazily built instance, and repeated calls return the same
   * object.
   */
  public override fun userDao(): UserDao = _userDao.value

  public override fun institutionInfoDao(): InstitutionInfoDao = _institutionInfoDao.value

  public override fun walletProvidersIDXDao(): WalletProvidersIDXDao = _walletProvidersIDXDao.value
}
