package com.melnofen.transact.android.v2.dataControl.manager

import kotlinx.serialization.Serializable

/**
 * Configuration of a widget and the accounts it shows
 */
@Serializable
data class WidgetConfiguration(
    val widgetId: Int,
    val identityServiceId: String,
    val portalId: String,
    val lastUpdatedMillis: Long,
    val firstAccount: WidgetAccountId,
    val secondAccount: WidgetAccountId?
)
