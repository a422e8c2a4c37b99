package com.melnofen.transact.android.v2.di.qualifier

import javax.inject.Qualifier

/**
 * Injectable OAuthTokenManager instance
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class WidgetOauthTokenManager
