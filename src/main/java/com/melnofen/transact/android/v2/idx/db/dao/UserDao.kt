/*
 * Defines Room access to the User and UserToken tables, plus two transactional helpers built from
 * those calls. One helper clears all tokens and users. The other moves the first stored user and
 * every token to a new customerId by deleting and reinserting them.
 */
package com.melnofen.transact.android.v2.idx.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.melnofen.transact.android.v2.idx.db.entities.User
import com.melnofen.transact.android.v2.idx.db.entities.UserToken
import com.melnofen.transact.android.v2.idx.db.entities.UserWithTokens

@Dao
interface UserDao {
    @Query("SELECT * FROM user")
    fun getAll(): List<User>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg users: User)

    @Query("DELETE FROM user")
    fun deleteAll()

    @Query("UPDATE User SET customerUUID = :customerUUID WHERE customerId = :id")
    fun updateCustomerUUID(customerUUID: String, id: String)

    @Transaction
    @Query("SELECT * FROM UserToken")
    fun getAllTokens(): List<UserToken>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateUserToken(userToken: UserToken)

    @Query("DELETE FROM UserToken")
    fun deleteAllTokens()

    @Transaction
    @Query("SELECT * FROM User WHERE customerId = :customerId")
    fun getUserWithAllTokens(customerId: String): UserWithTokens

    @Transaction
    @Query("""
        SELECT * FROM User 
        WHERE customerId = :customerId 
        AND EXISTS (
            SELECT * FROM UserToken 
            WHERE customerId = User.customerId 
            AND aPIService = :aPiServiceValue
        )
    """)
    /**
     * Returns null when the user has no UserToken whose aPIService equals the given value. The
     * EXISTS clause only decides whether the user row comes back.
     */
    fun getUserWithTokensForApiService(
        customerId: String,
        aPiServiceValue: String
    ): UserWithTokens?

    @Transaction
    fun logoutAllUsers() {
        // Both deletes run in one transaction, so a failure leaves tokens and users as they were.
        deleteAllTokens()
        deleteAll()
    }

    @Transaction
    suspend fun updateUserAndTokensCustomerId(newCustomerId: String) {
        // Fetch the first user and all tokens
        val user = getAll().firstOrNull()
        val tokens = getAllTokens()

        // Update user and tokens with the new customerId
        val updatedUser = user?.copy(customerId = newCustomerId)
        val updatedTokens = tokens.map { it.copy(customerId = newCustomerId) }

        // Delete existing tokens and user
        deleteAllTokens()
        deleteAll()

        // Re-insert updated user and tokens
        updatedUser?.let { updateUser -> insertAll(updateUser) }
        updatedTokens.forEach { userToken -> insertOrUpdateUserToken(userToken) }
    }
}
