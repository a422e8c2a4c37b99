/*
 * A closed set of inline error cases for a password form, so a when over it can be exhaustive.
 */
package com.melnofen.transact.android.v2.ui.fragment

sealed class InlineErrorBinding {
    /**
     * Holds one validity flag per field, so several invalid or empty inputs can be reported in one
     * value.
     */
    data class MissingInput(
        val isCurrentPasswordValid: Boolean,
        val isNewPasswordValid: Boolean,
        val isRepeatPasswordValid: Boolean
    ) : InlineErrorBinding()
    object OldPasswordIncorrect : InlineErrorBinding()
    object NewPasswordTooShort : InlineErrorBinding()
    object NewPasswordUsed : InlineErrorBinding()
    object NewPasswordsDoNotMatch : InlineErrorBinding()
}
