/*
 * Lists the row kinds of the account chooser; only account rows exist.
 */
package com.melnofen.transact.android.v2.ui.adapter

enum class WidgetChooseAccountItemType {
    ACCOUNT_ROW
}
