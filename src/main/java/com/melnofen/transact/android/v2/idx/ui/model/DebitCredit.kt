/*
 * Two-value enum separating debit from credit in UI models.
 */
package com.melnofen.transact.android.v2.idx.ui.model

enum class DebitCredit {
    DEBIT,
    CREDIT
}
