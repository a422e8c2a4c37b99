/*
 * Input delegate whose dispatch methods ignore the event and context and return false for every
 * key and touch event.
 */
package com.livefront.debugger.core.internal

import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import com.livefront.debugger.core.DebuggerInputDelegate
import javax.inject.Inject

@Suppress("unused")
internal class NoopDebuggerInputDelegate @Inject constructor() : DebuggerInputDelegate {

    override fun dispatchKeyEvent(event: KeyEvent, fromContext: Context): Boolean = false

    override fun dispatchTouchEvent(event: MotionEvent, fromContext: Context): Boolean = false
}
