package com.melnofen.transact.android.v2.ui.fragment

/**
 * Empty rationale action. Invoking it never shows anything or emits an action.
 */
internal object PermissionRationaleNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
