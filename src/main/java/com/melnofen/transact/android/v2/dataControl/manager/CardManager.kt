/*
 * Wraps the card and payment-method network calls for the logged-in user and turns some responses
 * into domain types. Card listing, lost-card updates and payment-method deletion pass straight
 * through to CardApi. getPaymentMethods turns the server's fee type into one Fee shared by every
 * saved method. Deposits branch on the payment method: a saved method needs one request, while a
 * new card runs a three-step chain in which each step starts only after the previous one succeeds.
 * Both paths emit a DepositResult.
 */
package com.melnofen.transact.android.v2.dataControl.manager

import android.content.res.Resources

import com.melnofen.transact.android.v2.dataControl.network.api.CardApi
import com.melnofen.transact.android.v2.dataControl.network.api.CardJsonApi
import com.melnofen.transact.android.v2.model.domain.AddMoneyPaymentMethod
import com.melnofen.transact.android.v2.model.domain.Fee
import com.melnofen.transact.android.v2.model.domain.SavedPaymentMethod
import com.melnofen.transact.android.v2.model.domain.SavedPaymentMethodResponse
import com.melnofen.transact.android.v2.model.network.Account
import com.melnofen.transact.android.v2.model.network.AccountId
import com.melnofen.transact.android.v2.model.network.Card
import com.melnofen.transact.android.v2.model.network.CardList
import com.melnofen.transact.android.v2.model.network.CompletedDeposit
import com.melnofen.transact.android.v2.model.network.DepositAccountBody
import com.melnofen.transact.android.v2.model.network.DepositBody
import com.melnofen.transact.android.v2.model.network.DepositRequestBody
import com.melnofen.transact.android.v2.model.network.FinishDepositRequestBody
import com.melnofen.transact.android.v2.model.network.SavedPaymentMethodId
import com.melnofen.transact.android.v2.model.network.StartNewPaymentDepositBody
import com.melnofen.transact.android.v2.model.network.WindcaveTransactionRequestBody
import com.melnofen.transact.android.v2.processor.AddPaymentForm
import com.melnofen.transact.android.v2.processor.DepositSummary

import io.reactivex.rxjava3.core.Single

import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext
import java.text.DecimalFormat

import javax.inject.Inject

import okhttp3.ResponseBody

/**
 * Manager to support making network API calls related to getting, modifying, or adding cards and
 * payment methods for the currently logged in user.
 */
