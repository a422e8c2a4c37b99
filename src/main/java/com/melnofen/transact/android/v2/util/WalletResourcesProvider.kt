/*
 * Looks up a wallet provider's stored button image for the theme currently shown and turns it into
 * a Bitmap. Each public method resolves the theme to "light" or "dark", scans the DAO's provider
 * list for an oemId matching walletId ignoring case, and hands the stored content string to
 * bitmapHelper. Any missing step yields null.
 */
package com.melnofen.transact.android.v2.util

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import com.melnofen.transact.android.v2.dataControl.db.WalletProvidersDao
import com.melnofen.transact.android.v2.dataControl.manager.AppThemeManager
import javax.inject.Inject

class WalletResourcesProvider @Inject constructor(
    private val context: Context,
    private val dao: WalletProvidersDao,
    private val appThemeManager: AppThemeManager,
    private val bitmapHelper: BitmapHelper
){

    fun getAddToWalletButtonImageForTheCurrentTheme(walletId: String): Bitmap? {
        val theme = getCurrentTheme()

        val encodedStringFromDatabase = getEncodedStringFromDatabase(walletId, theme) ?: return null
        return bitmapHelper.getBitmapOfEncodedString(encodedStringFromDatabase)
    }

    fun getViewInWalletButtonImageForTheCurrentTheme(walletId: String): Bitmap? {
        val theme = getCurrentTheme()

        val encodedString = getViewInWalletEncodedStringFromDatabase(walletId, theme) ?: return null
        return bitmapHelper.getBitmapOfEncodedString(encodedString)
    }

    private fun getEncodedStringFromDatabase(
        walletId: String,
        currentTheme: String
    ): String? {
        // The first case-insensitive oemId match wins. Only primary add-to-wallet resources are
        // kept, and the first with a matching theme is used, so a non-primary resource for the
        // theme still gives null.
        return dao.getWalletProviders().firstOrNull {
            walletId.equals(it.oemId, true)
        }?.addToWalletButtonResources?.filter {
            it.isPrimary
        }?.firstOrNull {
            currentTheme.equals(it.theme, true)
        }?.content
    }

    private fun getViewInWalletEncodedStringFromDatabase(
        walletId: String,
        currentTheme: String
    ): String? {
        // The view-in-wallet resource is not chosen by theme, so currentTheme goes unused here.
        return dao.getWalletProviders().firstOrNull {
            walletId.equals(it.oemId, true)
        }?.viewInWalletResource?.content
    }

    private fun getCurrentTheme() =
        when (appThemeManager.userNightModeSetting) {
            AppThemeManager.AppThemePreference.LIGHT -> "light"
            // With FOLLOW_OS, the night bits of the current configuration decide; an undefined
            // night mode falls back to "light".
            AppThemeManager.AppThemePreference.FOLLOW_OS -> {
                val currentNightMode =
                    context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                when (currentNightMode) {
                    Configuration.UI_MODE_NIGHT_NO -> "light"
                    Configuration.UI_MODE_NIGHT_YES -> "dark"
                    else -> {
                        "light"
                    }
                }
            }
            AppThemeManager.AppThemePreference.DARK -> "dark"
        }

}
