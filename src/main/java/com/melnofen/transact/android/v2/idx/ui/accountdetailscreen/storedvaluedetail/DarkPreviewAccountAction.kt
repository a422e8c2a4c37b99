/*
 * An account action that does nothing with the account passed in.
 */
package com.melnofen.transact.android.v2.idx.ui.accountdetailscreen.storedvaluedetail

import com.melnofen.transact.android.v2.idx.ui.model.AccountUI

private object DarkPreviewAccountAction : (AccountUI) -> Unit {
    override fun invoke(it: AccountUI) {
    }
}
