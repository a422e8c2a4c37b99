/*
 * Builds and maintains the SQLite database behind BBDatabase through Room: it creates three
 * tables, checks that the stored schema matches the entities, clears their rows and hands out the
 * two DAOs. createOpenHelper wires a RoomOpenHelper delegate into the platform open helper. Room
 * then calls createAllTables when the file is first created, dropAllTables when it rebuilds
 * instead of migrating, onValidateSchema to compare the file with the entities, and onOpen each
 * time the file opens. onOpen stores the connection in mDatabase and starts the invalidation
 * tracker built by createInvalidationTracker. Each DAO is created lazily once and then shared by
 * all callers.
 */
package com.melnofen.transact.android.v2.dataControl.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BBDatabase_Impl extends BBDatabase {
  // Volatile so that a value written inside the synchronized block in bbDao is visible to threads
  // that read it without taking the lock.
  private volatile BBDao _bBDao;

  // Holds the shared wallet DAO under the same lazy, volatile scheme as _bBDao.
  private volatile WalletProvidersDao _walletProvidersDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's argument is the schema version Room compares with the file. The first string
    // at the end of this call must equal the identity hash that createAllTables writes into
    // room_master_table, or Room treats the file as holding a different schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(35) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // LoginPortalInfo has a two-column primary key (portalId, serviceId). useBioAuth and
        // displayUsername are the only required non-key columns; every other column accepts NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LoginPortalInfo` (`serviceId` TEXT NOT NULL, `portalId` TEXT NOT NULL, `username` TEXT, `institutionName` TEXT, `encryptedPassword` BLOB, `refreshToken` TEXT, `accessToken` TEXT, `useBioAuth` INTEGER NOT NULL, `displayUsername` INTEGER NOT NULL, `referenceText` TEXT, `id` TEXT, `identityServiceType` TEXT, `name` TEXT, `ServicePortalId` TEXT, `url` TEXT, `procureMobileCredential` INTEGER, `canMakeDeposits` INTEGER, `hasBoardPlansView` INTEGER, `supportsChangePin` INTEGER, `supportsLostCard` INTEGER, `supportsFoundCard` INTEGER, `supportsSavedPayments` INTEGER, `supportsLowBalanceAlerts` INTEGER, `supportsPhotoUpload` INTEGER, `supportsAddPaymentMethod` INTEGER, `publicPartnerId` TEXT, `accentColor` INTEGER, `darkAccentColor` INTEGER, `fullLogo` TEXT, `darkFullLogo` TEXT, `backgroundColor` INTEGER, `fontColor` INTEGER, `avatarLogo` TEXT, PRIMARY KEY(`portalId`, `serviceId`))");
        // Each SignedInUser row must point at an existing LoginPortalInfo row through (serviceId,
        // portalId). This is enforced only because onOpen turns foreign keys on. With NO ACTION,
        // deleting or rekeying a referenced portal is rejected rather than cascaded.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SignedInUser` (`primaryKey` INTEGER NOT NULL, `serviceId` TEXT NOT NULL, `portalId` TEXT NOT NULL, `authToken` TEXT NOT NULL, `username` TEXT NOT NULL, `customerId` TEXT NOT NULL, PRIMARY KEY(`primaryKey`), FOREIGN KEY(`serviceId`, `portalId`) REFERENCES `LoginPortalInfo`(`serviceId`, `portalId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Lists and objects are stored as TEXT produced by WalletProvidersConverters. Only
        // viewInWalletResource may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WalletProviderEntity` (`oemId` TEXT NOT NULL, `oemType` TEXT NOT NULL, `devices` TEXT NOT NULL, `addToWalletButtonResources` TEXT NOT NULL, `viewInWalletResource` TEXT, PRIMARY KEY(`oemId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Later opens compare this stored hash with the expected one to detect a schema change
        // that came without a version change.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'abf73cb56edaa55a829923f3febd3e0e')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs when Room rebuilds the file instead of migrating it, so all rows are lost.
        // Registered callbacks are then told through onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `LoginPortalInfo`");
        db.execSQL("DROP TABLE IF EXISTS `SignedInUser`");
        db.execSQL("DROP TABLE IF EXISTS `WalletProviderEntity`");
        // mCallbacks may be null, so each loop over it is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the connection first so that the tracker setup and the callbacks below run
        // against this open database.
        mDatabase = db;
        // SQLite leaves foreign key enforcement off on each new connection, so it is switched on
        // at every open. Without it, the SignedInUser reference to LoginPortalInfo goes unchecked.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Starts change tracking for the three tables named in createInvalidationTracker, so
        // observers hear about writes.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any full-text-search sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // in the file. The first mismatch returns a failure carrying both descriptions, so later
        // tables go unchecked. The map capacities equal the column counts: 33, 6 and 5.
        final HashMap<String, TableInfo.Column> _columnsLoginPortalInfo = new HashMap<String, TableInfo.Column>(33);
        // The fourth argument is the column's position in the primary key, with 0 meaning not part
        // of it. portalId is 1 and serviceId is 2, matching PRIMARY KEY(portalId, serviceId) even
        // though serviceId is declared first.
        _columnsLoginPortalInfo.put("serviceId", new TableInfo.Column("serviceId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginPortalInfo.put("portalId", new TableInfo.Column("portalId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginPortalInfo.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginPortalInfo.put("institutionName", new TableInfo.Column("institutionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginPortalInfo.put("encryptedPassword", new TableInfo.Column("encryptedPassword", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginPortalInfo.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginPortalInfo.put("accessToken", new TableInfo.Column("accessToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginPortalInfo.put("useBioAuth", new TableInfo.Column("useBioAuth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginPortalInfo.put("displayUsername", new TableInfo.Column("displayUsername", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginPortalInfo.put("referenceText", new TableInfo.Column("referenceText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginPortalInfo.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginPortalInfo.put("identityServiceType", new TableInfo.Column("identityServiceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginPortalInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginPortalInfo.put("ServicePortalId", new TableInfo.Column("ServicePortalId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginPortalInfo.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginPortalInfo.put("procureMobileCredential", new TableInfo.Column("procureMobileCredential", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginPortalInfo.put("canMakeDeposits", new TableInfo.Column("canMakeDeposits", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginPortalInfo.put("hasBoardPlansView", new TableInfo.Column("hasBoardPlansView", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginPortalInfo.put("supportsChangePin", new TableInfo.Column("supportsChangePin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginPortalInfo.put("supportsLostCard", new TableInfo.Column("supportsLostCard", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginPortalInfo.put("supportsFoundCard", new TableInfo.Column("supportsFoundCard", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginPortalInfo.put("supportsSavedPayments", new TableInfo.Column("supportsSavedPayments", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginPortalInfo.put("supportsLowBalanceAlerts", new TableInfo.Column("supportsLowBalanceAlerts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginPortalInfo.put("supportsPhotoUpload", new TableInfo.Column("supportsPhotoUpload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginPortalInfo.put("supportsAddPaymentMethod", new TableInfo.Column("supportsAddPaymentMethod", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginPortalInfo.put("publicPartnerId", new TableInfo.Column("publicPartnerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginPortalInfo.put("accentColor", new TableInfo.Column("accentColor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginPortalInfo.put("darkAccentColor", new TableInfo.Column("darkAccentColor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginPortalInfo.put("fullLogo", new TableInfo.Column("fullLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginPortalInfo.put("darkFullLogo", new TableInfo.Column("darkFullLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginPortalInfo.put("backgroundColor", new TableInfo.Column("backgroundColor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginPortalInfo.put("fontColor", new TableInfo.Column("fontColor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginPortalInfo.put("avatarLogo", new TableInfo.Column("avatarLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoginPortalInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoginPortalInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoginPortalInfo = new TableInfo("LoginPortalInfo", _columnsLoginPortalInfo, _foreignKeysLoginPortalInfo, _indicesLoginPortalInfo);
        final TableInfo _existingLoginPortalInfo = TableInfo.read(db, "LoginPortalInfo");
        // TableInfo.equals compares columns, foreign keys and indices. An extra, missing or
        // retyped column makes validation fail, and this message reports the difference.
        if (!_infoLoginPortalInfo.equals(_existingLoginPortalInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "LoginPortalInfo(com.melnofen.transact.android.v2.model.roomCompatible.LoginPortalInfo).\n"
                  + " Expected:\n" + _infoLoginPortalInfo + "\n"
                  + " Found:\n" + _existingLoginPortalInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsSignedInUser = new HashMap<String, TableInfo.Column>(6);
        _columnsSignedInUser.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignedInUser.put("serviceId", new TableInfo.Column("serviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignedInUser.put("portalId", new TableInfo.Column("portalId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignedInUser.put("authToken", new TableInfo.Column("authToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignedInUser.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSignedInUser.put("customerId", new TableInfo.Column("customerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSignedInUser = new HashSet<TableInfo.ForeignKey>(1);
        // Both column lists are in the order (serviceId, portalId), as in the CREATE TABLE
        // statement, so the comparison matches the stored key.
        _foreignKeysSignedInUser.add(new TableInfo.ForeignKey("LoginPortalInfo", "NO ACTION", "NO ACTION", Arrays.asList("serviceId", "portalId"), Arrays.asList("serviceId", "portalId")));
        final HashSet<TableInfo.Index> _indicesSignedInUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSignedInUser = new TableInfo("SignedInUser", _columnsSignedInUser, _foreignKeysSignedInUser, _indicesSignedInUser);
        final TableInfo _existingSignedInUser = TableInfo.read(db, "SignedInUser");
        if (!_infoSignedInUser.equals(_existingSignedInUser)) {
          return new RoomOpenHelper.ValidationResult(false, "SignedInUser(com.melnofen.transact.android.v2.model.roomCompatible.SignedInUser).\n"
                  + " Expected:\n" + _infoSignedInUser + "\n"
                  + " Found:\n" + _existingSignedInUser);
        }
        final HashMap<String, TableInfo.Column> _columnsWalletProviderEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsWalletProviderEntity.put("oemId", new TableInfo.Column("oemId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletProviderEntity.put("oemType", new TableInfo.Column("oemType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletProviderEntity.put("devices", new TableInfo.Column("devices", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletProviderEntity.put("addToWalletButtonResources", new TableInfo.Column("addToWalletButtonResources", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWalletProviderEntity.put("viewInWalletResource", new TableInfo.Column("viewInWalletResource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWalletProviderEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWalletProviderEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWalletProviderEntity = new TableInfo("WalletProviderEntity", _columnsWalletProviderEntity, _foreignKeysWalletProviderEntity, _indicesWalletProviderEntity);
        final TableInfo _existingWalletProviderEntity = TableInfo.read(db, "WalletProviderEntity");
        if (!_infoWalletProviderEntity.equals(_existingWalletProviderEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "WalletProviderEntity(com.melnofen.transact.android.v2.dataControl.db.WalletProviderEntity).\n"
                  + " Expected:\n" + _infoWalletProviderEntity + "\n"
                  + " Found:\n" + _existingWalletProviderEntity);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "abf73cb56edaa55a829923f3febd3e0e", "472ef756d7d248e475200fa8900500f0");
    // The platform helper gets the file name from the builder configuration and the RoomOpenHelper
    // as its callback. Create, upgrade and open events therefore flow into the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory in the configuration decides which SQLite implementation backs the helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // There are no full-text-search shadow tables and no views, so both maps stay empty and only
    // the three real tables are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LoginPortalInfo","SignedInUser","WalletProviderEntity");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign key checks to commit, so the deletes succeed in any order. By commit, every
      // SignedInUser row that referenced LoginPortalInfo has been deleted as well.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `SignedInUser`");
      _db.execSQL("DELETE FROM `LoginPortalInfo`");
      _db.execSQL("DELETE FROM `WalletProviderEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, whether or not it succeeded. A full WAL checkpoint writes
      // pending pages into the main file, and the cursor is closed at once because only the side
      // effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open. Otherwise it shrinks the file by reclaiming the space of the deleted rows.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes that the builder must supply for its
    // implementation.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BBDao.class, BBDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WalletProvidersDao.class, WalletProvidersDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns an empty set and an empty list here and below; the specs map passed to
    // getAutoMigrations is not read.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public BBDao bbDao() {
    // Double-checked locking: the fast path reads the volatile field without a lock. The second
    // check inside synchronized(this) makes two threads racing on first use share one instance.
    if (_bBDao != null) {
      return _bBDao;
    } else {
      synchronized(this) {
        if(_bBDao == null) {
          _bBDao = new BBDao_Impl(this);
        }
        return _bBDao;
      }
    }
  }

  @Override
  public WalletProvidersDao walletProvidersDao() {
    // Uses the same one-instance scheme as bbDao and locks on this database's monitor.
    if (_walletProvidersDao != null) {
      return _walletProvidersDao;
    } else {
      synchronized(this) {
        if(_walletProvidersDao == null) {
          _walletProvidersDao = new WalletProvidersDao_Impl(this);
        }
        return _walletProvidersDao;
      }
    }
  }
}
