/*
 * Checks the add-payment-method form's rules by building an AddPaymentForm that is valid except
 * for the fields each test overrides, then reading the errors the validator returns. The errors
 * helper turns any result other than Invalid into an empty list, so an empty list means the form
 * passed. Expiry strings are computed from the current month, so the cases hold whenever the tests
 * run.
 */
package com.melnofen.transact.android.v2.data

import com.melnofen.transact.android.v2.dataControl.manager.AddPaymentMethodValidator
import com.melnofen.transact.android.v2.dataControl.manager.ValidationResult
import com.melnofen.transact.android.v2.processor.AddPaymentForm
import com.melnofen.transact.android.v2.processor.AddPaymentForm.SaveCardOption
import com.melnofen.transact.android.v2.processor.AddPaymentMethodState
import com.melnofen.transact.android.v2.processor.AddPaymentMethodState.InputError
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

/** The add-payment-method form's rules, through the validator the add-card screen's processor uses. */
@RunWith(RobolectricTestRunner::class)
class AddPaymentMethodValidatorTest {

    /**
     * Built once per test instance from the Robolectric application's resources, so the validator
     * runs against the app's real resources.
     */
    private val validator = AddPaymentMethodValidator(RuntimeEnvironment.getApplication().resources)

    /** "MM/YY" of the month [monthsAhead] from now. */
    private fun expiry(monthsAhead: Int): String {
        // Adding months rolls the year over, so expiry(12) is the same month one year later and
        // expiry(-1) can land in the previous year.
        val date = Calendar.getInstance().apply { add(Calendar.MONTH, monthsAhead) }
        // Calendar.MONTH is zero-based, hence the +1. The year is cut to its last two digits and
        // both parts are zero-padded: month index 0 becomes 01, and a year whose last two digits
        // are 7 becomes 07.
        return "%02d/%02d".format(date.get(Calendar.MONTH) + 1, date.get(Calendar.YEAR) % 100)
    }

    private fun errors(
        card: String = "4111 1111 1111 1111", name: String = "Jane Doe", expiration: String = expiry(0),
        securityCode: String = "123", address: String = "1 Main St", zip: String = "55401",
        save: SaveCardOption = SaveCardOption.On(false, "Travel card"),
    ): List<AddPaymentMethodState> {
        // The listOf("Home Card") argument holds the nicknames the validator treats as taken, as
        // the " home CARD " case shows.
        val form = AddPaymentForm(card, name, expiration, securityCode, address, zip, save, listOf("Home Card"), false, false, "")
        // A result that is not Invalid yields an empty list, so a valid form reads as having no
        // errors.
        return (validator.validateForm(form) as? ValidationResult.Invalid)?.errors.orEmpty()
    }

    @Test
    fun cardNumberNeedsItsBrandsLengthAndALuhnCheckDigit() {
        // Spaced and unspaced Visa numbers, a MasterCard number and a 15-digit AmEx number all
        // pass, so spaces in the input are accepted.
        for (valid in listOf("4111 1111 1111 1111", "4012888888881881", "5555555555554444", "378282246310005")) {
            assertEquals(valid, emptyList<AddPaymentMethodState>(), errors(card = valid))
        }
        // Visa one digit short, AmEx one digit long, and a wrong check digit for Visa and MasterCard.
        for (invalid in listOf("411111111111111", "3782822463100055", "4111111111111112", "5555555555554445")) {
            // 4111111111111112 differs from the passing 4111 1111 1111 1111 only in its last
            // digit, so the check digit alone fails it. Each case yields exactly one card error.
            assertEquals(invalid, listOf(InputError.ShowCardInputError), errors(card = invalid))
        }
    }

    @Test
    fun expiryRunsThroughItsMonth() {
        // The current month's MMYY form without a slash is accepted.
        assertEquals(emptyList<AddPaymentMethodState>(), errors(expiration = expiry(0).replace("/", "")))
        assertEquals(emptyList<AddPaymentMethodState>(), errors(expiration = expiry(12)))
        // The previous month, a year ago, month 00, month 13 and the short "1/2" each yield
        // exactly one expiration error.
        for (invalid in listOf(expiry(-1), expiry(-12), "00/${expiry(12).takeLast(2)}", "13/${expiry(12).takeLast(2)}", "1/2")) {
            assertEquals(invalid, listOf(InputError.ShowExpirationInputError), errors(expiration = invalid))
        }
    }

    @Test
    fun everyOtherFieldIsCheckedAndAllErrorsComeBackTogether() {
        // These are the upper bounds that pass: a four-digit security code and a 16-character zip.
        // The check after the next one shows that 5 digits and 17 characters fail.
        assertEquals(emptyList<AddPaymentMethodState>(), errors(securityCode = "1234", zip = "1234567890123456"))
        // The order of the list is part of the contract: zip, address, security code, then name,
        // which is the reverse of the constructor's field order. Zip and address made only of
        // whitespace count as errors.
        assertEquals(
            listOf(InputError.ShowZipCodeInputError, InputError.ShowAddressInputError, InputError.ShowSecurityCodeInputError,
                InputError.ShowNameInputError),
            errors(zip = "   ", address = " ", securityCode = "12", name = "")
        )
        assertEquals(listOf(InputError.ShowZipCodeInputError, InputError.ShowSecurityCodeInputError),
            errors(zip = "12345678901234567", securityCode = "12345"))

        // Nicknames: taken ones match ignoring case and spaces; forbidden characters are named.
        assertEquals(listOf(InputError.ShowNicknameTakenError), errors(save = SaveCardOption.On(true, " home CARD ")))
        assertEquals(listOf(InputError.ShowNicknameInvalidError("Nicknames cannot contain ;")),
            errors(save = SaveCardOption.On(true, "Card;1")))
        assertEquals(listOf(InputError.ShowNicknameInvalidError("Nicknames cannot contain '")),
            errors(save = SaveCardOption.On(true, "Dad's")))
        assertEquals(emptyList<AddPaymentMethodState>(), errors(save = SaveCardOption.Off))
    }
}
