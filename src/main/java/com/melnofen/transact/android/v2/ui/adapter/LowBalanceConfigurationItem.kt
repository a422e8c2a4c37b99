/*
 * Defines the sealed set of rows for a low-balance configuration list, each one Parcelable and
 * each giving an id and an itemType. The id keeps a row recognisable across rebuilt lists, and
 * itemType names the kind of row it is.
 */
package com.melnofen.transact.android.v2.ui.adapter

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.UUID

sealed class LowBalanceConfigurationItem : BaseAdapterItem<LowBalanceConfigurationItemTypes>, Parcelable {

    @Parcelize
    data class Header(val text: String) : LowBalanceConfigurationItem() {
        /**
         * Id comes from the text, so two headers with the same text share an id.
         */
        override val id: String get() = text
        override val itemType: LowBalanceConfigurationItemTypes = LowBalanceConfigurationItemTypes.HEADER
    }

    @Parcelize
    data class ThresholdAmount(val buttonText: String, val amount: Double) : LowBalanceConfigurationItem() {
        /**
         * Every ThresholdAmount shares this class-name id whatever its amount, so a new amount
         * counts as the same row changing content.
         */
        override val id: String = ThresholdAmount::class.java.name
        override val itemType: LowBalanceConfigurationItemTypes = LowBalanceConfigurationItemTypes.THRESHOLD_AMOUNT
    }

    sealed class AutoAddToggle : LowBalanceConfigurationItem() {
        /**
         * Both subtypes inherit this id and type, so switching between a configuration and
         * NoPaymentMethods counts as one row changing content.
         */
        override val id: String = AutoAddToggle::class.java.name
        override val itemType: LowBalanceConfigurationItemTypes = LowBalanceConfigurationItemTypes.AUTO_ADD_TOGGLE

        @Parcelize
        data class AutoAddConfiguration(
                val isChecked: Boolean,
                val amountText: String,
                val paymentMethodText: String,
                val allowChangeAmount: Boolean,
                val allowChangePaymentMethod: Boolean,
                val paymentMethodId: String,
                val amount: Double
        ) : AutoAddToggle()

        @Parcelize
        object NoPaymentMethods : AutoAddToggle()
    }

    @Parcelize
    data class AlertInput(
            val type: Type,
            val isEditable: Boolean,
            val text: String,
            val cellContentDescription: String,
            val errorString: String? = null,
            val phoneNumberStates: String? = null,
            override val id: String = UUID.randomUUID().toString()
    ) : LowBalanceConfigurationItem() {
        /**
         * Computed in the body, so equals and the parcel ignore it; unparcelling works it out
         * again. For example, an editable row with text "  " gives false.
         */
        val showAddButton = isEditable && text.isNotBlank()
        override val itemType: LowBalanceConfigurationItemTypes = LowBalanceConfigurationItemTypes.ALERT_INPUT

        enum class Type {
            EMAIL, PHONE
        }
    }

    @Parcelize
    data class DeleteButton(
            val showProgress: Boolean,
            val accountName: String
    ) : LowBalanceConfigurationItem() {
        override val id: String = DeleteButton::class.java.name
        override val itemType: LowBalanceConfigurationItemTypes = LowBalanceConfigurationItemTypes.DELETE_BUTTON
    }
}
