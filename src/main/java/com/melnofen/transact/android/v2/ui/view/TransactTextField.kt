/*
 * A compound input view that inflates a layout holding a Material text input, a background view
 * and an error label, then sets keyboard type, autofill hint and formatting from the inputStyle
 * attribute. Focus and text changes redraw the rounded border and switch the floating label to
 * uppercase while the field is focused or non-empty. setError shows a message and turns a focused
 * border red, and any later edit hides it again. The brand color stored by styleWithBrand is read
 * only when the border is rebuilt or when setEndIcon runs, so call styleWithBrand before
 * setEndIcon for the icon to be tinted.
 */
package com.melnofen.transact.android.v2.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler
import com.melnofen.transact.android.v2.util.getDpToPx
import com.melnofen.transact.android.v2.util.exhaustive
import com.melnofen.transact.android.v2.util.toUnit
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding4.InitialValueObservable
import com.jakewharton.rxbinding4.view.focusChanges
import com.jakewharton.rxbinding4.widget.afterTextChangeEvents
import com.jakewharton.rxbinding4.widget.editorActionEvents
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent
import com.jakewharton.rxbinding4.widget.TextViewEditorActionEvent
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import java.util.Locale

/**
 * Character limit for the SECURITY_CODE style.
 */
private const val SECURITY_CODE_LENGTH = 4

