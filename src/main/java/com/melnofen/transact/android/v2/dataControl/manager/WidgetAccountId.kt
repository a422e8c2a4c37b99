/*
 * A sealed widget account identifier that kotlinx.serialization tags as "Account" or "BoardPlan",
 * with both variants carrying a string id.
 */
package com.melnofen.transact.android.v2.dataControl.manager

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class WidgetAccountId {

    abstract val id: String

    @Serializable
    @SerialName("Account")
    data class Account(override val id: String) : WidgetAccountId()

    @Serializable
    @SerialName("BoardPlan")
    data class BoardPlan(override val id: String) : WidgetAccountId()

}
