/*
 * Carries the title, option texts, optional deny text, callbacks and branded styling for an
 * options picker dialog; optional fields default to null.
 */
package com.melnofen.transact.android.v2.ui.view

import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler

/**
 * optionsListener receives an index into options, the position of the chosen entry.
 */
data class TransactOptionsPickerDialogViewBinding(val title: String,
                                                  val options: List<String>,
                                                  val deny: String? = null,
                                                  val denyListener: (() -> Unit)? = null,
                                                  val cancelListener: (() -> Unit)? = null,
                                                  val optionsListener: ((Int) -> Unit)? = null,
                                                  val brandedStyler: BrandedStyler? = null)
