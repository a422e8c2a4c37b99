/*
 * Decides, for each adapter position, whether DividerDecoration draws a divider under that item.
 */
package com.melnofen.transact.android.v2.ui.view

interface DividerDecorationDelegate {
    fun shouldDrawDividerDecoration(atIndex: Int): Boolean
}
