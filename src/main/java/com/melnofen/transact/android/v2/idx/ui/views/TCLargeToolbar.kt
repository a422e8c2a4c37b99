/*
 * Renders a Material 3 large top app bar with a bold title and a back arrow, colored from the app
 * theme, and previews it in night and day modes. The caller owns the scroll behavior, which ties
 * the bar's collapsing to a scrolling container through nested scroll. The theme wrapper must
 * enclose the bar, because the title style and all colors are read from
 * TransactEAccountsAndroidTheme.
 */
package com.melnofen.transact.android.v2.idx.ui.views

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme

/**
 * The title is marked as a heading so screen readers can jump to it. The same backgroundSecondary
 * color is used for both the scrolled and unscrolled container, so the bar keeps one color while
 * content scrolls beneath it.
 */
@ExperimentalMaterial3Api
@Composable
fun TCLargeToolbar(
    modifier: Modifier = Modifier,
    topAppBarScrollBehavior: TopAppBarScrollBehavior,
    title: String,
    onBackClick: () -> Unit
) {
    // No actions slot is passed, so the Color.Unspecified action icon color is never drawn here.
    LargeTopAppBar(
        modifier = modifier,
        title = {
            Text(
                modifier = Modifier.semantics { heading() },
                text = title,
                style = TransactEAccountsAndroidTheme.typography.titleLarge.copy(
                    fontWeight = FontWeight.Bold
                )
            )
        },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                // The back label comes from a string resource, so accessibility services read it
                // in the device language.
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = stringResource(R.string.toolbar_navigation_back)
                )
            }
        },
        colors = TopAppBarColors(
            containerColor = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary,
            actionIconContentColor = Color.Unspecified,
            titleContentColor = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
            scrolledContainerColor = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary,
            navigationIconContentColor = TransactEAccountsAndroidTheme.colorScheme.navIconColor
        ),
        scrollBehavior = topAppBarScrollBehavior
    )
}

/**
 * Uses the same night-mode setup as TCLargeToolbarDarkPreview.
 */
@ExperimentalMaterial3Api
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
fun TCLargeToolbarPreview() {
    TransactEAccountsAndroidTheme {
        // No list scrolls in a preview, so the bar is shown fully expanded.
        TCLargeToolbar(
            topAppBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(),
            title = "Toolbar Title",
            onBackClick = {}
        )
    }
}

/**
 * Shows the bar with the day-mode theme colors.
 */
@ExperimentalMaterial3Api
@Preview(uiMode = UI_MODE_NIGHT_NO)
@Composable
fun TCLargeToolbarLightPreview() {
    TransactEAccountsAndroidTheme {
        TCLargeToolbar(
            topAppBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(),
            title = "Toolbar Title",
            onBackClick = {}
        )
    }
}

/**
 * Shows the bar with the night-mode theme colors.
 */
@ExperimentalMaterial3Api
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
fun TCLargeToolbarDarkPreview() {
    TransactEAccountsAndroidTheme {
        TCLargeToolbar(
            topAppBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(),
            title = "Toolbar Title",
            onBackClick = {}
        )
    }
}
