/*
 * A menu row built from one inflated layout, with main text, optional subtext and a branded
 * MaterialButton. The caller sets the content with bind and can apply portal styling at any time
 * through styleForPortal. Button taps come out through the clicks stream.
 */
package com.melnofen.transact.android.v2.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding4.view.clicks

import io.reactivex.rxjava3.core.Observable

/**
 * Reusable view for rows of a menu that contain a real button and some text
 */
class GenericButtonRow @JvmOverloads
constructor(context : Context, attrs : AttributeSet? = null, @AttrRes defStyleAttr : Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val view = View.inflate(context, R.layout.view_generic_button_row, this)
    private val genericRowButton: MaterialButton = view.findViewById(R.id.genericRowButton)
    private val genericRowText: TextView = view.findViewById(R.id.genericRowText)
    private val genericRowSubtext: TextView = view.findViewById(R.id.genericRowSubtext)
    // Built once from the button during construction, and emits Unit for each tap. Because it is a
    // var, replacing it does not change the stream that existing subscribers already hold.
    var clicks: Observable<Unit> = genericRowButton.clicks()

    fun styleForPortal(brandedStyler: BrandedStyler) {
        brandedStyler.styleMaterialButton(genericRowButton)
    }

    /**
     * Binds the provided data to this view
     */
    fun bind(text: String, buttonText: String?, subText: String? = null) {
        genericRowText.text = text
        genericRowButton.text = buttonText
        // INVISIBLE keeps the button's layout space, so the row's text does not move when there is
        // no button text.
        genericRowButton.visibility = if (buttonText != null) View.VISIBLE else View.INVISIBLE

        // Both branches set gravity and visibility, so a row that is bound again does not keep
        // settings from an earlier bind with subtext.
        if (subText != null) {
            genericRowText.gravity = Gravity.BOTTOM
            genericRowSubtext.visibility = View.VISIBLE
            genericRowSubtext.text = subText
        } else {
            genericRowText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            // GONE removes the subtext from the layout entirely, unlike the button above.
            genericRowSubtext.visibility = View.GONE
        }
    }
}
