package com.melnofen.transact.android.v2.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.ui.view.TotpTextFieldConstants.FIELD_DIVIDER_PADDING
import com.melnofen.transact.android.v2.ui.view.TotpTextFieldConstants.FIELD_LINE_THICKNESS
import com.melnofen.transact.android.v2.ui.view.TotpTextFieldConstants.FIELD_NUMBERS
import com.melnofen.transact.android.v2.ui.view.TotpTextFieldConstants.FIELD_PADDING
import com.melnofen.transact.android.v2.ui.view.TotpTextFieldConstants.FIELD_WIDTH

/**
 * EditText that draws one underline per field, with each character centered above its line. It
 * accepts at most FIELD_NUMBERS characters, and the cursor is kept at the end.
 */
open class TotpTextField : AppCompatEditText {

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    constructor(context: Context, attr: AttributeSet, defStyle: Int) : super(context, attr, defStyle)

    private val numberOfFields: Int = FIELD_NUMBERS
    /**
     * Holds the raw FIELD_WIDTH value until onMeasure replaces it with the measured width divided
     * by the field count.
     */
    private var singleFieldWidth: Int = FIELD_WIDTH
    private val fieldColor: Int = ContextCompat.getColor(context, R.color.ui_gray_3)

    private val fieldPaint: Paint = Paint()
    private val textPaint: Paint = Paint()

    var onTextCompleteListener: OnTextCompleteListener? = null
    /**
     * Notified when the entered text fills all fields, or no longer does.
     */
    interface OnTextCompleteListener {
        /**
         * Returns whether the keyboard should be hidden.
         */
        fun onTextComplete(enteredText: String): Boolean
        fun onTextInComplete(enteredText: String)
    }

    init {
        // Replaces any filters the super constructor set with a single length filter of
        // numberOfFields.
        limitCharsToNoOfFields()

        setWillNotDraw(false)
        maxLines = 1
        isSingleLine = true

        fieldPaint.color = fieldColor
        fieldPaint.isAntiAlias = true
        fieldPaint.style = Paint.Style.STROKE
        fieldPaint.strokeWidth = FIELD_LINE_THICKNESS

        // Text color and size are copied once; later setTextColor or setTextSize calls do not
        // reach textPaint.
        textPaint.color = currentTextColor
        textPaint.isAntiAlias = true
        textPaint.textSize = textSize
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.style = Paint.Style.FILL
        textPaint.typeface = ResourcesCompat.getFont(context, R.font.rubik_regular)
    }

    override fun onCheckIsTextEditor(): Boolean {
        return true
    }

    /**
     * Moving the cursor to the end after every selection change means characters are only added or
     * removed at the end.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        val text = this.text
        setSelection(text!!.length)
    }

    override fun onDraw(canvas: Canvas) {
        val fieldWidth = getPX(FIELD_WIDTH.toFloat())
        val fieldPadding = getPX(FIELD_PADDING)
        val fieldDividerPadding = getPX(FIELD_DIVIDER_PADDING)
        // Total width of the drawn row. At density 1: 6*32 + 32 + 4*12 = 272 px. This matches
        // getPadding: no gap before field 0, 32 before field 3 and 12 before the other four.
        val extraSpace = numberOfFields * fieldWidth + fieldDividerPadding + 4 * fieldPadding
        var startX = 0.0f
        // Centers the row when the measured width is larger; otherwise drawing starts at x = 0.
        if (singleFieldWidth * numberOfFields > extraSpace) {
            startX = ((singleFieldWidth * numberOfFields - extraSpace) / 2).toFloat()
        }
        for (i in 0 until numberOfFields) {
            // get the strokes's starting point
            val startStrokeX = startX + (getPadding(i))
            // get the strokes's length
            val endStrokeX = startStrokeX + (fieldWidth)
            // get the y positions
            val endStrokeY = height.toFloat()
            // The text baseline is measured from the top edge of the line, one line thickness
            // above the bottom.
            val startY = endStrokeY - FIELD_LINE_THICKNESS
            // text "center" is the same as half the width of the stroke subtracted from startX
            val textCenterX = (endStrokeX - startStrokeX) / 2 + startStrokeX
            // a quarter of the text size lifts the text above the line
            val textCenterY = startY - textPaint.textSize / 4
            // get the text at "i" position
            val currentLetter: Char? = getCharAt(i)
            // now draw the canvas
            canvas?.drawLine(startStrokeX, endStrokeY, endStrokeX, endStrokeY, fieldPaint)
            // if character exists, draw it to the canvas
            if (currentLetter != null && canvas != null) {
                canvas.drawText(currentLetter.toString(), textCenterX, textCenterY, textPaint)
            }
            startX = endStrokeX

        }
    }

    /**
     * The wider gap before position 3 splits the code into two groups of three.
     */
    private fun getPadding(position: Int): Int = getPX(when (position) {
        0 -> 0f
        3 -> FIELD_DIVIDER_PADDING
        else -> FIELD_PADDING
    })

