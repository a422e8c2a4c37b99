package com.melnofen.transact.android.v2.idx.db.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

// UserToken represents the access token for accessing the API.
@Entity(foreignKeys = [ForeignKey(entity = User::class,
        parentColumns = arrayOf("customerId"),
        childColumns = arrayOf("customerId"),
        onDelete = ForeignKey.CASCADE)],
        indices = [Index(value = ["customerId", "aPIService"], unique = true)])
// id is auto generated
// customerId, APIService is unique
data class UserToken(
        @PrimaryKey(autoGenerate = true) val id: Int=0,
        val customerId:String,
        val token:String,
        val aPIService :String)
