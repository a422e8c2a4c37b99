/*
 * Turns card-management screen actions into CardManagementState values pushed onto stateStream,
 * both loading the card list and switching a card between active and inactive through CardManager.
 * handleAction dispatches each action. Loading emits Progress and then either ShowCards or
 * ShowLoadCardsError. A card tap must pass the in-progress and institution-feature checks before
 * updateCard runs; updateCard marks the card PROGRESS, then shows it in the opposite state on
 * success, or restores the list and offers a retry on failure. Network work is composed with the
 * io-to-main schedulers, and every subscription is added to the CompositeDisposable handed to
 * BaseProcessor.
 */
package com.melnofen.transact.android.v2.processor

import android.content.res.Resources

import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.analytics.AnalyticsManager
import com.melnofen.transact.android.v2.analytics.DialogEventParams
import com.melnofen.transact.android.v2.dataControl.manager.CardManager
import com.melnofen.transact.android.v2.dataControl.network.asBBException
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers
import com.melnofen.transact.android.v2.model.network.Card
import com.melnofen.transact.android.v2.model.network.CardList
import com.melnofen.transact.android.v2.model.roomCompatible.IInstitutionFeatures
import com.melnofen.transact.android.v2.navigation.ExpiredTokenMonitor
import com.melnofen.transact.android.v2.navigation.signOutIfExpired
import com.melnofen.transact.android.v2.ui.adapter.CardAdapterItem
import com.melnofen.transact.android.v2.ui.adapter.CardAdapterItem.CardState
import com.melnofen.transact.android.v2.util.replace

import androidx.annotation.VisibleForTesting

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import javax.inject.Inject

import timber.log.Timber

