package com.melnofen.transact.android.v2.idx.ui.addMoney

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.melnofen.transact.android.v2.idx.R

/**
 * Back arrow drawn inside the toolbar's navigation button.
 */
@Composable
fun NavigationBackIconUI() {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(R.string.back_navigation)
    )
}

/**
 * Navigation button of the add money toolbar; a tap leaves the flow through onCancel.
 */
@Composable
fun AccountTopUpNavigationIcon(onCancel: () -> Unit) {
    IconButton(onClick = onCancel) {
        NavigationBackIconUI()
    }
}
