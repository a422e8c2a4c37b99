/*
 * Supplies preview states for the header: Default, which draws nothing, and a ShowHeaderUI with a
 * name and a hex color.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.melnofen.transact.android.v2.idx.viewmodels.HomeViewState

import kotlin.sequences.Sequence

class HomeScreenHeaderViewStateProvider : PreviewParameterProvider<HomeViewState> {

    override val values: Sequence<HomeViewState> = sequenceOf(
        HomeViewState.Default,
        HomeViewState.ShowHeaderUI(
            "Test Institution",
            "#0000FF"
        )
    )
}
