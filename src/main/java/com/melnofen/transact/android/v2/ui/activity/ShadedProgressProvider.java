/*
 * Single-method contract through which an implementer hands callers a View.
 */
package com.melnofen.transact.android.v2.ui.activity;

import android.view.View;

public interface ShadedProgressProvider {

    View getShadedProgress();
}
