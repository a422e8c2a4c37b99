/*
 * Theme used when no preference is stored, or when a stored value matches no entry.
 */
package com.melnofen.transact.android.v2.dataControl.manager

val DEFAULT_APP_THEME = AppThemeManager.AppThemePreference.FOLLOW_OS
