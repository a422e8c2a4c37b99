/*
 * Both actions make CredentialListViewModel fetch the list; OnRefresh also drives isRefreshing.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

sealed class CredentialListAction : IDXAction {
    data object OnRefresh : CredentialListAction()
    data object OnResume : CredentialListAction()
}
