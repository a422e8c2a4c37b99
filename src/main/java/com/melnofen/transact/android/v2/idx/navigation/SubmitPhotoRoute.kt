/*
 * Serializable singleton route that carries no arguments of its own.
 */
package com.melnofen.transact.android.v2.idx.navigation

import kotlinx.serialization.Serializable

@Serializable
object SubmitPhotoRoute