class CardManagementProcessor @Inject constructor(
    private val cardManager: CardManager,
    private val institutionFeatures: IInstitutionFeatures,
    private val res: Resources,
    private val expiredTokenMonitor: ExpiredTokenMonitor,
    analytics: AnalyticsManager,
    subscriptions: CompositeDisposable,
    rxSchedulers: RxSchedulers
) : BaseProcessor<CardManagementState, CardManagementAction>(analytics, rxSchedulers, subscriptions) {

    /**
     * UpdateCardErrorDismissed emits nothing, because the failure path has already put the
     * unchanged list back on screen before showing the error.
     */
    override fun handleAction(action: CardManagementAction) {
        when (action) {
            CardManagementAction.ViewOnScreen -> handleViewOnScreen()
            is CardManagementAction.CardTap -> handleCardTap(action)
            is CardManagementAction.RetryLoadCardsTap -> handleRetryLoadCardsTap()
            is CardManagementAction.LoadCardsErrorDismissed -> handleLoadCardsErrorDismissed()
            is CardManagementAction.RetryUpdateCardTap -> handleRetryUpdateCardTap(action)
            is CardManagementAction.UpdateCardErrorDismissed -> Unit
        }
    }

    private fun handleViewOnScreen() {
        requestCardList()
    }

    /**
     * Retrying reruns the same load path, so the screen goes back to Progress before the new
     * result or error arrives.
     */
    private fun handleRetryLoadCardsTap() {
        requestCardList()
    }

    /**
     * A dismissed load error leaves the screen through NavigateBack rather than showing an empty
     * list.
     */
    private fun handleLoadCardsErrorDismissed() {
        stateStream.accept(CardManagementState.NavigateBack)
    }

    /**
     * The retry carries the original CardTap with the list as it was before the failed attempt, so
     * the progress and feature checks run again before updating.
     */
    private fun handleRetryUpdateCardTap(action: CardManagementAction.RetryUpdateCardTap) {
        // Retry card update
        handleCardTap(action.originalTap)
    }

    private fun handleCardTap(action: CardManagementAction.CardTap) {

        val tappedCard = action.item
        val currentItems = action.currentList

        // If there's another card item in mode PROGRESS then another card is being updated so discard this tap
        for (item in currentItems) {
            // Only one update may run at a time: a tap is dropped with no state emitted while any
            // item is PROGRESS, and an empty list passes this check.
            if (item.state == CardState.PROGRESS) return
        }

        // Deactivating an ACTIVE card is gated on supportsLostCard(); for example, an ACTIVE card
        // with the flag false produces the not-supported dialog and no CardManager call.
        if (tappedCard.state == CardState.ACTIVE && !institutionFeatures.supportsLostCard()) {
            val featureNotSupportedTitle = res.getString(R.string.lost_card_not_supported)
            val featureNotSupportedMessage = res.getString(R.string.card_manager_not_supported_message)
            return stateStream.accept(
                CardManagementState.ShowFeatureNotSupportedError(
                    featureNotSupportedTitle,
                    featureNotSupportedMessage
                )
            )
        }

        // INACTIVE cards are gated on supportsFoundCard() in the same way, using the found-card
        // title with the shared message.
        if (tappedCard.state == CardState.INACTIVE && !institutionFeatures.supportsFoundCard()) {
            val featureNotSupportedTitle = res.getString(R.string.found_card_not_supported)
            val featureNotSupportedMessage = res.getString(R.string.card_manager_not_supported_message)
            return stateStream.accept(
                CardManagementState.ShowFeatureNotSupportedError(
                    featureNotSupportedTitle,
                    featureNotSupportedMessage
                )
            )
        }

        updateCard(tappedCard, action.currentList)
    }

    /**
     * Emits the PROGRESS list synchronously, so later taps are rejected by handleCardTap until a
     * result list replaces it.
     */
    private fun updateCard(tappedCard: CardAdapterItem, currentItems: List<CardAdapterItem>) {
        // Show the tapped card as being updated
        stateStream.accept(
            CardManagementState.ShowCards(
                currentItems.replace(
                    tappedCard,
                    tappedCard.copy(state = CardState.PROGRESS)
                )
            )
        )

        // The card switches to the opposite state once the update succeeds
        val newCardState = if (tappedCard.state == CardState.ACTIVE) CardState.INACTIVE else CardState.ACTIVE
        // The flag is true exactly when the card is currently ACTIVE, while newCardState flips
        // ACTIVE to INACTIVE and every other state to ACTIVE.
        cardManager.updateCard(tappedCard.cardNumber, tappedCard.state == CardState.ACTIVE)
            .map {
                // The success list is built from currentItems and the original tappedCard, the
                // same inputs used for the PROGRESS emission, not from the PROGRESS list itself.
                CardManagementState.ShowCards(
                    currentItems.replace(
                        tappedCard,
                        tappedCard.copy(state = newCardState)
                    )
                )
            }
            .cast(CardManagementState::class.java)
            .signOutIfExpired(expiredTokenMonitor)
            .toObservable()
            .onErrorResumeNext {
                // Any error, including one passing through signOutIfExpired, becomes two states in
                // order: currentItems, which removes the PROGRESS marker, and then the error
                // dialog whose retry action rebuilds the tap from tappedCard and currentItems.
                val bbException = it.asBBException()
                val dialogTitle = bbException.dialogTitle(res)
                val dialogMessage = bbException.dialogMessage(
                    res, R.string.error_card_update_message
                )
        Timber.e(bbException)
        Observable.just<CardManagementState>(
            CardManagementState.ShowCards(currentItems),
            CardManagementState.ShowUpdateCardError(
                bbException.dialogTitle(res),
                bbException.dialogMessage(res, R.string.error_card_update_message),
                CardManagementAction.RetryUpdateCardTap(
                    CardManagementAction.CardTap(
                        tappedCard,
                        currentItems,
                        true
                    ),
                    DialogEventParams(
                        dialogTitle,
                        dialogMessage
                    )
                )
            )
        )
    }
            .compose(rxSchedulers.ioToMainObservable())
            .subscribe(stateStream)
            .addTo(subscriptions)
    }

    /**
     * Progress is emitted before the request is made, so the screen shows loading even if getCards
     * fails at once.
     */
    private fun requestCardList() {
        stateStream.accept(CardManagementState.Progress)
        cardManager.getCards()
            .map { cardList -> CardManagementState.ShowCards(cardList.toAdapterList()) }
            .cast(CardManagementState::class.java)
            .signOutIfExpired(expiredTokenMonitor)
            .compose(rxSchedulers.ioToMain())
            .onErrorReturn {
                // A failed load is mapped to a single ShowLoadCardsError, with
                // R.string.message_load_cards_error passed to dialogMessage, instead of ending the
                // stream with an error.
                val bbException = it.asBBException()
        Timber.e(bbException)
        CardManagementState.ShowLoadCardsError(
            bbException.dialogTitle(res),
            bbException.dialogMessage(res, R.string.message_load_cards_error)
        )
    }
            .subscribe(stateStream)
            .addTo(subscriptions)
    }
}

@VisibleForTesting
// This CardList extension function is necessary to be able to run, through maps, the Single<CardList> to map it to a set of
// Card Manager items, using the state to define the CardState type and putting the proper drawable as well.
fun CardList.toAdapterList(): List<CardAdapterItem> = cards.map { card ->
    val cardTypeDrawable = when (card.deviceType) {
        // WATCH and PHONE devices get their own icons, and every other deviceType falls back to
        // the credit-card icon.
        Card.DeviceType.WATCH -> R.drawable.ic_watch
        Card.DeviceType.PHONE -> R.drawable.ic_phone
        else -> R.drawable.ic_credit_card
    }
    // isLost true maps to INACTIVE and false to ACTIVE, so a freshly loaded list never holds
    // PROGRESS items and taps on it are not blocked.
    CardAdapterItem(
        cardTypeDrawable,
        card.cardNumber,
        if (card.isLost) CardState.INACTIVE else CardState.ACTIVE
    )
}
