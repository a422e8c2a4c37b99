/*
 * Selects which PaymentSpinner variant is drawn: title only, or title plus message.
 */
package com.melnofen.transact.android.v2.idx.ui.addMoney

enum class SpinnerType {
    WITH_TITLE,
    WITH_TITLE_AND_MESSAGE,
}
