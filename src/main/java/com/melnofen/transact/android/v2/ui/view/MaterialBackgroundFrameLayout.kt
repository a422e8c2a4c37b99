package com.melnofen.transact.android.v2.ui.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout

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
