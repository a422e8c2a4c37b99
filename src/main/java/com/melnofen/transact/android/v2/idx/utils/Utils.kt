/*
 * Converts account, stored-value, count, credential and transaction models into their UI models,
 * and maps mobile credential states and device codes to labels and theme styling. For
 * transactions, displayTimeFormatted parses postDateTime, shifts it from UTC into the device zone
 * for the time, and hands its parser to getFormattedDisplayDate for the date. Every string-to-enum
 * or currency lookup throws IllegalArgumentException on a value it does not list, so one
 * unexpected code makes the whole mapping call fail. Context unwrapping and a transport-based
 * connectivity check sit alongside these mappers.
 */
package com.melnofen.transact.android.v2.idx.utils

import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.fragment.app.FragmentActivity

import com.melnofen.transact.android.v2.idx.mc.network.CredentialResponse
import com.melnofen.transact.android.v2.idx.mc.network.MobileCredential
import com.melnofen.transact.android.v2.idx.mc.network.MobileCredentialState
import com.melnofen.transact.android.v2.idx.repository.accountdetails.Transaction
import com.melnofen.transact.android.v2.idx.repository.accounts.Account
import com.melnofen.transact.android.v2.idx.repository.accounts.Count
import com.melnofen.transact.android.v2.idx.repository.accounts.StoredValue
import com.melnofen.transact.android.v2.idx.repository.credentialsList.CardNumber
import com.melnofen.transact.android.v2.idx.repository.credentialsList.Credential
import com.melnofen.transact.android.v2.idx.ui.model.AccountStatus
import com.melnofen.transact.android.v2.idx.ui.model.AccountTypeClassification
import com.melnofen.transact.android.v2.idx.ui.model.AccountUI
import com.melnofen.transact.android.v2.idx.ui.model.CardNumberUI
import com.melnofen.transact.android.v2.idx.ui.model.CountUI
import com.melnofen.transact.android.v2.idx.ui.model.CredentialDetailUI
import com.melnofen.transact.android.v2.idx.ui.model.DebitCredit
import com.melnofen.transact.android.v2.idx.ui.model.MealPlanUI
import com.melnofen.transact.android.v2.idx.ui.model.StoredValueUI
import com.melnofen.transact.android.v2.idx.ui.model.TransactionUI
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Reads postDateTime as a UTC wall-clock value and returns the time in the device zone as "hh:mm
 * a". For example, 14:05 with the device zone two hours ahead of UTC gives 04:05 PM. The parser
 * comes back with the text so the caller can reuse it for the date.
 */
@RequiresApi(Build.VERSION_CODES.O)
private fun Transaction.displayTimeFormatted(): Pair<DateTimeFormatter, String> {
    val inputFormatter = DateTimeFormatter.ISO_DATE_TIME
    val timeFormatter = DateTimeFormatter.ofPattern("hh:mm a")

    val remote = LocalDateTime.parse(postDateTime, inputFormatter)
    // Attaching UTC here is what lets withZoneSameInstant move the clock to the device's zone;
    // without it there is no instant to convert.
    val local = remote.atZone(ZoneId.of("UTC"))
    val utcZoned = local.withZoneSameInstant(ZoneId.systemDefault())

    val displayTime = utcZoned.toLocalDateTime().format(timeFormatter)
    return inputFormatter to displayTime
}

/**
 * Parses an ISO date-time and renders it as "MMM dd, yyyy" with no zone conversion. The month
 * abbreviation follows the default locale, and malformed input throws DateTimeParseException.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun formatDateTime(dateTimeString: String): String {
    val inputFormatter = DateTimeFormatter.ISO_DATE_TIME
    val outputFormatter = DateTimeFormatter.ofPattern("MMM dd, yyyy")

    val dateTime = LocalDateTime.parse(dateTimeString, inputFormatter)
    return dateTime.format(outputFormatter)
}

/**
 * Walks the ContextWrapper chain through baseContext until it reaches a FragmentActivity. It
 * returns null when the chain ends in a context that is neither.
 */
