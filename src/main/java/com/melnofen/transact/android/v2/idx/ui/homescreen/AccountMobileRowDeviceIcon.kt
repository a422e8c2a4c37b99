package com.melnofen.transact.android.v2.idx.ui.homescreen

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material.icons.filled.Watch
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme

/**
 * The wallet device a provisioned credential row stands for.
 */
enum class WalletBrandName {
    SAMSUNG,
    SAMSUNG_WATCH
}

/**
 * Device icon at the start of a provisioned credential row: a phone, or a watch for the watch.
 */
@Composable
fun AccountMobileRowDeviceIcon(brandName: WalletBrandName) {
    Icon(
        imageVector = when (brandName) {
            WalletBrandName.SAMSUNG -> Icons.Default.PhoneAndroid
            WalletBrandName.SAMSUNG_WATCH -> Icons.Default.Watch
        },
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary
    )
}
