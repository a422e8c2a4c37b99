/*
 * A semantics block that, when invoked on a node's semantics receiver, registers the measurer as
 * that node's design info provider.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.setDesignInfoProvider

private class DesignInfoSemantics(private val measurer: Measurer2) : (SemanticsPropertyReceiver) -> Unit {
        override fun invoke(receiver: SemanticsPropertyReceiver) {
            with(receiver) {
                setDesignInfoProvider(measurer)
            }
        }
    }