fun Context.getActivity(): FragmentActivity? = when (this) {
    is FragmentActivity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

@Composable
fun getCredentialStatusStyledText(
    mobileCredentialState: MobileCredentialState
): TextStyle {
    // The comparison is exact and case-sensitive, so "Provisioned" or an unlisted name falls
    // through to the primary text color.
    val statusColor = when (mobileCredentialState.name) {
        "provisioned" -> TransactEAccountsAndroidTheme.colorScheme.inComingAmountColor
        "suspended" -> TransactEAccountsAndroidTheme.colorScheme.error
        else -> TransactEAccountsAndroidTheme.colorScheme.textColorPrimary
    }
    return TransactEAccountsAndroidTheme.typography.labelLarge.copy(
        color = statusColor
    )
}

fun getDeviceType(credentialResponse: CredentialResponse): String {
    // Only the first credential is considered, and an empty list yields an empty string.
    val mobileCredential = credentialResponse.mobileCredentials.getOrNull(0)

    val rawDeviceType = mobileCredential?.deviceType.orEmpty()

    // Numeric codes get fixed labels, and any other value is capitalized as sent, so "tablet"
    // becomes "Tablet".
    return when (rawDeviceType) {
        "1" -> "Phone"
        "2" -> "Watch"
        else -> rawDeviceType.replaceFirstChar { it.uppercase() }
    }
}

/**
 * Unlike getDeviceType, this accepts the lowercase words as well as the codes and maps everything
 * else, including "Phone", to "Unknown".
 */
fun getDeviceTypeForDisplay(mobileCredential: MobileCredential): String {
    return when (mobileCredential.deviceType) {
        "1", "phone" -> "Phone"
        "2", "watch" -> "Watch"
        else -> "Unknown"
    }
}

/**
 * Parses postDateTime again with the parser from displayTimeFormatted and formats the result as
 * "MMM dd, yyyy".
 */
@RequiresApi(Build.VERSION_CODES.O)
private fun Transaction.getFormattedDisplayDate(inputFormatter: DateTimeFormatter): String {
    val outputFormatter = DateTimeFormatter.ofPattern("MMM dd, yyyy")
    val remote = LocalDateTime.parse(postDateTime, inputFormatter)
    val displayDate = remote.format(outputFormatter)
    return displayDate
}

@Composable
fun getOrbColour(credentialResponse: CredentialResponse): Color {
    // A missing credential or state becomes an empty string, which takes the outgoing-amount
    // color.
    val credentialStatus = credentialResponse.mobileCredentials.getOrNull(0)?.mobileCredentialState?.name.orEmpty()
    return when (credentialStatus) {
        "provisioned" -> TransactEAccountsAndroidTheme.colorScheme.inComingAmountColor
        else -> TransactEAccountsAndroidTheme.colorScheme.outGoingAmountColor
    }
}

@RequiresApi(Build.VERSION_CODES.O)
fun Account.toAccountUI(): AccountUI {

    // Only these three classification strings are accepted, and anything else throws before any UI
    // model is built.
    val accountTypeClassification = when (accountTypeClassification) {
        "STORED_VALUE" -> AccountTypeClassification.STORE_VALUE
        "COUNT" -> AccountTypeClassification.COUNT
        "UPCOMING" -> AccountTypeClassification.UPCOMING
        else -> throw IllegalArgumentException("invalid account type ID: $accountTypeId")
    }

    // Maps the status string exactly, and an unlisted status throws.
    val status = when (status) {
        "EXPIRED" -> AccountStatus.EXPIRED
        "OPEN" -> AccountStatus.OPEN
        "ACTIVE" -> AccountStatus.ACTIVE
        "UPCOMING" -> AccountStatus.UPCOMING
        else -> throw IllegalArgumentException("invalid account status: $status")
    }

    // The label is "Individual" only when a stored value exists with type "IND", and it is an
    // empty string otherwise.
    val accountHolderType = if (storedValue?.type == "IND") "Individual" else ""
    // This can throw for a non-USD stored value, and that aborts the account conversion.
    val storedValueUI = storedValue?.toStoreValueUI()
    val countUI = count?.toCountUI()

    return AccountUI(
        id = id,
        accountType = accountTypeClassification,
        accountStatus = status,
        displayName = displayName,
        depositAllowed = depositAllowed,
        accountTypeLabel = accountHolderType,
        storedValue = storedValueUI,
        count = countUI
    )
}

@RequiresApi(Build.VERSION_CODES.O)
fun CardNumber.toCardNumberUI(): CardNumberUI = CardNumberUI(
    id = id,
    displayValue = displayValue
)

/**
 * Appends a unit to the balance, so a balance of 5 becomes "5 Meals".
 */
@RequiresApi(Build.VERSION_CODES.O)
fun Count.toCountUI(): CountUI = CountUI(
    balance = "$balance Meals",
    startDateTime = startDateTime,
    endDateTime = endDateTime,
    cashEquivalenceAvailable = cashEquivalenceAvailable,
    currencyCode = currencyCode,
    mealPlanId = mealPlanId,
    mealPlanName = mealPlanName
)

@RequiresApi(Build.VERSION_CODES.O)
fun Credential.toCredentialUI(): CredentialDetailUI {

    return CredentialDetailUI(
        id = id,
        name = name,
        type = type,
        icon = CredentialIcon.from(icon),
        cardholderLostFlag = cardholderLostFlag,
        overallStatus = overallStatus,
        activationDateTime = activationDateTime,
        expirationDateTime = expirationDateTime,
        lastActiveDateTime = lastActiveDateTime,
        priority = priority,
        setCardHolderStateLost = setCardHolderStateLost,
        setCardHolderStateFound = setCardHolderStateFound,
        cardNumbers = cardNumbers.map { it.toCardNumberUI() }
    )
}

@RequiresApi(Build.VERSION_CODES.O)
fun Transaction.toMealPlanUI(): MealPlanUI {
    // A value other than DEBIT or CREDIT throws, just as in toTransactionUI.
    val debitCredit = when (debitCredit) {
        "DEBIT" -> DebitCredit.DEBIT
        "CREDIT" -> DebitCredit.CREDIT
        else -> throw IllegalArgumentException("invalid debitCredit : $debitCredit")
    }

    val (inputFormatter, shortDisplayTime) = displayTimeFormatted()
    val displayDate = getFormattedDisplayDate(inputFormatter)
    // Joins the local time with the credential type when one is present, for example "04:05 PM -
    // Card", and shows only the time when it is null.
    val displayShortTitle = shortDisplayTime
        .let { displayTime ->
            credentialTypeName?.let { "$displayTime - $credentialTypeName" } ?: displayTime
        }
    return MealPlanUI(
        mealPlanBalance = countBalance.toString(),
        amount = "$count Meals",
        credentialTypeName = credentialTypeName,
        debitCredit = debitCredit,
        description = description,
        date = displayDate,
        time = displayShortTitle,
        postDateTime = postDateTime
    )
}

@RequiresApi(Build.VERSION_CODES.O)
fun StoredValue.toStoreValueUI(): StoredValueUI {
    // USD is the only supported currency, and any other code throws.
    val currencyCodeSymbol = when (currencyCode) {
        "USD" -> "$"
        else -> throw IllegalArgumentException("invalid currencyCode : $currencyCode")
    }

    return StoredValueUI(
        type = type,
        currencyCode = currencyCodeSymbol,
        balance = "$currencyCodeSymbol$balance",
        creditLimitAmount = "$currencyCodeSymbol$creditLimitAmount"
    )
}

@RequiresApi(Build.VERSION_CODES.O)
fun Transaction.toTransactionUI(): TransactionUI {
    val debitCredit = when (debitCredit) {
        "DEBIT" -> DebitCredit.DEBIT
        "CREDIT" -> DebitCredit.CREDIT
        else -> throw IllegalArgumentException("invalid debitCredit : $debitCredit")
    }

    // Time and date are derived the same way as in toMealPlanUI.
    val (inputFormatter, shortDisplayTime) = displayTimeFormatted()
    val displayDate = getFormattedDisplayDate(inputFormatter)
    val displayShortTitle = shortDisplayTime
        .let { displayTime ->
            credentialTypeName?.let { "$displayTime - $credentialTypeName" } ?: displayTime
        }

    // Yields the symbol for the amount, and a non-USD transaction throws here.
    val currencyCodeSymbol = when (currencyCode) {
        "USD" -> "$"
        else -> throw IllegalArgumentException("invalid currencyCode : $currencyCode")
    }

    val displayValue = "$currencyCodeSymbol$amount"

    // This repeats the same lookup for the balance, so it throws under exactly the same condition.
    val currencyCodeSymbolCredit = when (currencyCode) {
        "USD" -> "$"
        else -> throw IllegalArgumentException("invalid currencyCode : $currencyCode")
    }
    val creditAccountBalance = "$currencyCodeSymbolCredit$accountBalance"

    return TransactionUI(
        accountBalance = creditAccountBalance,
        amount = displayValue,
        credentialTypeName = credentialTypeName,
        currencyCode = currencyCode,
        debitCredit = debitCredit,
        description = description,
        date = displayDate,
        time = displayShortTitle,
        postDateTime = postDateTime
    )
}

fun getDisplayCredentialStatus(mobileCredentialState: MobileCredentialState?): String {
    // A null state is shown as "Unknown".
    if (mobileCredentialState == null) return "Unknown"

    // "provisioned" is shown to users as "Authorized", and unlisted names become "Unknown".
    return when (mobileCredentialState.name) {
        "provisioned" -> "Authorized"
        "suspended" -> "Suspended"
        else -> "Unknown"
    }

}

object Utils {
    /**
     * True when the active network is Wi-Fi, cellular or ethernet.
     */
    fun hasInternetConnection(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, or no capabilities for it, the check reports false straight
        // away.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // Only the transport type is checked, so other transports such as Bluetooth report false.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }
}
