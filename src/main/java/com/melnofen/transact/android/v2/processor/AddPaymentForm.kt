/*
 * Holds one snapshot of the add-payment form's raw text inputs and save-card choices as an
 * immutable Parcelable value, so it can travel in a Bundle or Intent. Only constructor properties
 * are parcelled, so the card brand is derived again from the card number whenever an instance is
 * built or restored.
 */
package com.melnofen.transact.android.v2.processor

import android.os.Parcelable

import com.melnofen.transact.android.v2.model.domain.SavedPaymentMethod

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddPaymentForm(val creditCardInput: String,
                          val nameInput: String,
                          val expirationInput: String,
                          val securityCodeInput: String,
                          val addressInput: String,
                          val zipCodeInput: String,
                          val savedCardOption: SaveCardOption,
                          val takenNicknames: List<String>,
                          val hasUserEditedNickname: Boolean,
                          val addPaymentSetAsDefaultState: Boolean,
                          val addPaymentNickname: String) : Parcelable {

    /**
     * On carries the default checkbox and nickname that only apply when saving; Off carries
     * nothing.
     */
    sealed class SaveCardOption : Parcelable {
        @Parcelize
        data class On(val saveAsDefaultChecked: Boolean, val nicknameInput: String) : SaveCardOption()
        @Parcelize
        object Off : SaveCardOption()
    }

    // Card brand inferred from the leading digits of the card number
    val cardType: SavedPaymentMethod.Type = when {
        creditCardInput.startsWith("34") || creditCardInput.startsWith("37") -> SavedPaymentMethod.Type.AM_EXPRESS
        // Only prefixes 51 through 55 count, so "5011" falls through to UNKNOWN.
        creditCardInput.startsWith("51") ||
        creditCardInput.startsWith("52") ||
        creditCardInput.startsWith("53") ||
        creditCardInput.startsWith("54") ||
        creditCardInput.startsWith("55") -> SavedPaymentMethod.Type.MASTER_CARD
        // Any number starting with 4, such as "4111", becomes VISA; an empty input matches no
        // branch and gives UNKNOWN.
        creditCardInput.startsWith("4") -> SavedPaymentMethod.Type.VISA
        else -> SavedPaymentMethod.Type.UNKNOWN
    }

}
