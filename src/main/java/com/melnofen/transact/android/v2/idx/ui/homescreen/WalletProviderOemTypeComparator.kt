/*
 * Orders values by oemType after casting both to WalletProviderIDX, so a value of another type
 * throws ClassCastException.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import com.melnofen.transact.android.v2.idx.db.walletproviders.WalletProviderIDX

class WalletProviderOemTypeComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int =
        compareValues((a as WalletProviderIDX).oemType, (b as WalletProviderIDX).oemType)
}
