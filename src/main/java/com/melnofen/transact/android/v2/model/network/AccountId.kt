package com.melnofen.transact.android.v2.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * The account of a deposit, written as the AccountId element inside Account.
 */
@Parcelize
@Root(name = "Account")
data class AccountId(
    @field:Element(name = "AccountId")
    @param:Element(name = "AccountId")
    val accountId: String
) : Parcelable
