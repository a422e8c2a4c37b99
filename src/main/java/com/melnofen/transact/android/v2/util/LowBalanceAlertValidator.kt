/*
 * Checks low-balance alert contact input by choosing a pattern from the input's type, email or
 * phone, and matching the whole text against it.
 */
package com.melnofen.transact.android.v2.util

import com.melnofen.transact.android.v2.ui.adapter.LowBalanceConfigurationItem
import javax.inject.Inject

class LowBalanceAlertValidator @Inject constructor() {

    fun isValidInput(inputItem: LowBalanceConfigurationItem.AlertInput): Boolean {
        val regex = when (inputItem.type) {
            LowBalanceConfigurationItem.AlertInput.Type.EMAIL -> "[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}"
            LowBalanceConfigurationItem.AlertInput.Type.PHONE -> "[0-9]{10,15}"
        }
        return Regex(regex).matches(inputItem.text)
    }
}
