/*
 * Draws the institution header at the top of the home screen from a HomeViewState, and draws
 * nothing for Default. For ShowHeaderUI, HomeScreenHeader parses the state's hex primary color,
 * then passes the name, color and styles to InstitutionHeader. InstitutionHeader reads the
 * caller's ScrollState inside its graphics layer. As the content scrolls, this moves the header up
 * at half speed and fades it out over 250 dp. The ScrollState passed in should be the one driving
 * the scrolled content, or the header will not follow it.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import android.content.res.Configuration
import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.idx.ui.theme.LocalAppColorScheme
import com.melnofen.transact.android.v2.idx.viewmodels.HomeViewState

import timber.log.Timber

@Composable
fun HomeScreenHeader(modifier: Modifier, scroll: ScrollState, state: HomeViewState) {
    // Default emits no UI, so the header takes no space until ShowHeaderUI arrives.
    when (state) {

        is HomeViewState.Default -> {
            // do nothing
        }

        is HomeViewState.ShowHeaderUI -> {

            // In light theme the header background takes the institution's primary color
            var secondaryColor = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary
            // The parsed color is written into the object provided by LocalAppColorScheme, so
            // anything else reading that object sees the new secondary icon color.
            val appColorScheme = LocalAppColorScheme.current
            try {
                // parseColor throws IllegalArgumentException for strings it cannot read. The catch
                // only logs, so the previous color stays in place.
                appColorScheme.iconColorSecondary = Color(AndroidColor.parseColor(state.primaryColor))
            } catch (e: IllegalArgumentException) {
                Timber.d(e.message)
            }
            // If parsing fails here, the background falls back to the theme's backgroundSecondary.
            // In dark theme, the theme color is always used.
            if (!isSystemInDarkTheme()) {
                try {
                    secondaryColor = Color(AndroidColor.parseColor(state.primaryColor))
                } catch (e: IllegalArgumentException) {
                    Timber.d(e.message)
                }
            }

            val institutionName = state.institutionName
            // The height is converted from dp to pixels, matching the pixel units of
            // ScrollState.value used for the fade.
            val headerHeightPx = with(LocalDensity.current) { 250.dp.toPx() }

            InstitutionHeader(
                modifier = modifier,
                institutionName = institutionName,
                userName = "",
                primaryColor = secondaryColor,
                scroll = scroll,
                headerHeightPx = headerHeightPx,
                textColor = Color.White,
                institutionNameTextStyle = TransactEAccountsAndroidTheme.typography.titleLarge.copy(
                    fontWeight = FontWeight.Bold
                ),
                userNameTextStyle = TransactEAccountsAndroidTheme.typography.titleNormal
            )
        }
    }
}

/**
 * Renders one light-mode preview for each state from HomeScreenHeaderViewStateProvider, including
 * the empty Default one.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Composable
fun HomeScreenHeaderLight(
    @PreviewParameter(
        HomeScreenHeaderViewStateProvider::class
    ) state: HomeViewState
) {
    TransactEAccountsAndroidTheme {
        val scroll: ScrollState = rememberScrollState()
        HomeScreenHeader(
            modifier = Modifier.fillMaxWidth(),
            scroll = scroll,
            state = state
        )
    }
}

/**
 * The defaults let this be used without HomeScreenHeader's parsing. HomeScreenHeader always passes
 * an empty userName.
 */
@Composable
fun InstitutionHeader(
    modifier: Modifier = Modifier,
    institutionName: String,
    userName: String,
    primaryColor: Color = Color.Black,
    scroll: ScrollState = rememberScrollState(),
    headerHeightPx: Float = with(LocalDensity.current) { 250.dp.toPx() },
    textColor: Color = Color.White,
    institutionNameTextStyle: TextStyle = MaterialTheme.typography.headlineMedium,
    userNameTextStyle: TextStyle = MaterialTheme.typography.headlineSmall
) {
    Column(
        modifier = modifier
            .graphicsLayer {
                // The header moves up by half the scroll distance, so a scroll of 100 px shifts it
                // by 50 px.
                translationY = -scroll.value.toFloat() / 2f // Parallax effect
                // Alpha is 1 minus scroll divided by the header height. With a 500 px height, a
                // scroll of 250 gives 0.5, and a scroll of 500 gives 0.
                alpha = (-1f / headerHeightPx) * scroll.value + 1
            }
            .background(primaryColor),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Long institution names stop at two lines and end with an ellipsis.
        Text(
            text = institutionName,
            color = textColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = institutionNameTextStyle
        )
        Text(
            text = userName,
            color = textColor,
            style = userNameTextStyle
        )
    }
}
