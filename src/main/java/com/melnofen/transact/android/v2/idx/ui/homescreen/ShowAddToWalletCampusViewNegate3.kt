/*
 * Returns the negated input; negating Int.MIN_VALUE overflows to Int.MIN_VALUE.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

private object ShowAddToWalletCampusViewNegate3 : (Int) -> Int {
    override fun invoke(it: Int): Int {
        return -it
    }

}
