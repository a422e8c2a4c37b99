/*
 * Contract for views that can play their warning animation when asked.
 */
package com.melnofen.transact.android.v2.ui.view

interface IAnimatedWarningView {
    fun animateWarningView()
}
