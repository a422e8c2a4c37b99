/*
 * Receives the position of an option the user picks from a list.
 */
package com.melnofen.transact.android.v2.ui.view

interface TransactOptionsPickerDialogItemSelected {
    fun onItemSelected(index: Int)
}
