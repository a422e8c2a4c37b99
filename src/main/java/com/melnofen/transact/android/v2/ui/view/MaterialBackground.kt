package com.melnofen.transact.android.v2.ui.view

import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.Shapeable

/**
 * An interface for views that have a [MaterialShapeDrawable] for their background.
 *
 */
interface MaterialBackground : Shapeable {

    /** Gets the drawable that is used as a background for this view. */
    var materialShapeDrawable: MaterialShapeDrawable

    /** Defines the model that determines the outline shape of this view. */
    override fun getShapeAppearanceModel(): ShapeAppearanceModel = materialShapeDrawable.shapeAppearanceModel

    /**
     * The model lives on the drawable, so assigning a new materialShapeDrawable drops the shape
     * set here.
     */
    override fun setShapeAppearanceModel(shapeAppearanceModel: ShapeAppearanceModel) {
        materialShapeDrawable.shapeAppearanceModel = shapeAppearanceModel
    }
}
