package com.melnofen.transact.android.v2.idx.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

// User represents each user in the database.
@Entity
data class User(
        val name: String,
        val familyName: String,
        @PrimaryKey val customerId: String,
        val customerNumber: String = "",
        val email: String,
        val idp: String,
        val exp: Long,
        val issuerUserId: String,
        val customerUUID: String? = null,
)
