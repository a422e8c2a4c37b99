package com.melnofen.transact.android.v2.processor

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.ui.adapter.LowBalanceConfigurationItem
import com.melnofen.transact.android.v2.util.LowBalanceAlertValidator

@VisibleForTesting
fun LowBalanceConfigurationItem.AlertInput.validateAndTransform(
    validator: LowBalanceAlertValidator,
    resources: Resources
): List<LowBalanceConfigurationItem.AlertInput> {
    // Read-only rows and empty text are returned unchanged, as a one-item list.
    return if (isEditable && text.isNotEmpty()) {
        if (validator.isValidInput(this)) {
            val displayText = when (type) {
                LowBalanceConfigurationItem.AlertInput.Type.EMAIL -> text
                LowBalanceConfigurationItem.AlertInput.Type.PHONE -> formatPhoneNumber(text)
            }

            // A valid entry becomes a locked row, followed by a new blank editable row of the same
            // type.
            listOf(
                copy(isEditable = false, value = displayText, text = displayText, errorString = null),
                LowBalanceConfigurationItem.AlertInput(
                    type = type,
                    isEditable = true,
                    value = "",
                    text = ""
                )
            )
        } else {
            val errorText = when (type) {
                LowBalanceConfigurationItem.AlertInput.Type.EMAIL -> resources.getString(R.string.invalid_email)
                LowBalanceConfigurationItem.AlertInput.Type.PHONE -> resources.getString(R.string.invalid_phone)
            }

            // Setting errorString also keeps saveEnabled false in ShowItems.
            val textWithError = "$text, $errorText"
            listOf(copy(
                text = textWithError,
                errorString = errorText
            ))
        }
    } else {
        listOf(this)
    }
}

/**
 * Inserts dashes before the last 4 and last 7 characters, so "5551234567" gives "555-123-4567".
 * Needs at least 10 characters, or substring throws.
 */
private fun formatPhoneNumber(text: String): String {
    val first = text.substring(0, text.length - 4)
    val second = text.substring(text.length - 4, text.length)
    val third = "$first-$second"

    val firstNext = third.substring(0, third.length - 8)
    val secondNext = third.substring(third.length - 8, third.length)
    val thirdNext = "$firstNext-$secondNext"

    // With exactly 10 characters firstLast is empty; extra leading characters stay with no dash,
    // e.g. "15551234567" gives "1555-123-4567".
    val firstLast = thirdNext.substring(0, thirdNext.length - 12)
    val secondLast = thirdNext.substring(thirdNext.length - 12, thirdNext.length)
    return "$firstLast$secondLast"
}
