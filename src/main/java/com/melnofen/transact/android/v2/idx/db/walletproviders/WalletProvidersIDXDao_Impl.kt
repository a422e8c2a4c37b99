/*
 * Stores and loads WalletProviderIDX rows in a single Room table, with list and nested-object
 * fields saved as text produced by one shared WalletProvidersConverters instance. Inserts go
 * through an insert adapter, while clearing and reading prepare SQL directly on the connection
 * that performBlocking supplies. Writes run in a transaction on a writable connection, and reads
 * run on a read-only connection without one. Each prepared statement is closed in a finally block,
 * so it is released even when stepping or mapping throws.
 */
package com.melnofen.transact.android.v2.idx.db.walletproviders

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
@StabilityInferred(parameters = 0) public class WalletProvidersIDXDao_Impl(
  private val db: RoomDatabase,
) : WalletProvidersIDXDao {
  private val walletProvidersConverters: WalletProvidersConverters =
      WalletProvidersConverters()

  private val insertAdapterOfWalletProviderIDX: EntityInsertAdapter<WalletProviderIDX> = object :
      EntityInsertAdapter<WalletProviderIDX>() {
    // INSERT OR REPLACE replaces an existing row that violates a uniqueness constraint instead of
    // failing, so inserting the same provider twice leaves one row.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `WalletProviderIDX` (`oemId`,`oemType`,`devices`,`addToWalletButtonResources`,`viewInWalletTextResource`) VALUES (?,?,?,?,?)"

    // Placeholders are 1-based and follow the column order in createQuery. Columns 1 to 4 are
    // always bound as text; only column 5 can be NULL.
    protected override fun bind(statement: SQLiteStatement, entity: WalletProviderIDX) {
      statement.bindText(1, entity.oemId)
      statement.bindText(2, entity.oemType)
      statement.bindText(3,
          walletProvidersConverters.deviceInfoFromList(entity.devices))
      statement.bindText(4,
          walletProvidersConverters.addToWalletButtonResourcesFromList(entity.addToWalletButtonResources))
      val _tmpViewInWalletTextResource: ContentResourceIDX? = entity.viewInWalletTextResource
      val _tmp: String? =
          walletProvidersConverters.contentResourceIDXFromString(_tmpViewInWalletTextResource)
      // A null converter result is bound as SQL NULL, which getWalletProviders detects with isNull
      // when reading.
      if (_tmp == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmp)
      }
    }
  }

  public override fun insertWalletProvider(walletProviderIDX: WalletProviderIDX):
      Unit = performBlocking(db, false, true) { _connection ->
    insertAdapterOfWalletProviderIDX.insert(_connection, walletProviderIDX)
  }

  /**
   * Deletes every row without dropping the table. A single step executes the statement, and its
   * return value is ignored.
   */
  public override fun clearWalletProvidersTable(): Unit = performBlocking(db, false, true) {
      _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM WalletProviderIDX")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun getWalletProviders(): List<WalletProviderIDX> = performBlocking(db, true,
      false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * from WalletProviderIDX")
    try {
      // Column indices are looked up once before the row loop. The lookup throws if the result set
      // lacks the column, for example after a schema mismatch.
      val _columnIndexOfOemId: Int = getColumnIndexOrThrow(_stmt, "oemId")
      val _columnIndexOfOemType: Int = getColumnIndexOrThrow(_stmt, "oemType")
      val _columnIndexOfDevices: Int = getColumnIndexOrThrow(_stmt, "devices")
      val _columnIndexOfAddToWalletButtonResources: Int = getColumnIndexOrThrow(_stmt,
          "addToWalletButtonResources")
      val _columnIndexOfViewInWalletTextResource: Int = getColumnIndexOrThrow(_stmt,
          "viewInWalletTextResource")
      val _result: MutableList<WalletProviderIDX> = mutableListOf()
      // step returns true once per row, so an empty table yields an empty list rather than null.
      while (_stmt.step()) {
        val _item: WalletProviderIDX
        val _tmpOemId: String
        _tmpOemId = _stmt.getText(_columnIndexOfOemId)
        val _tmpOemType: String
        _tmpOemType = _stmt.getText(_columnIndexOfOemType)
        val _tmpDevices: List<WalletDeviceIDX>
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfDevices)
        _tmpDevices = walletProvidersConverters.deviceInfoToList(_tmp)
        val _tmpAddToWalletButtonResources: List<ButtonResourceIDX>
        val _tmp_1: String
        _tmp_1 = _stmt.getText(_columnIndexOfAddToWalletButtonResources)
        _tmpAddToWalletButtonResources =
            walletProvidersConverters.addToWalletButtonResourcesToList(_tmp_1)
        val _tmpViewInWalletTextResource: ContentResourceIDX?
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfViewInWalletTextResource)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfViewInWalletTextResource)
        }
        _tmpViewInWalletTextResource =
            walletProvidersConverters.contentResourceIDXToString(_tmp_2)
        _item =
            WalletProviderIDX(_tmpOemId,_tmpOemType,_tmpDevices,_tmpAddToWalletButtonResources,_tmpViewInWalletTextResource)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list, so this DAO declares no converter classes for the database to supply.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
