package com.melnofen.transact.android.v2.processor

/** State of adding a decimal point */
enum class DecimalState {
    /** No decimal point is pressed */
    NONE,
    /** A decimal point is pressed and no digits were pressed */
    PRESSED,
    /** A decimal point was pressed and a single first decimal place digit was pressed */
    ONE,
    /** A decimal point was pressed and two decimal places were pressed */
    TWO
}
