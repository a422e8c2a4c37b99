/*
 * Parses a dotted numeric version string and orders versions part by part as integers, so
 * comparisons use numeric rather than text order.
 */
package com.melnofen.transact.android.v2.util

class SamsungWalletVersion(inputVersion: String) : Comparable<SamsungWalletVersion> {
    private var version: String

    init {
        // Only digit groups joined by dots pass; "5.4", "5.4-beta" and an empty string are handled
        // differently, and the last two throw.
        if ("[0-9]+(\\.[0-9]+)*".toRegex().matches(inputVersion)) {
            version = inputVersion
        } else {
            throw IllegalArgumentException("Invalid version format")
        }
    }

    override operator fun compareTo(other: SamsungWalletVersion): Int {
        val v1 = this.split()
        val v2 = other.split()

        val maxLength = maxOf(v1.size, v2.size)

        // Comparing "5.4.60" with "5.10" finds 5 equal, then 4 below 10, and returns -1.
        for (i in 0 until maxLength) {
            val num1 = v1.getOrNull(i)?.toInt() ?: 0
            val num2 = v2.getOrNull(i)?.toInt() ?: 0

            if (num1 < num2) return -1
            if (num1 > num2) return 1
        }

        // Missing parts count as 0, so "1.0" and "1" are equal
        return 0
    }

    private fun split(): Array<String> {
        return version.split(".").toTypedArray()
    }
}
