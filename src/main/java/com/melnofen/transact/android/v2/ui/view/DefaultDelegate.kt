/*
 * Divider delegate that accepts every position, so a divider is drawn under each item.
 */
package com.melnofen.transact.android.v2.ui.view

class DefaultDelegate : DividerDecorationDelegate {
    override fun shouldDrawDividerDecoration(atIndex: Int): Boolean {
        return true
    }
}
