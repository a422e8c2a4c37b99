/*
 * Home screen states: Default before any load, then ShowHeaderUI with the name and hex color.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

sealed class HomeViewState :IDXState {
    data object Default: HomeViewState()
    data class ShowHeaderUI(
        val institutionName: String,
        val primaryColor: String,
    ) : HomeViewState()
}
