/*
 * Lays out a settings card's two slots in one row that fills the card: leftSection at the start
 * edge and rightSection at the end edge.
 */
package com.melnofen.transact.android.v2.idx.ui.settingsscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Content of a settings card: leftSection at the start, rightSection at the end, both centred
 * vertically.
 */
@Composable
fun TCAbstractCardProvider(
    leftSection: @Composable () -> Unit,
    rightSection: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // SpaceBetween puts all free width between the two slots, and the 16 dp horizontal padding
    // keeps both off the card's edges.
    Row(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        leftSection()
        rightSection()
    }
}
