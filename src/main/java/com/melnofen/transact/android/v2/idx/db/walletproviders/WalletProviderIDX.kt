/*
 * Room table row for one wallet provider, keyed by oemId, whose list and nested resource fields
 * need type converters to be stored.
 */
package com.melnofen.transact.android.v2.idx.db.walletproviders

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

@Serializable
@Entity
data class WalletProviderIDX(
    @PrimaryKey
    val oemId: String,
    val oemType: String,
    val devices: List<WalletDeviceIDX>,
    val addToWalletButtonResources: List<ButtonResourceIDX>,
    val viewInWalletTextResource: ContentResourceIDX?,
)
