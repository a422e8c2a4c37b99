/*
 * Lists the launch outcomes the launcher can emit. The three objects carry no data, while the data
 * classes carry the institution, account or portal that the next screen needs.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.model.domain.WidgetAccount
import com.melnofen.transact.android.v2.model.network.Institution
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo

sealed class LauncherState {
    object ShowLogin : LauncherState()
    object ShowError : LauncherState()
    object ShowProgress : LauncherState()
    data class ShowLoginWithInstitution(val institution: Institution, val environmentKey: String) : LauncherState()
    data class ShowLoginWithAccountToShow(val account: WidgetAccount) : LauncherState()
    data class ShowAccountScreen(val environmentKey: String, val portal: ILoginPortalInfo, val account: WidgetAccount) : LauncherState()
}
