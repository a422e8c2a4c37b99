package com.melnofen.transact.android.v2.idx.db.entities

import androidx.room.Embedded
import androidx.room.Relation

// UserWithTokens represents a user together with its API tokens.

data class UserWithTokens(@Embedded val user: User, @Relation(parentColumn = "customerId", entityColumn = "customerId") val tokens: List<UserToken>)
