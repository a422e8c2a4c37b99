/*
 * Lists the only view type that the account chooser adapter creates.
 */
package com.melnofen.transact.android.v2.ui

enum class ChooseAccountAdapterTypes {
    ACCOUNT
}
