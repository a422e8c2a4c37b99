/*
 * Validates the fields of the add-payment form and builds a default card nickname. Each validateX
 * method checks one input and returns a list that is empty when the input passes, or holds that
 * field's error otherwise. validateForm runs every check and joins the lists into one
 * ValidationResult. generateNickname reuses the card-number check before formatting a nickname.
 * Resources supplies the localized nickname error text and the nickname format.
 */
package com.melnofen.transact.android.v2.dataControl.manager

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.model.domain.SavedPaymentMethod
import com.melnofen.transact.android.v2.processor.AddPaymentForm
import com.melnofen.transact.android.v2.processor.AddPaymentMethodState
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class AddPaymentMethodValidator @Inject constructor(
    val res: Resources
) {

    // substrings a nickname may not contain
    private val bannedNicknameStrings = listOf("--", "/*", "*/", ";", "xp_", "'")

    fun validateForm(form: AddPaymentForm): ValidationResult {
        // All checks run; none stops the others. The Invalid list holds the errors in this order,
        // from the save option first to the card number last.
        val errors =
            validateSaveOption(form.savedCardOption, form.takenNicknames) +
                    validateZip(form.zipCodeInput) +
                    validateAddress(form.addressInput) +
                    validateExpiration(form.expirationInput) +
                    validateSecurityCode(form.securityCodeInput) +
                    validateName(form.nameInput) +
                    validateCreditCard(form.creditCardInput, form.cardType)
        return if (errors.isEmpty()) ValidationResult.Valid
        else ValidationResult.Invalid(errors)
    }

    @VisibleForTesting
    fun validateCreditCard(rawInput: String, type: SavedPaymentMethod.Type): List<AddPaymentMethodState.InputError.ShowCardInputError> {
        // Removing spaces lets grouped input such as "4111 1111 1111 1111" count as 16 characters.
        val input = rawInput.replace(" ", "")
        // && binds tighter than ||, so AM_EXPRESS needs exactly 15 characters and every other type
        // needs exactly 16.
        if (type == SavedPaymentMethod.Type.AM_EXPRESS && input.length != AMEX_CARD_LENGTH ||
            type != SavedPaymentMethod.Type.AM_EXPRESS && input.length != GENERIC_CARD_LENGTH
        ) {
            return listOf(AddPaymentMethodState.InputError.ShowCardInputError)
        }
        // The last digit is the check digit and is left out of the sum below.
        val checksum = Character.getNumericValue(input.last())
        // Reversing puts the digit next to the check digit at index 0, and that digit and every
        // second one after it is doubled. For example, 4 becomes 8, and 7 becomes 14 and then 5.
        val checkedDigits = input
            .dropLast(1)
            .reversed()
            .mapIndexed { index, c ->
                val digit = Character.getNumericValue(c)
                val isOdd = index % 2 == 0 // this is even because index is 0-indexed, but digits when read are 1-indexed
                val multiplier = if (isOdd) 2 else 1
                val computed = digit * multiplier
                // a doubled digit above 9 is reduced to the sum of its digits
                if (computed > 9) {
                    computed - 9
                } else {
                    computed
                }
            }
        val sumOfDigits = checkedDigits.sum()
        // (sum * 9) % 10 equals (10 - sum % 10) % 10. For a sum of 67 this gives 603 % 10 = 3, so
        // the check digit must be 3.
        val sumToCheck = (sumOfDigits * 9) % 10 // take last digit in theory
        val isValid = sumToCheck == checksum
        return if (isValid) emptyList() else listOf(AddPaymentMethodState.InputError.ShowCardInputError)
    }

    @VisibleForTesting
    fun validateName(rawInput: String): List<AddPaymentMethodState.InputError.ShowNameInputError> {
        // Input made only of whitespace counts as empty.
        return if (rawInput.trim().isEmpty()) listOf(AddPaymentMethodState.InputError.ShowNameInputError)
        else emptyList()
    }

    @VisibleForTesting
    fun validateAddress(rawInput: String): List<AddPaymentMethodState.InputError.ShowAddressInputError> {
        return if (rawInput.trim().isEmpty()) listOf(AddPaymentMethodState.InputError.ShowAddressInputError)
        else emptyList()
    }

    @VisibleForTesting
    fun validateSecurityCode(rawInput: String): List<AddPaymentMethodState.InputError.ShowSecurityCodeInputError> {
        // Only the untrimmed length is checked, so any 3 or 4 characters pass.
        return if(rawInput.length in 3..4) emptyList()
        else listOf(AddPaymentMethodState.InputError.ShowSecurityCodeInputError)
    }

    @VisibleForTesting
    fun validateSaveOption(rawInput: AddPaymentForm.SaveCardOption, takenNicknames: List<String>): List<AddPaymentMethodState.InputError> {
        // When saving is off, the nickname is not checked at all.
        if (rawInput == AddPaymentForm.SaveCardOption.Off) {
            return emptyList()
        }
        // Any option other than Off or On throws instead of returning an error.
        val nickname = (rawInput as? AddPaymentForm.SaveCardOption.On)?.nicknameInput
            ?: throw NoWhenBranchMatchedException()
        // Taken nicknames are lowercased below too, so the comparison ignores case.
        val nicknameLowerCase: String = nickname.lowercase(Locale.getDefault()).trim()

        // The taken check runs first, so a taken nickname that also holds a banned substring
        // reports only that it is taken.
        if (takenNicknames.any { it.lowercase(Locale.getDefault()) == nicknameLowerCase }) {
            return listOf(AddPaymentMethodState.InputError.ShowNicknameTakenError)
        }
        // The substrings are tried in list order, and the first match ends the loop with one error
        // whose message names that substring.
        bannedNicknameStrings.forEach { stringNickname ->
            if (nicknameLowerCase.contains(stringNickname)) {
                val errorString = res.getString(
                    R.string.error_nickname_characters,
                    stringNickname
                )
                val error = AddPaymentMethodState.InputError.ShowNicknameInvalidError(errorString)
                return listOf(error)
            }
        }
        return emptyList()
    }

    @VisibleForTesting
    fun validateExpiration(rawInput: String): List<AddPaymentMethodState.InputError.ShowExpirationInputError> {
        // "08/27" becomes "0827". Any other length after the slashes are removed fails.
        val input = rawInput.replace("/", "")
        if (input.length != 4) return listOf(AddPaymentMethodState.InputError.ShowExpirationInputError)
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH) + 1 // 0-indexed
        // Both parts go through toInt, so they must be digits. Non-digit text throws here rather
        // than returning an error.
        val month = input.substring(0, 2).toInt()
        // current year rounded down to the thousand + the two-digit year from the input
        val expirationYear = (year / 1000) * 1000 +  input.takeLast(2).toInt()
        if (month < 1 || month > 12) return listOf(AddPaymentMethodState.InputError.ShowExpirationInputError)
        // A later year always passes. In the current year, the card passes through its whole
        // expiry month. An earlier year fails.
        if (expirationYear > year) return emptyList()
        return if (expirationYear == year) {
            if (month < currentMonth) listOf(AddPaymentMethodState.InputError.ShowExpirationInputError)
            else emptyList()
        } else listOf(AddPaymentMethodState.InputError.ShowExpirationInputError)
    }

    @VisibleForTesting
    fun validateZip(rawInput: String): List<AddPaymentMethodState.InputError.ShowZipCodeInputError> {
        // Any characters pass, as long as the trimmed length is 1 to 16.
        return if(rawInput.trim().length in 1..16) emptyList()
        else listOf(AddPaymentMethodState.InputError.ShowZipCodeInputError)
    }

    /**
     * A nickname is produced only for a number that passes the card check. It uses the last four
     * digits of the number.
     */
    fun generateNickname(form: AddPaymentForm): GeneratedNickname {
        val creditCardError = validateCreditCard(
            rawInput = form.creditCardInput,
            type = form.cardType
        )
        // The format gets the card type's display string and the last four characters after spaces
        // are removed.
        return if (creditCardError.isEmpty()) {
            GeneratedNickname.Valid(res.getString(R.string.payment_nickname_format,
                res.getString(form.cardType.stringId),
                form.creditCardInput.replace(" ", "").takeLast(4)
            ))
        } else GeneratedNickname.Invalid
    }
}
