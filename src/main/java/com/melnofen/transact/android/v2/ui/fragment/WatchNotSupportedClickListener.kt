/*
 * Click listener that shows a dialog about watch availability, using the given AccountsFragment's
 * strings and context, with an OK button whose handler does nothing.
 */
package com.melnofen.transact.android.v2.ui.fragment

import android.view.View
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.ui.view.TransactDialog
import com.melnofen.transact.android.v2.ui.view.TransactDialogViewBinding

class WatchNotSupportedClickListener(private val fragment: AccountsFragment) : View.OnClickListener {

  override fun onClick(view: View?) {
    val dialogBinding =
      TransactDialogViewBinding(
        title = fragment.getString(R.string.ic_watch_availability_info_dailog_title),
        message = fragment.getString(R.string.ic_watch_availability_info_dailog_message),
        confirm = fragment.getString(R.string.ok),
        confirmListener = { /* nothing to do */})
    // requireContext throws if the fragment is no longer attached when the click arrives.
    TransactDialog.create(fragment.requireContext(), dialogBinding).show()
  }
}
