/*
 * Six fields for TotpTextField. Width and paddings are dp values that are converted to pixels when
 * drawn.
 */
package com.melnofen.transact.android.v2.ui.view

object TotpTextFieldConstants {
    const val FIELD_NUMBERS: Int = 6
    const val FIELD_WIDTH: Int = 32
    const val FIELD_PADDING: Float = 12f
    const val FIELD_DIVIDER_PADDING: Float = 32f
    const val FIELD_LINE_THICKNESS: Float = 2f
}
