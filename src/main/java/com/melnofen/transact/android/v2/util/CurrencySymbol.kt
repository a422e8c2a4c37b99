package com.melnofen.transact.android.v2.util

import java.util.Currency

/**
 * Get the symbol of a given currency.
 */
class CurrencySymbol {

  /**
   * Get the symbol of a given currency
   *
   * @param isoAlphabeticCurrencyCode 3-letter ISO 4217 code (ex: USD).
   * @return Symbol string
   */
  fun getSymbol(isoAlphabeticCurrencyCode: String): String {
    // Matching and lookup are both done on the uppercased code; Currency.getInstance
    // throws IllegalArgumentException for a code it does not recognise.
    return when (isoAlphabeticCurrencyCode.uppercase()) {
      "AUD", "CAD", "USD" -> "$" // Discard all symbol outputs related to 'A$', 'C$', 'US$' in favor of '$'
      else -> Currency.getInstance(isoAlphabeticCurrencyCode.uppercase()).symbol
    }
  }
}