    /**
     * When the width spec is unconstrained, the desired width is the drawn row width in pixels,
     * fields and gaps included. The height follows the width of one field.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = numberOfFields * getPX(FIELD_WIDTH.toFloat()) + getPX(FIELD_DIVIDER_PADDING) + 4 * getPX(FIELD_PADDING)
        val width = getViewWidth(desiredWidth, widthMeasureSpec)
        // Integer division, so up to numberOfFields - 1 pixels of the width go unused.
        singleFieldWidth = width/numberOfFields
        setMeasuredDimension(width, getViewHeight(singleFieldWidth, heightMeasureSpec))
    }

    open fun getViewWidth(desiredWidth: Int, widthMeasureSpec: Int): Int {
        val result: Int
        val specMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val specSize = View.MeasureSpec.getSize(widthMeasureSpec)

        result = when (specMode) {
            View.MeasureSpec.AT_MOST -> {
                // Child can not be bigger than...
                Math.min(desiredWidth, specSize)
            }
            View.MeasureSpec.EXACTLY ->
                // Parent has told me how big to be. So be it.
                specSize
            else ->
                desiredWidth
        }

        return result
    }

    /**
     * Set the 'viewHeight' according to MeasureSpec's mode and size
     */
    open fun getViewHeight(desiredHeight: Int, heightMeasureSpec: Int): Int {
        val result: Int
        val specMode = View.MeasureSpec.getMode(heightMeasureSpec)
        val specSize = View.MeasureSpec.getSize(heightMeasureSpec)

        result = when (specMode) {
            View.MeasureSpec.AT_MOST -> {
                // Child can not be bigger than...
                Math.min(desiredHeight, specSize)
            }
            View.MeasureSpec.EXACTLY ->
                // Parent has told me how big to be. So be it.
                specSize
            else ->
                desiredHeight
        }

        return result
    }

    /**
     * Null past the end of the text, so empty fields draw only their underline.
     */
    fun getCharAt(i: Int): Char? = text?.getOrNull(i)

    /**
     * dp to px, truncated toward zero, so 12 dp at density 2.625 gives 31.5 and then 31.
     */
    private fun getPX(dip: Float): Int {
        return  TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dip,
                resources.displayMetrics
        ).toInt()
    }

    private fun limitCharsToNoOfFields() {
        filters = arrayOf(InputFilter.LengthFilter(numberOfFields))
    }

    /**
     * Complete means exactly numberOfFields characters, and the listener's return value decides
     * whether the keyboard is hidden. Every other length, including 0, reports incomplete.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if (text != null && text.length == numberOfFields) {
            if (onTextCompleteListener?.onTextComplete(text.toString()) == true) {
                val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(this.windowToken, 0)
            }
        } else {
            onTextCompleteListener?.onTextInComplete(text.toString())
        }
    }

    final override fun setBackgroundResource(resId: Int) {
        super.setBackgroundResource(resId)
    }

    /**
     * Final because init calls it, so a subclass cannot override it to run before its own
     * properties are set.
     */
    final override fun setWillNotDraw(willNotDraw: Boolean) {
        super.setWillNotDraw(willNotDraw)
    }
}
