/*
 * Implements InstitutionInfoDao on a RoomDatabase by preparing SQLite statements by hand, binding
 * their parameters and mapping result rows to InstitutionInfo. Every method runs its work inside
 * performBlocking, which supplies a connection to the lambda. getAll asks for a read-only
 * connection with no transaction, while the three writes ask for a writable connection inside a
 * transaction. All inserts share one EntityInsertAdapter built in init, and its SQL and bind order
 * must stay in step.
 */
package com.melnofen.transact.android.v2.idx.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.melnofen.transact.android.v2.idx.db.entities.InstitutionInfo
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class InstitutionInfoDao_Impl(
  __db: RoomDatabase,
) : InstitutionInfoDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfInstitutionInfo: EntityInsertAdapter<InstitutionInfo>
  init {
    this.__db = __db
    // Built once and reused by insertAll. bind fills the six placeholders in the column order
    // listed in createQuery, so a change to one needs the same change in the other.
    this.__insertAdapterOfInstitutionInfo = object : EntityInsertAdapter<InstitutionInfo>() {
      // OR REPLACE deletes a row that clashes on a key or unique constraint and stores the new one
      // in its place, which matches OnConflictStrategy.REPLACE on the interface.
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `InstitutionInfo` (`institutionId`,`institutionName`,`siteSlug`,`institutionSlug`,`userOrg`,`primaryColor`) VALUES (?,?,?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: InstitutionInfo) {
        statement.bindText(1, entity.institutionId)
        statement.bindText(2, entity.institutionName)
        statement.bindText(3, entity.siteSlug)
        statement.bindText(4, entity.institutionSlug)
        statement.bindText(5, entity.userOrg)
        val _tmpPrimaryColor: String? = entity.primaryColor
        // primaryColor is the only nullable field, so it alone needs bindNull, and the other five
        // are bound as text directly.
        if (_tmpPrimaryColor == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPrimaryColor)
        }
      }
    }
  }

  public override fun getAll(): List<InstitutionInfo> {
    val _sql: String = "SELECT * FROM InstitutionInfo"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up once, before the row loop. A missing column throws here
        // instead of letting the loop read the wrong one.
        val _columnIndexOfInstitutionId: Int = getColumnIndexOrThrow(_stmt, "institutionId")
        val _columnIndexOfInstitutionName: Int = getColumnIndexOrThrow(_stmt, "institutionName")
        val _columnIndexOfSiteSlug: Int = getColumnIndexOrThrow(_stmt, "siteSlug")
        val _columnIndexOfInstitutionSlug: Int = getColumnIndexOrThrow(_stmt, "institutionSlug")
        val _columnIndexOfUserOrg: Int = getColumnIndexOrThrow(_stmt, "userOrg")
        val _columnIndexOfPrimaryColor: Int = getColumnIndexOrThrow(_stmt, "primaryColor")
        val _result: MutableList<InstitutionInfo> = mutableListOf()
        while (_stmt.step()) {
          val _item: InstitutionInfo
          val _tmpInstitutionId: String
          _tmpInstitutionId = _stmt.getText(_columnIndexOfInstitutionId)
          val _tmpInstitutionName: String
          _tmpInstitutionName = _stmt.getText(_columnIndexOfInstitutionName)
          val _tmpSiteSlug: String
          _tmpSiteSlug = _stmt.getText(_columnIndexOfSiteSlug)
          val _tmpInstitutionSlug: String
          _tmpInstitutionSlug = _stmt.getText(_columnIndexOfInstitutionSlug)
          val _tmpUserOrg: String
          _tmpUserOrg = _stmt.getText(_columnIndexOfUserOrg)
          val _tmpPrimaryColor: String?
          if (_stmt.isNull(_columnIndexOfPrimaryColor)) {
            _tmpPrimaryColor = null
          } else {
            _tmpPrimaryColor = _stmt.getText(_columnIndexOfPrimaryColor)
          }
          _item =
              InstitutionInfo(_tmpInstitutionId,_tmpInstitutionName,_tmpSiteSlug,_tmpInstitutionSlug,_tmpUserOrg,_tmpPrimaryColor)
          _result.add(_item)
        }
        // An empty table yields an empty list.
        _result
      } finally {
        // Closing in finally releases the statement even when a step or a read throws.
        _stmt.close()
      }
    }
  }

  public override fun insertAll(vararg institutionInfo: InstitutionInfo) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfInstitutionInfo.insert(_connection, institutionInfo)
    }
  }

  public override fun deleteAll() {
    val _sql: String = "DELETE FROM InstitutionInfo"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step runs the DELETE, which returns no rows to read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun updatePrimaryColor(
    institutionSlug: String,
    siteSlug: String,
    primaryColor: String,
  ): Int {
    val _sql: String =
        "UPDATE InstitutionInfo SET primaryColor = ? WHERE institutionSlug = ? AND siteSlug = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholders are 1-based. Position 1 is the new color and positions 2 and 3 are the
        // WHERE slugs, which is not the order of the method's parameters.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, primaryColor)
        _argIndex = 2
        _stmt.bindText(_argIndex, institutionSlug)
        _argIndex = 3
        _stmt.bindText(_argIndex, siteSlug)
        _stmt.step()
        // Read right after step on the same connection, so the count belongs to this UPDATE. For
        // example, two rows sharing both slugs give 2, and no match gives 0.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
