/*
 * Contract for a view that loads a student photo and animates a colored background around it.
 */
package com.melnofen.transact.android.v2.ui.view

import androidx.annotation.ColorInt

interface BarcodeView {
    fun loadStudentImage(path: String?)
    fun setAnimatedViewColor(@ColorInt color: Int)
    fun animateStudentImage()
}