class CardManager @Inject constructor(
    internal val cardApi: CardApi,
    internal val jsonApi: CardJsonApi,
    internal val res: Resources
) {

    /**
     * Gets cards information for the given user.
     *
     * @returns A Single that emits the user's card information
     */
    fun getCards(): Single<CardList> {
        return cardApi.cards()
    }

    fun updateCard(cardNumber: String, markAsLost: Boolean): Single<ResponseBody> {
        // The Card body carries the lost flag and card number, with its third field passed as
        // null.
        return cardApi.updateCard(Card(markAsLost, cardNumber, null))
    }

    /**
     * Gets the user's saved payment methods
     */
    fun getPaymentMethods(): Single<SavedPaymentMethodResponse> {
        return cardApi.savedPaymentMethods()
            .map {
                // The fee is chosen once per response from feeTypeName, and any name other than
                // the two constants gives Fee.None. For example, "Fixed Price" with fixedPrice 1.5
                // gives Fee.FixedPrice(1.5). BigDecimal.valueOf uses the double's shortest string
                // form, so the value stays 1.5 rather than a long binary expansion.
                val fee = when (it.feeTypeName) {
                    FEE_TYPE_FIXED_PRICE -> Fee.FixedPrice(BigDecimal.valueOf(it.fixedPrice))
                    FEE_TYPE_PERCENTAGE -> Fee.Percentage(BigDecimal.valueOf(it.transactionPercentage))
                    else -> Fee.None
                }

                // The same fee object is attached to every saved method and also to the response
                // itself.
                SavedPaymentMethodResponse(
                    savedPayments = it.list.map {
                        SavedPaymentMethod(
                            name = it.name,
                            id = it.id,
                            fee = fee,
                            maskedDigits = it.displayDigits(),
                            type = SavedPaymentMethod.Type.fromServerString(it.type),
                            isDefault = it.isDefaultPayment()
                        )
                    },
                    fee = fee
                )
            }
    }

    /**
     * Deletes a saved payment method for the given reference id
     *
     * @param referenceId the id of the saved payment to delete
     */
    fun deletePaymentMethod(referenceId: String): Single<ResponseBody> {
        return cardApi.deletePaymentMethod(referenceId)
    }

    /**
     * Submits the deposit for processing.
     *
     * @param depositSummary the deposit amount, fee and target account
     * @param paymentMethod the method the user selected to pay with
     */
    fun submitDeposit(depositSummary: DepositSummary, paymentMethod: AddMoneyPaymentMethod): Single<DepositResult> {
        // Amounts arrive as BigInteger minor units and are scaled by the account's currencyScale
        // without rounding before conversion. For example, 1250 at scale 2 becomes 12.50, which is
        // 12.5 as a Double.
        val formattedAmount = BigDecimal(depositSummary.amount, depositSummary.targetAccount.currencyScale, MathContext.UNLIMITED).toDouble()
        val formattedFee = BigDecimal(depositSummary.fee, depositSummary.targetAccount.currencyScale, MathContext.UNLIMITED).toDouble()
        val accountId = depositSummary.targetAccount.id

        // This when has no else branch, so it compiles only because Saved and New cover every
        // AddMoneyPaymentMethod.
        return when (paymentMethod) {
            is AddMoneyPaymentMethod.Saved -> {
                // The saved path takes the converted Doubles. The new-card path takes the raw
                // BigIntegers because it must add amount and fee exactly before formatting.
                submitDepositExistingPayment(accountId, paymentMethod.method.id, formattedAmount, formattedFee)
            }
            is AddMoneyPaymentMethod.New -> submitDepositNewPayment(depositSummary.targetAccount, paymentMethod, depositSummary.amount, depositSummary.fee)
        }
    }

    private fun submitDepositNewPayment(targetAccount: Account, paymentInfo: AddMoneyPaymentMethod.New, depositAmount: BigInteger, depositFee: BigInteger): Single<DepositResult> {
        // The same scaling as in submitDeposit is used. These Doubles go into the start request,
        // while the exact BigIntegers are kept for the card-processor total.
        val formattedAmount = BigDecimal(depositAmount, targetAccount.currencyScale, MathContext.UNLIMITED).toDouble()
        val formattedFee = BigDecimal(depositFee, targetAccount.currencyScale, MathContext.UNLIMITED).toDouble()

        val accountId = targetAccount.id

        // First, the deposit is started on the JSON API, which returns the processor URL,
        // credentials and both transaction ids. Next, the card details are posted to that URL. The
        // amount posted is amount plus fee summed before scaling and formatted as "0.00": 1250 +
        // 50 at scale 2 gives "13.00". Spaces are stripped from the card number and slashes from
        // the expiration. Only a success value of "1" leads to the finish call. The resulting
        // balance is reported against targetAccount.id.
        return jsonApi.startNewPaymentDeposit(
            StartNewPaymentDepositBody(
                DepositBody(
                    amount = formattedAmount,
                    feeAmount = formattedFee,
                    account = DepositAccountBody(accountId)
                )
            )
        ).flatMap { result ->
            cardApi.startWindcaveTransaction(
                result.result.apiUrl,
                WindcaveTransactionRequestBody(
                    amount = DecimalFormat("0.00").format(BigDecimal(depositAmount.add(depositFee), targetAccount.currencyScale, MathContext.UNLIMITED)),
                    postCode = paymentInfo.form.zipCodeInput,
                    address = paymentInfo.form.addressInput,
                    cardHolderName = paymentInfo.form.nameInput,
                    cardNumber = paymentInfo.form.creditCardInput.replace(" ", ""),
                    securityCode = paymentInfo.form.securityCodeInput,
                    expiration = paymentInfo.form.expirationInput.replace("/", ""),
                    postPassword = result.result.password,
                    postUsername = result.result.username,
                    txnId = result.result.externalTransactionId,
                    inputCurrency = targetAccount.currencyCode
                )
            ).flatMap { paymentResult ->
                if (paymentResult.success == "1") {
                    // makeDefaultIndicator is "T" only when saving is on and saveAsDefaultChecked is set; in
                    // every other case it is "F".
                    jsonApi.finishNewPaymentDeposit(
                        FinishDepositRequestBody(
                            CompletedDeposit(
                                internalTransactionId = result.result.internalTransactionId,
                                makeDefaultIndicator = (paymentInfo.form.savedCardOption is AddPaymentForm.SaveCardOption.On && paymentInfo.form.savedCardOption.saveAsDefaultChecked).let { if (it) "T" else "F" },
                                externalTransactionId = result.result.externalTransactionId,
                                paymentMethodName = paymentInfo.getNickname(res),
                                responseText = paymentResult.responseText,
                                responseCode = paymentResult.responseCode
                            )
                        )
                    ).map { DepositResult.Success(targetAccount.id, it.result.balance) }
                } else {
                    // Any success value other than "1" skips the finish call and emits
                    // PaymentAuthorizationError. Network failures in any step still surface as
                    // errors of the returned Single.
                    Single.just(DepositResult.PaymentAuthorizationError)
                }
            }
        }
    }

    /**
     * Saved methods need one request carrying the account id, payment method id, amount and fee.
     * The Success result takes both its account id and its balance from the server's response, not
     * from the arguments.
     */
    private fun submitDepositExistingPayment(accountId: String, paymentMethodId: String, formattedAmount: Double, formattedFee: Double): Single<DepositResult> {
        return cardApi.submitDeposit(
            DepositRequestBody(
                AccountId(accountId),
                SavedPaymentMethodId(paymentMethodId),
                formattedAmount,
                formattedFee
            )
        ).map { DepositResult.Success(it.accountId, it.balance) }
    }

}
