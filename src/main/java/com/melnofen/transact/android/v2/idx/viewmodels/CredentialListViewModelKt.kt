/*
 * Timing constant: milliseconds the refresh indicator stays on after a list fetch.
 */
@file:JvmName("CredentialListViewModelKt")

package com.melnofen.transact.android.v2.idx.viewmodels

const val PULL_TO_REFRESH_DELAY = 1000L
