package com.melnofen.transact.android.v2.idx.navigation

import kotlinx.serialization.Serializable

/**
 * Navigation route for the Submit ID Photo Verify Email screen.
 */
@Serializable
data object SubmitIdPhotoVerifyEmailRoute
