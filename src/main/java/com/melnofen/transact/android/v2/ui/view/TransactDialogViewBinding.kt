/*
 * Bundles the title, message and confirm text of a dialog with its optional deny text, click and
 * cancel callbacks and branded styling; every optional field defaults to null.
 */
package com.melnofen.transact.android.v2.ui.view

import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler

data class TransactDialogViewBinding(val title: String,
                                     val message: String,
                                     val confirm: String,
                                     val confirmListener: (() -> Unit)? = null,
                                     val deny: String? = null,
                                     val denyListener: (() -> Unit)? = null,
                                     val cancelListener: (() -> Unit)? = null,
                                     val brandedStyler: BrandedStyler? = null)
