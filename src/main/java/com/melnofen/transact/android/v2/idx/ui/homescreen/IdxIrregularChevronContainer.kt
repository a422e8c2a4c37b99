package com.melnofen.transact.android.v2.idx.ui.homescreen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/**
 * A header row that can be expanded to show more. content draws the header and gets whether the
 * container is expanded and the toggle to call (for example from a chevron); a tap elsewhere on
 * the header runs onClick. While expanded, condition is shown below the header.
 */
@Composable
fun IdxIrregularChevronContainer(
    content: @Composable (expanded: Boolean, onClick: () -> Unit) -> Unit,
    onClick: () -> Unit,
    condition: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    var expanded by remember { mutableStateOf(false) }
    Column(modifier = modifier) {
        Box(modifier = Modifier.clickable { onClick() }) {
            content(expanded) { expanded = !expanded }
        }
        AnimatedVisibility(visible = expanded) {
            condition()
        }
    }
}
