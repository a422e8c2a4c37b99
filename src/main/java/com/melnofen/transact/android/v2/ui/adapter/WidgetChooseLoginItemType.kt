/*
 * Lists the row kinds of the login chooser; only login rows exist.
 */
package com.melnofen.transact.android.v2.ui.adapter

enum class WidgetChooseLoginItemType {
    LOGIN_ROW,
}
