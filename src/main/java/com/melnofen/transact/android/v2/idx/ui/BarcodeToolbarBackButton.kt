package com.melnofen.transact.android.v2.idx.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// Back button of the barcode toolbar; the click handler is remembered per onBackPressed.
@Composable
fun BarcodeToolbarBackButton(onBackPressed: () -> Unit, content: @Composable () -> Unit) {
    // remember is keyed on onBackPressed, so the handler is rebuilt only when that lambda changes.
    IconButton(
        onClick = remember(onBackPressed) { BarcodeToolbarBackClick(onBackPressed) },
        content = content
    )
}
