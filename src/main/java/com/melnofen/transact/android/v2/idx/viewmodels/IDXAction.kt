/*
 * Marker interface implemented by view model action types such as HomeViewAction.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

interface IDXAction
