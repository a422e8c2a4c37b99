package com.melnofen.transact.android.v2.ui.fragment.util

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.melnofen.transact.android.v2.R

object AccessibilityUtils {

    /**
     * Makes screen readers announce [view] as a button: [buttonLabel] (or, without one, the view's
     * own text or content description) followed by the word "button". With [enabled] the view is
     * also reported as enabled.
     */
    fun setButtonStateAndContentDescription(
        context: Context,
        view: View,
        buttonLabel: String? = null,
        enabled: Boolean = false
    ) {
        val buttonWord = context.getString(R.string.accessibility_button)
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                val label = buttonLabel ?: (host as? TextView)?.text ?: host.contentDescription
                info.contentDescription = if (label.isNullOrEmpty()) buttonWord else "$label $buttonWord"
                if (enabled) {
                    info.isEnabled = true
                }
            }
        })
    }
}
