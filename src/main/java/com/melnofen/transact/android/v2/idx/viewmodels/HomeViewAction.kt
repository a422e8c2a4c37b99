/*
 * Actions for HomeViewModel; ShowHeader asks it to load and emit header data.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

sealed class HomeViewAction : IDXAction {
    data object ShowHeader : HomeViewAction()
}
