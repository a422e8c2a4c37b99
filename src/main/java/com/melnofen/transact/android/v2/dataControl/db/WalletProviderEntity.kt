/*
 * Room table row describing one wallet provider, keyed by oemId, so a second insert with the same
 * oemId replaces the row under the DAO's REPLACE strategy.
 */
package com.melnofen.transact.android.v2.dataControl.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melnofen.transact.android.v2.dataControl.network.api.AddToWalletButtonResources
import com.melnofen.transact.android.v2.dataControl.network.api.DeviceInfo
import com.melnofen.transact.android.v2.dataControl.network.api.ViewInWalletResource

@Entity
data class WalletProviderEntity(
    @PrimaryKey val oemId: String,
    val oemType: String,
    val devices: List<DeviceInfo>,
    val addToWalletButtonResources: List<AddToWalletButtonResources>,
    val viewInWalletResource: ViewInWalletResource?
)
