/*
 * Defines every state a widget configuration screen can be put in: an accounts error with its
 * retry action, an account or login list, and the ShowEmpty, ShowLoginRequired, ShowProgress,
 * Finish and Cancel singletons. Being sealed, a `when` over it must cover each case.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo
import com.melnofen.transact.android.v2.ui.adapter.WidgetChooseAccountAdapterItem
import com.melnofen.transact.android.v2.ui.adapter.WidgetChooseLoginAdapterItem

sealed class WidgetConfigurationState {
    data class ShowAccountsError(val retryTap: WidgetConfigurationAction.RetryTap) : WidgetConfigurationState()
    /**
     * saveTap is nullable, so an account list can be shown with no save action attached.
     */
    data class ShowAccountList(val items: List<WidgetChooseAccountAdapterItem>, val portalInfo: ILoginPortalInfo, val saveTap: WidgetConfigurationAction.SaveTap?) : WidgetConfigurationState()
    data class ShowLoginList(val items: List<WidgetChooseLoginAdapterItem>) : WidgetConfigurationState()
    object ShowEmpty : WidgetConfigurationState()
    object ShowLoginRequired : WidgetConfigurationState()
    object ShowProgress : WidgetConfigurationState()
    object Finish : WidgetConfigurationState()
    object Cancel : WidgetConfigurationState()

}
