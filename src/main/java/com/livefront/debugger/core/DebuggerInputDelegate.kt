/*
 * Receives key and touch events together with a Context; each dispatch method returns a Boolean.
 */
package com.livefront.debugger.core

import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent

interface DebuggerInputDelegate {
    fun dispatchKeyEvent(event: KeyEvent, context: Context): Boolean
    fun dispatchTouchEvent(event: MotionEvent, context: Context): Boolean
}
