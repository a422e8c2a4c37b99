package com.melnofen.transact.android.v2.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * The saved payment method of a deposit, written as its ReferenceId inside PaymentMethod.
 */
@Parcelize
@Root(name = "PaymentMethod")
data class SavedPaymentMethodId(
    @field:Element(name = "ReferenceId")
    @param:Element(name = "ReferenceId")
    val referenceId: String
) : Parcelable
