package com.melnofen.transact.android.v2.idx.ui

// Click handler for the toolbar's back button that forwards to onBackPressed.
internal class BarcodeToolbarBackClick(
    private val onBackPressed: () -> Unit,
) : () -> Unit {
    /**
     * Calls onBackPressed on each click and adds no other behaviour.
     */
    override fun invoke() = onBackPressed()
}
