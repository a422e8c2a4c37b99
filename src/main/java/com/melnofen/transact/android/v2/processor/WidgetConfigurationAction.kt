/*
 * Lists the user actions a widget configuration screen emits, as a sealed set so handlers can
 * match them exhaustively. Most of them carry the widget id they concern, and the account-related
 * ones also carry the login portal.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo
import com.melnofen.transact.android.v2.ui.adapter.WidgetChooseAccountAdapterItem
import com.melnofen.transact.android.v2.ui.adapter.WidgetChooseLoginAdapterItem

sealed class WidgetConfigurationAction {
    data class ChooseLoginRowTap(
        val tappedItem: WidgetChooseLoginAdapterItem,
        val widgetId: Int,
    ) : WidgetConfigurationAction()

    /**
     * Actions with no data are single object instances, so every occurrence compares equal.
     */
    object ViewOnScreen : WidgetConfigurationAction()

    /**
     * Carries the displayed list along with the tapped row, so a result can be derived from the
     * rows exactly as shown at tap time.
     */
    data class ChooseAccountRowTap(
        val tappedItem: WidgetChooseAccountAdapterItem,
        val currentItems: List<WidgetChooseAccountAdapterItem>,
        val widgetId: Int,
        val portalInfo: ILoginPortalInfo,
    ) : WidgetConfigurationAction()

    data class RetryTap(
        val portal: ILoginPortalInfo,
        val widgetId: Int,
    ) : WidgetConfigurationAction()

    /**
     * Save likewise receives the items as currently displayed rather than reading them from
     * elsewhere.
     */
    data class SaveTap(
        val portalInfo: ILoginPortalInfo,
        val widgetId: Int,
        val currentItems: List<WidgetChooseAccountAdapterItem>,
    ) : WidgetConfigurationAction()

    object CancelTap : WidgetConfigurationAction()
}
