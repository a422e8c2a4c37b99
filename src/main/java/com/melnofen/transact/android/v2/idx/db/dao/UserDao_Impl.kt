/*
 * Implements the UserDao interface on top of a Room database, turning each DAO call into SQL run
 * on a connection obtained through performBlocking or, for the one suspending method,
 * performInTransactionSuspending. Writes go through two insert adapters built once in init, and
 * reads map statement columns by name into User and UserToken objects. The two queries that return
 * UserWithTokens work in two passes over the same statement: first they collect the customerIds of
 * the matching users, then they load every token for those ids with one IN query, and finally they
 * rewind to build the result from the first user row. Every multi-step write and every relation
 * read runs inside a transaction, so the user rows and token rows it reads or changes are seen
 * together.
 */
package com.melnofen.transact.android.v2.idx.db.dao

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.melnofen.transact.android.v2.idx.db.entities.User
import com.melnofen.transact.android.v2.idx.db.entities.UserToken
import com.melnofen.transact.android.v2.idx.db.entities.UserWithTokens
import kotlin.reflect.KClass

/**
 * The only state is the database handle and two insert adapters, all set once in init and never
 * reassigned, so one instance can serve every call after construction.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class UserDao_Impl(
  __db: RoomDatabase,
) : UserDao {
  private val __db: RoomDatabase

  /**
   * Binds every User field in the column order of its INSERT OR REPLACE statement, so a row whose
   * key conflicts is overwritten instead of failing.
   */
  private val __insertAdapterOfUser: EntityInsertAdapter<User>

  /**
   * Writes UserToken rows; an id of 0 is passed through nullif and stored as NULL instead of 0.
   */
  private val __insertAdapterOfUserToken: EntityInsertAdapter<UserToken>
  init {
    this.__db = __db
    this.__insertAdapterOfUser = object : EntityInsertAdapter<User>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `User` (`name`,`familyName`,`customerId`,`customerNumber`,`email`,`idp`,`exp`,`issuerUserId`,`customerUUID`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: User) {
        statement.bindText(1, entity.name)
        statement.bindText(2, entity.familyName)
        statement.bindText(3, entity.customerId)
        statement.bindText(4, entity.customerNumber)
        statement.bindText(5, entity.email)
        statement.bindText(6, entity.idp)
        statement.bindLong(7, entity.exp)
        statement.bindText(8, entity.issuerUserId)
        // customerUUID is the only nullable User field, so it alone needs an explicit bindNull;
        // every other field is bound directly as text or long.
        val _tmpCustomerUUID: String? = entity.customerUUID
        if (_tmpCustomerUUID == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpCustomerUUID)
        }
      }
    }
    this.__insertAdapterOfUserToken = object : EntityInsertAdapter<UserToken>() {
      // nullif(?, 0) maps the bound id 0 to NULL, while any other id, such as 5, is written as
      // given and replaces a conflicting row.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `UserToken` (`id`,`customerId`,`token`,`aPIService`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: UserToken) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.customerId)
        statement.bindText(3, entity.token)
        statement.bindText(4, entity.aPIService)
      }
    }
  }

  /**
   * Runs read-only and outside a transaction because it issues a single SELECT; an empty table
   * yields an empty list rather than an error.
   */
  public override fun getAll(): List<User> {
    val _sql: String = "SELECT * FROM user"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once before the loop, and a missing column throws
        // here before any row is read.
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfFamilyName: Int = getColumnIndexOrThrow(_stmt, "familyName")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfCustomerNumber: Int = getColumnIndexOrThrow(_stmt, "customerNumber")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfIdp: Int = getColumnIndexOrThrow(_stmt, "idp")
        val _columnIndexOfExp: Int = getColumnIndexOrThrow(_stmt, "exp")
        val _columnIndexOfIssuerUserId: Int = getColumnIndexOrThrow(_stmt, "issuerUserId")
        val _columnIndexOfCustomerUUID: Int = getColumnIndexOrThrow(_stmt, "customerUUID")
        val _result: MutableList<User> = mutableListOf<User>()
        while (_stmt.step()) {
          val _item: User
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpFamilyName: String
          _tmpFamilyName = _stmt.getText(_columnIndexOfFamilyName)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpCustomerNumber: String
          _tmpCustomerNumber = _stmt.getText(_columnIndexOfCustomerNumber)
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpIdp: String
          _tmpIdp = _stmt.getText(_columnIndexOfIdp)
          val _tmpExp: Long
          _tmpExp = _stmt.getLong(_columnIndexOfExp)
          val _tmpIssuerUserId: String
          _tmpIssuerUserId = _stmt.getText(_columnIndexOfIssuerUserId)
          val _tmpCustomerUUID: String?
          if (_stmt.isNull(_columnIndexOfCustomerUUID)) {
            _tmpCustomerUUID = null
          } else {
            _tmpCustomerUUID = _stmt.getText(_columnIndexOfCustomerUUID)
          }
          _item = User(_tmpName,_tmpFamilyName,_tmpCustomerId,_tmpCustomerNumber,_tmpEmail,_tmpIdp,_tmpExp,_tmpIssuerUserId,_tmpCustomerUUID)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Inserts every given user inside one write transaction, so a failure part way leaves none of
   * them stored; an empty vararg runs the transaction with nothing to insert.
   */
  public override fun insertAll(vararg users: User) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfUser.insert(_connection, users)
    }
  }

  /**
   * Removes only User rows; token rows are cleared separately through deleteAllTokens.
   */
  public override fun deleteAll() {
    val _sql: String = "DELETE FROM user"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The id argument is matched against customerId; if no user has that customerId, the statement
   * changes nothing and no error is raised.
   */
  public override fun updateCustomerUUID(customerUUID: String, id: String) {
    val _sql: String = "UPDATE User SET customerUUID = ? WHERE customerId = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, customerUUID)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun insertOrUpdateUserToken(userToken: UserToken) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfUserToken.insert(_connection, userToken)
    }
  }

  /**
   * Read-only but transactional, because the user query and the follow-up token query must see the
   * same committed data.
   */
  public override fun getUserWithAllTokens(customerId: String): UserWithTokens {
    val _sql: String = "SELECT * FROM User WHERE customerId = ?"
    return performBlocking(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, customerId)
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfFamilyName: Int = getColumnIndexOrThrow(_stmt, "familyName")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfCustomerNumber: Int = getColumnIndexOrThrow(_stmt, "customerNumber")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfIdp: Int = getColumnIndexOrThrow(_stmt, "idp")
        val _columnIndexOfExp: Int = getColumnIndexOrThrow(_stmt, "exp")
        val _columnIndexOfIssuerUserId: Int = getColumnIndexOrThrow(_stmt, "issuerUserId")
        val _columnIndexOfCustomerUUID: Int = getColumnIndexOrThrow(_stmt, "customerUUID")
        // Maps each matched customerId to its token list; it is filled with empty lists in the
        // first pass and then populated by the relationship fetch helper.
        val _collectionUserToken: ArrayMap<String, MutableList<UserToken>> = ArrayMap<String, MutableList<UserToken>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfCustomerId)
          // containsKey keeps a duplicate customerId from replacing a list already in the map, so
          // each id is fetched and stored once.
          if (!_collectionUserToken.containsKey(_tmpKey)) {
            _collectionUserToken.put(_tmpKey, mutableListOf<UserToken>())
          }
        }
        // reset rewinds the statement so the rows can be stepped again to build the result after
        // the tokens are loaded.
        _stmt.reset()
        __fetchRelationshipUserTokenAscomBlackboardTransactAndroidV2IdxDbEntitiesUserToken(_connection, _collectionUserToken)
        val _result: UserWithTokens
        // Only the first matching row is returned; with no row the method throws through error
        // instead of returning null.
        if (_stmt.step()) {
          val _tmpUser: User
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpFamilyName: String
          _tmpFamilyName = _stmt.getText(_columnIndexOfFamilyName)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpCustomerNumber: String
          _tmpCustomerNumber = _stmt.getText(_columnIndexOfCustomerNumber)
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpIdp: String
          _tmpIdp = _stmt.getText(_columnIndexOfIdp)
          val _tmpExp: Long
          _tmpExp = _stmt.getLong(_columnIndexOfExp)
          val _tmpIssuerUserId: String
          _tmpIssuerUserId = _stmt.getText(_columnIndexOfIssuerUserId)
          val _tmpCustomerUUID: String?
          if (_stmt.isNull(_columnIndexOfCustomerUUID)) {
            _tmpCustomerUUID = null
          } else {
            _tmpCustomerUUID = _stmt.getText(_columnIndexOfCustomerUUID)
          }
          _tmpUser = User(_tmpName,_tmpFamilyName,_tmpCustomerId,_tmpCustomerNumber,_tmpEmail,_tmpIdp,_tmpExp,_tmpIssuerUserId,_tmpCustomerUUID)
          val _tmpUserTokenCollection: MutableList<UserToken>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfCustomerId)
          // getValue cannot miss here, because the first pass added an entry for every customerId
          // the statement yields; a user with no tokens gets the empty list.
          _tmpUserTokenCollection = _collectionUserToken.getValue(_tmpKey_1)
          _result = UserWithTokens(_tmpUser,_tmpUserTokenCollection)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.melnofen.transact.android.v2.idx.db.entities.UserWithTokens>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns null instead of throwing when nothing matches. The EXISTS clause only filters users;
   * the attached list still holds all of that user's tokens. For example, a user with tokens for
   * services A and B, queried for A, comes back with both tokens, while the same query for C
   * returns null.
   */
  public override fun getUserWithTokensForApiService(customerId: String, aPiServiceValue: String): UserWithTokens? {
    val _sql: String = "\n        SELECT * FROM User \n        WHERE customerId = ? \n        AND EXISTS (\n            SELECT * FROM UserToken \n            WHERE customerId = User.customerId \n            AND aPIService = ?\n        )\n    "
    return performBlocking(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, customerId)
        _argIndex = 2
        _stmt.bindText(_argIndex, aPiServiceValue)
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfFamilyName: Int = getColumnIndexOrThrow(_stmt, "familyName")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfCustomerNumber: Int = getColumnIndexOrThrow(_stmt, "customerNumber")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfIdp: Int = getColumnIndexOrThrow(_stmt, "idp")
        val _columnIndexOfExp: Int = getColumnIndexOrThrow(_stmt, "exp")
        val _columnIndexOfIssuerUserId: Int = getColumnIndexOrThrow(_stmt, "issuerUserId")
        val _columnIndexOfCustomerUUID: Int = getColumnIndexOrThrow(_stmt, "customerUUID")
        // Same two-pass key collection as getUserWithAllTokens: gather distinct customerIds,
        // rewind, load tokens, then read the first row.
        val _collectionUserToken: ArrayMap<String, MutableList<UserToken>> = ArrayMap<String, MutableList<UserToken>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfCustomerId)
          if (!_collectionUserToken.containsKey(_tmpKey)) {
            _collectionUserToken.put(_tmpKey, mutableListOf<UserToken>())
          }
        }
        _stmt.reset()
        __fetchRelationshipUserTokenAscomBlackboardTransactAndroidV2IdxDbEntitiesUserToken(_connection, _collectionUserToken)
        val _result: UserWithTokens?
        if (_stmt.step()) {
          val _tmpUser: User
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpFamilyName: String
          _tmpFamilyName = _stmt.getText(_columnIndexOfFamilyName)
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpCustomerNumber: String
          _tmpCustomerNumber = _stmt.getText(_columnIndexOfCustomerNumber)
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpIdp: String
          _tmpIdp = _stmt.getText(_columnIndexOfIdp)
          val _tmpExp: Long
          _tmpExp = _stmt.getLong(_columnIndexOfExp)
          val _tmpIssuerUserId: String
          _tmpIssuerUserId = _stmt.getText(_columnIndexOfIssuerUserId)
          val _tmpCustomerUUID: String?
          if (_stmt.isNull(_columnIndexOfCustomerUUID)) {
            _tmpCustomerUUID = null
          } else {
            _tmpCustomerUUID = _stmt.getText(_columnIndexOfCustomerUUID)
          }
          _tmpUser = User(_tmpName,_tmpFamilyName,_tmpCustomerId,_tmpCustomerNumber,_tmpEmail,_tmpIdp,_tmpExp,_tmpIssuerUserId,_tmpCustomerUUID)
          val _tmpUserTokenCollection: MutableList<UserToken>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfCustomerId)
          _tmpUserTokenCollection = _collectionUserToken.getValue(_tmpKey_1)
          _result = UserWithTokens(_tmpUser,_tmpUserTokenCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears every token for every user while leaving the User rows in place.
   */
  public override fun deleteAllTokens() {
    val _sql: String = "DELETE FROM UserToken"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllTokens(): List<UserToken> {
    val _sql: String = "SELECT * FROM UserToken"
    // Runs in a transaction even though it is a single SELECT; the id column is read as a long and
    // narrowed to the Int that UserToken holds.
    return performBlocking(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
        val _columnIndexOfAPIService: Int = getColumnIndexOrThrow(_stmt, "aPIService")
        val _result: MutableList<UserToken> = mutableListOf<UserToken>()
        while (_stmt.step()) {
          val _item: UserToken
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpToken: String
          _tmpToken = _stmt.getText(_columnIndexOfToken)
          val _tmpAPIService: String
          _tmpAPIService = _stmt.getText(_columnIndexOfAPIService)
          _item = UserToken(_tmpId,_tmpCustomerId,_tmpToken,_tmpAPIService)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the interface's default logoutAllUsers inside one write transaction; the connection is
   * ignored because the default body makes its own DAO calls.
   */
  public override fun logoutAllUsers(): Unit = performBlocking(__db, false, true) { _ ->
    super@UserDao_Impl.logoutAllUsers()
  }

  /**
   * Wraps the interface's default body in a suspending transaction, so all of its updates to users
   * and tokens commit together or are rolled back together.
   */
  public override suspend fun updateUserAndTokensCustomerId(newCustomerId: String): Unit = performInTransactionSuspending(__db) {
    super@UserDao_Impl.updateUserAndTokensCustomerId(newCustomerId)
  }

  /**
   * Fills the given lists in place with the tokens whose customerId is a key of the map; it
   * returns nothing and never adds keys.
   */
  private fun __fetchRelationshipUserTokenAscomBlackboardTransactAndroidV2IdxDbEntitiesUserToken(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<UserToken>>) {
    val _mapKeySet: Set<String> = _map.keys
    // With no keys there is nothing to match, and an empty IN () list would not be valid SQL, so
    // the lists stay as they are.
    if (_mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for one statement's bind variables: fetch in smaller batches
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipUserTokenAscomBlackboardTransactAndroidV2IdxDbEntitiesUserToken(_connection, _tmpMap)
        }
        // The split batches have already filled the shared lists, so continuing would run the
        // full-size query again.
        return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`customerId`,`token`,`aPIService` FROM `UserToken` WHERE `customerId` IN (")
    val _inputSize: Int = _mapKeySet.size
    // Adds one placeholder per key, for example three keys give IN (?,?,?), matching the binding
    // loop below.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Arguments are bound from index 1 in the key set's iteration order; this order does not
    // matter because each row is matched back by its own customerId.
    for (_item: String in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "customerId")
      // If the customerId column cannot be found, rows cannot be matched to users, so the lists
      // are left empty.
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed positions are valid because the SELECT above names the four columns explicitly in
      // this order.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfCustomerId: Int = 1
      val _columnIndexOfToken: Int = 2
      val _columnIndexOfAPIService: Int = 3
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<UserToken>? = _map[_tmpKey]
        // A row whose customerId is not a key of the map is skipped, which keeps recursive batches
        // from writing into lists they do not own.
        if (_tmpRelation != null) {
          val _item_1: UserToken
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCustomerId: String
          _tmpCustomerId = _stmt.getText(_columnIndexOfCustomerId)
          val _tmpToken: String
          _tmpToken = _stmt.getText(_columnIndexOfToken)
          val _tmpAPIService: String
          _tmpAPIService = _stmt.getText(_columnIndexOfAPIService)
          _item_1 = UserToken(_tmpId,_tmpCustomerId,_tmpToken,_tmpAPIService)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * No type converters are required, since every User and UserToken column is read and written
     * as plain text or integer values.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
