package com.melnofen.transact.android.v2.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.annotation.StyleableRes
import androidx.core.content.res.getColorOrThrow
import com.melnofen.transact.android.v2.R
import com.google.android.material.elevation.ElevationOverlayProvider
import com.google.android.material.shape.MaterialShapeDrawable

/**
 * Implementation of a [FrameLayout] that uses a [MaterialShapeDrawable] as a background. It's
 * elevation can be adjusted directly via [setElevation].
 *
 */
open class MaterialBackgroundFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
        MaterialBackground {

    private val elevationOverlayProvider = ElevationOverlayProvider(context)

    init {
        val backgroundDrawable: MaterialShapeDrawable = createMaterialShapeDrawable(context, attrs, defStyleAttr)
        backgroundDrawable.initializeElevationOverlay(context)
        // The superclass constructor may already have applied elevation before this drawable
        // existed, so those values are copied here.
        backgroundDrawable.elevation = elevation
        backgroundDrawable.translationZ = translationZ
        background = backgroundDrawable
    }

    /**
     * Throws ClassCastException if background was replaced with any other drawable type.
     */
    override var materialShapeDrawable: MaterialShapeDrawable
        get() = background as MaterialShapeDrawable
        set(value) {
            background = value
        }

    /**
     * The safe cast lets this run during superclass construction, before the background is a
     * MaterialShapeDrawable.
     */
    override fun setElevation(elevation: Float) {
        super.setElevation(elevation)
        (background as? MaterialShapeDrawable)?.elevation = elevation
    }

    override fun setTranslationZ(translationZ: Float) {
        super.setTranslationZ(translationZ)
        (background as? MaterialShapeDrawable)?.translationZ = translationZ
    }

    /**
     * Ancestor elevation can change between frames, so the overlay tint is refreshed on every
     * draw.
     */
    override fun draw(canvas: Canvas) {
        (background as? MaterialShapeDrawable)?.setParentAbsoluteElevation(elevationOverlayProvider.getParentAbsoluteElevation(this))
        super.draw(canvas)
    }
}

/**
 * Builds the drawable from the shape attributes, then replaces its fill color, stroke color and
 * stroke width with values from the MaterialDrawable styleable read from the same attrs.
 */
fun createMaterialShapeDrawable(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int = 0, @StyleRes defStyleRes : Int = 0): MaterialShapeDrawable {
    val materialShapeDrawable = MaterialShapeDrawable(context, attrs, defStyleAttr, defStyleRes)

    // This lookup passes neither defStyleAttr nor defStyleRes, so those styles do not supply these
    // three values.
    val array = context.obtainStyledAttributes(attrs, R.styleable.MaterialDrawable)
    // Assigned unconditionally, so an absent attribute sets the fill color to null.
    materialShapeDrawable.fillColor = array.getColorStateListOrColor(R.styleable.MaterialDrawable_materialFillColor)
    materialShapeDrawable.strokeColor = array.getColorStateListOrColor(R.styleable.MaterialDrawable_materialStrokeColor)
    // An absent stroke width becomes 0.
    materialShapeDrawable.strokeWidth = array.getDimension(R.styleable.MaterialDrawable_materialStrokeWidth, 0f)
    // Recycle only after the last read; the array must not be touched afterwards.
    array.recycle()

    return materialShapeDrawable
}

/**
 * Heads up: This checks for a [ColorStateList] resource first (necessary if the color value is
 * derive from a selector XML file or a theme attribute that is a 'color selector profile', such as
 * the R.attr.textColorPrimary on newer versions of Android).
 *
 *
 * If no such resource exists, then it is assumed that the color defined is an RGB integer, and a
 * ColorStateList is created from it. If the attribute has no value, null is returned.
 */
private fun TypedArray.getColorStateListOrColor(@StyleableRes index: Int): ColorStateList? {
    if (hasValue(index)) {
        var colorStateList: ColorStateList? = getColorStateList(index)
        if (colorStateList == null) {
            // Reached only when hasValue is true, so getColorOrThrow has a value to read.
            colorStateList = ColorStateList.valueOf(getColorOrThrow(index))
        }
        return colorStateList
    }
    return null
}
