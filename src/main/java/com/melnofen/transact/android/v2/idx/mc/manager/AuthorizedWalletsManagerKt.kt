/*
 * Converts the network wallet-provider types into their database counterparts, field by field, so
 * the manager can store a response as cached rows. The JvmName fixes the class name that Java
 * callers see.
 */
@file:JvmName("AuthorizedWalletsManagerKt")

package com.melnofen.transact.android.v2.idx.mc.manager

import com.melnofen.transact.android.v2.idx.db.walletproviders.ButtonResourceIDX
import com.melnofen.transact.android.v2.idx.db.walletproviders.ContentResourceIDX
import com.melnofen.transact.android.v2.idx.db.walletproviders.WalletApplicationIDX
import com.melnofen.transact.android.v2.idx.db.walletproviders.WalletDeviceIDX
import com.melnofen.transact.android.v2.idx.db.walletproviders.WalletProviderIDX
import com.melnofen.transact.android.v2.idx.mc.network.ButtonResource
import com.melnofen.transact.android.v2.idx.mc.network.ContentResource
import com.melnofen.transact.android.v2.idx.mc.network.WalletDevice
import com.melnofen.transact.android.v2.idx.mc.network.WalletOemProvider

/**
 * Copies all six fields unchanged, with no defaults or validation applied.
 */
fun ButtonResource.toButtonResourceIDX(): ButtonResourceIDX =
    ButtonResourceIDX(
        theme = theme,
        isPrimary = isPrimary,
        isCondensed = isCondensed,
        contentId = contentId,
        contentType = contentType,
        content = content
    )

fun ContentResource.toContentResourceIDX(): ContentResourceIDX =
    ContentResourceIDX(
        contentId = contentId,
        contentType = contentType,
        content = content
    )

/**
 * A null walletApplication stays null. Otherwise its package name, name and install URI are copied
 * into a new WalletApplicationIDX.
 */
fun WalletDevice.toWalletDeviceIDX(): WalletDeviceIDX =
    WalletDeviceIDX(
        deviceType = deviceType,
        oemDeviceType = oemDeviceType,
        isAllowed = isAllowed,
        walletApplication = walletApplication?.let { walletApplicationDTO ->
            WalletApplicationIDX(
                walletPackageName = walletApplicationDTO.walletPackageName,
                walletName = walletApplicationDTO.walletName,
                walletInstallUri = walletApplicationDTO.walletInstallUri
            )
        }
    )

/**
 * Devices and button resources are mapped one to one in list order. A provider with two devices
 * and one button therefore becomes a row holding two WalletDeviceIDX and one ButtonResourceIDX. A
 * null viewInWalletTextResource stays null.
 */
fun WalletOemProvider.toWalletProviderIDX(): WalletProviderIDX =
    WalletProviderIDX(
        oemId = oemId,
        oemType = oemType,
        devices = devices.map { walletDeviceDTO ->
            walletDeviceDTO.toWalletDeviceIDX()
        },
        addToWalletButtonResources = addToWalletButtonResources.map { buttonResourceDTO ->
            buttonResourceDTO.toButtonResourceIDX()
        },
        viewInWalletTextResource = viewInWalletTextResource?.toContentResourceIDX()
    )