class TransactTextField @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val transactEditText: TextInputEditText
    private val inputBackground: View
    private val inputError: TextView
    private val transactInputLayout: TextInputLayout
    /**
     * Stays null until styleWithBrand runs, and while null neither the end icon nor the focused
     * border gets a brand color.
     */
    private var brandColor: Int? = null

    /**
     * The hint as written in XML, kept so the label can switch between this text and its uppercase
     * form.
     */
    private val hintText: String?
    private val inputStyle: InputStyle

    /**
     * One relay receives every end-icon click, so each setEndIcon call returns a view of the same
     * stream and earlier subscribers keep getting clicks after the icon is replaced.
     */
    private val internalIconClicks = PublishRelay.create<Unit>()

    /**
     * Reads the Editable into a String at the time of the call.
     */
    val text: String
        get() = "${transactEditText.text}"
    /**
     * Assigned at the end of init; as an InitialValueObservable it emits the current text on
     * subscribe, then each change.
     */
    val afterTextChangeEvents: InitialValueObservable<TextViewAfterTextChangeEvent>

    /**
     * Forwards to the inner edit text, where handled decides for each action whether it is
     * consumed.
     */
    fun editorActionEvents(handled: (TextViewEditorActionEvent) -> Boolean): Observable<TextViewEditorActionEvent> {
        return transactEditText.editorActionEvents(handled)
    }

    /**
     * The integer inputStyle attribute is used as an index into these values, so their order must
     * match the attribute's values.
     */
    enum class InputStyle {
        NORMAL,
        PIN,
        PASSWORD,
        CARD_NUMBER,
        NAME,
        EXPIRATION_DATE,
        SECURITY_CODE,
        ZIP_CODE,
        PHONE_NUMBER,
        ADDRESS
    }

    init {
        // inflate attaches the layout to this view, which is why the child lookups on its result
        // succeed.
        val v = inflate(context, R.layout.view_transact_text_field, this)
        transactEditText = v.findViewById(R.id.transactEditText)
        inputBackground = v.findViewById(R.id.inputBackground)
        inputError = v.findViewById(R.id.inputError)
        transactInputLayout = v.findViewById(R.id.transactInputLayout)

        val counterEnabled: Boolean
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.TransactTextField,
            0, 0
        ).apply {
            // The finally block recycles the TypedArray even if reading an attribute throws.
            try {
                hintText = getString(R.styleable.TransactTextField_android_hint)

                val styleAttr = getInteger(
                    R.styleable.TransactTextField_inputStyle,
                    InputStyle.NORMAL.ordinal
                )
                // styleAttr indexes values() directly, so a number outside 0 to 9 throws; when the
                // attribute is absent, NORMAL is used.
                inputStyle = InputStyle.values()[styleAttr]

                counterEnabled =
                    getBoolean(R.styleable.TransactTextField_showCounter, false)
                // Only a positive value is applied and the default -1 skips this; for example 5
                // both caps typing at 5 characters and sets the counter's maximum to 5.
                getInteger(R.styleable.TransactTextField_counterMaxLength, -1)
                    .takeIf { it > 0 }
                    ?.let { maxLength ->
                        transactEditText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
                        transactInputLayout.counterMaxLength = maxLength
                    }
            } finally {
                recycle()
            }
        }

        transactInputLayout.hint = hintText
        transactInputLayout.setHintTextAppearance(R.style.TransactInputLabel)

        // focusChanges emits the current focus on subscribe, so the border and label are set up at
        // once and then on every focus change.
        transactEditText.focusChanges()
            .subscribe {
                updateBackground()
                setLabelTextToCapsIfNeeded()
            }.toUnit()

        transactEditText.afterTextChangeEvents()
            .subscribe {
                // Any edit hides the error message, after which the border falls back to the brand
                // color or no stroke.
                inputError.visibility = View.GONE
                updateBackground()
                setLabelTextToCapsIfNeeded()
            }.toUnit()

        transactInputLayout.isCounterEnabled = counterEnabled

        // exhaustive makes the when an expression, so adding an InputStyle value without a branch
        // fails to compile.
        when (inputStyle) {
            InputStyle.NORMAL -> {
            }
            InputStyle.PIN -> {
                transactEditText.keyListener = DigitsKeyListener.getInstance("0123456789")
                transactEditText.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            }
            InputStyle.PASSWORD -> {
                ViewCompat.setAutofillHints(
                    transactEditText,
                    View.AUTOFILL_HINT_PASSWORD
                )
                transactEditText.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                // Applied after the password input type, because setting a password input type
                // changes the TextView typeface.
                transactEditText.typeface = ResourcesCompat.getFont(context, R.font.rubik_regular)
            }
            InputStyle.CARD_NUMBER -> {
                ViewCompat.setAutofillHints(
                    transactEditText,
                    View.AUTOFILL_HINT_CREDIT_CARD_NUMBER
                )
                transactEditText.addTextChangedListener(CreditCardNumberFormattingTextWatcher())
                transactEditText.inputType = InputType.TYPE_CLASS_NUMBER
            }
            InputStyle.NAME -> {
                ViewCompat.setAutofillHints(
                    transactEditText,
                    "personName"
                )
                transactEditText.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
            }
            InputStyle.EXPIRATION_DATE -> {
                ViewCompat.setAutofillHints(
                    transactEditText,
                    View.AUTOFILL_HINT_CREDIT_CARD_EXPIRATION_DATE
                )
                transactEditText.addTextChangedListener(ExpirationDateFormattingTextWatcher())
                transactEditText.inputType = InputType.TYPE_CLASS_NUMBER
            }
            InputStyle.SECURITY_CODE -> {
                ViewCompat.setAutofillHints(
                    transactEditText,
                    View.AUTOFILL_HINT_CREDIT_CARD_SECURITY_CODE
                )
                // Replaces the whole filter array, which drops a length filter set from
                // counterMaxLength.
                transactEditText.filters = arrayOf(InputFilter.LengthFilter(SECURITY_CODE_LENGTH))
                transactEditText.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            }
            InputStyle.ZIP_CODE -> {
                ViewCompat.setAutofillHints(
                    transactEditText,
                    View.AUTOFILL_HINT_POSTAL_CODE
                )
                transactEditText.addTextChangedListener(ZipCodeFormattingTextWatcher())
                transactEditText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_CLASS_TEXT
            }
            InputStyle.PHONE_NUMBER -> {
                ViewCompat.setAutofillHints(
                    transactEditText,
                    "phoneNational"
                )
                transactEditText.addTextChangedListener(PhoneNumberFormattingTextWatcher())
                transactEditText.inputType = InputType.TYPE_CLASS_NUMBER
            }
            InputStyle.ADDRESS -> {
                ViewCompat.setAutofillHints(
                    transactEditText,
                    "postalAddress"
                )
                transactEditText.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
            }
        }.exhaustive

        // Created after the style watchers are added, so it is a separate subscription source from
        // the one in init.
        afterTextChangeEvents = transactEditText.afterTextChangeEvents()
    }

    /**
     * Only stores the color; nothing is redrawn until the next focus, text or error change, and an
     * end icon already set keeps its tint.
     */
    fun styleWithBrand(brandedStyler: BrandedStyler) {
        brandColor = brandedStyler.brandColor
    }

    /**
     * null hides the label; the border turns red only when the field also has focus.
     */
    fun setError(error: String?) {
        inputError.text = error
        inputError.visibility = if (error == null) View.GONE else View.VISIBLE
        updateBackground()
    }

    fun setSelection(start: Int, stop: Int) {
        transactEditText.setSelection(start, stop)
    }

    /**
     * setText goes through the edit text's text watchers, so it also hides any error currently
     * shown.
     */
    fun setText(text: String) {
        transactEditText.setText(text)
        setLabelTextToCapsIfNeeded()
    }

    /**
     * Returns the shared click stream with its relay hidden; the icon is tinted only if a brand
     * color was set before this call.
     */
    fun setEndIcon(@DrawableRes drawableRes: Int): Observable<Unit> {
        transactInputLayout.setEndIconDrawable(drawableRes)
        transactInputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
        if (brandColor != null) {
            transactInputLayout.setEndIconTintList(ColorStateList.valueOf(brandColor!!))
        }
        transactInputLayout.setEndIconOnClickListener { internalIconClicks.accept(Unit) }
        return internalIconClicks.hide()
    }

    /**
     * The inner edit text is enabled or disabled along with this layout, because it would
     * otherwise keep its own state.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        transactEditText.isEnabled = enabled
    }

    /**
     * With hint "Card number", the label shows "CARD NUMBER" while the field is focused or has
     * text, and the original text otherwise.
     */
    private fun setLabelTextToCapsIfNeeded() {
        if (transactEditText.isFocused || !transactEditText.text.isNullOrEmpty()) {
            transactInputLayout.hint = hintText?.uppercase(Locale.getDefault())
        } else {
            transactInputLayout.hint = hintText
        }
    }

    private fun updateBackground() {
        inputBackground.background = createBorderDrawable()
    }

    /**
     * Focus is checked first, so an unfocused field has no stroke even with an error showing; a
     * focused field is red with a visible error, then brand-colored, then unstroked.
     */
    private fun createBorderDrawable(): Drawable {
        return when {
            !transactEditText.hasFocus() -> createBackgroundDrawable()
            inputError.visibility == View.VISIBLE ->
                createBackgroundDrawable(ContextCompat.getColor(context, R.color.error_red))
            brandColor != null -> createBackgroundDrawable(brandColor)
            else -> createBackgroundDrawable()
        }
    }

    /**
     * A null color gives a rounded shape with 16dp corners and no stroke; a color adds a 2dp
     * stroke.
     */
    private fun createBackgroundDrawable(@ColorInt strokeColor: Int? = null) =
        GradientDrawable().apply {
            strokeColor?.let { setStroke(2.getDpToPx(), strokeColor) }
            cornerRadius = 16.getDpToPx().toFloat()
        }
}
