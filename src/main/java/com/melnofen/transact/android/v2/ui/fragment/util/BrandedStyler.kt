/*
 * Applies a portal's school branding to Android views. All colors are resolved once at
 * construction from the injected portal info and the activity's dark-theme flag. Each style method
 * then writes those stored colors onto the view it is given. In dark theme most views get fixed
 * app colors, and brandColor becomes the dark-mode school color or white. In light theme they get
 * the light-mode school color. A theme change after construction is not seen by an existing
 * instance.
 */
package com.melnofen.transact.android.v2.ui.fragment.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.di.qualifier.ActivityContext
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo
import com.melnofen.transact.android.v2.ui.view.BrandedProgressSpinner
import com.melnofen.transact.android.v2.util.isInDarkTheme
import com.google.android.material.button.MaterialButton
import com.squareup.picasso.Picasso
import javax.inject.Inject
import kotlin.math.roundToInt

class BrandedStyler
@Inject constructor(
    private val portalInfo: ILoginPortalInfo,
    @ActivityContext activityContext: Context
) {

    val isNightMode = activityContext.isInDarkTheme
    @ColorInt
    val behindLogoBrandColor: Int = if (isNightMode) {
        ContextCompat.getColor(activityContext, R.color.blue_gray_6)
    } else {
        portalInfo.portalResources.lightModeSchoolColor
    }
    @ColorInt
    val textOnBrandColor = ContextCompat.getColor(activityContext, R.color.text_on_school_color)
    @ColorInt
    val brandColor = if (isNightMode) {
        portalInfo.portalResources.getDarkModeSchoolColorOrDefault(activityContext)
    } else {
        portalInfo.portalResources.lightModeSchoolColor
    }
    @ColorInt
    val switchColor = activityContext.getColor(R.color.switch_checked)
    @ColorInt
    val lightModeBrandColor = portalInfo.portalResources.lightModeSchoolColor

    // enabled sets isEnabled while showAsEnabled only sets the look, and it defaults to enabled. A
    // view can therefore look active yet ignore clicks, or the reverse. The disabled look sets the
    // tint alpha to 125 of 255, about half opacity.
    fun styleSolidBackgroundTextView(textView: TextView, enabled: Boolean = true, showAsEnabled: Boolean = enabled) {

        if (isNightMode) {
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.branded_button_default_text_color))
            textView.backgroundTintList = ColorStateList.valueOf(
                ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(textView.context, R.color.white),
                    if (showAsEnabled) 255 else 125
                )
            )
        } else {
            textView.setTextColor(textOnBrandColor)
            textView.backgroundTintList = ColorStateList.valueOf(
                ColorUtils.setAlphaComponent(
                    brandColor,
                    if (showAsEnabled) 255 else 125
                )
            )
        }

        // Mutating keeps the ripple color change off other users of the shared drawable state; a
        // null or non-ripple drawable makes the cast throw.
        val foreground = ResourcesCompat.getDrawable(
            textView.context.resources,
            R.drawable.ripple_generic_rounded,
            null
        )?.mutate() as RippleDrawable
        // The ripple is derived from brandColor in both themes, even though the dark-theme
        // background is white.
        foreground.setColor(getBrandedRipple(brandColor))
        textView.foreground = foreground
        textView.isEnabled = enabled
    }

    fun styleProgress(spinner: BrandedProgressSpinner) {
        spinner.setSpinnerColor(brandColor)
    }

    fun styleSwitch(switch: Switch) {
        val colorDisabled = ContextCompat.getColor(switch.context, R.color.disabled_switch_color)
        val colors = intArrayOf(colorDisabled, switchColor)
        // The negated state_checked means "not checked". ColorStateList takes the first matching
        // set, so unchecked shows the disabled color and checked shows switchColor. Thumb and
        // track share this list.
        val states = arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))

        val switchState = ColorStateList(states, colors)
        switch.thumbTintList = switchState
        switch.trackTintList = switchState
    }

    fun styleBrandedRipple(view: View) {
        // Replaces the whole background, so any earlier background drawable on the view is lost.
        view.background = (view.context.getDrawable(R.drawable.ripple_generic_rounded) as RippleDrawable)
            .apply {
                setColor(ColorStateList.valueOf(brandColor))
            }
    }

    fun styleMaterialButton(button: MaterialButton) {
        button.strokeColor = ColorStateList.valueOf(brandColor)
        // isChecked is read only now, so after the checked state changes this must be called
        // again. Dark theme ignores the checked state, while light theme swaps text and fill
        // colors.
        if (isNightMode) {
            button.setTextColor(ContextCompat.getColor(button.context, R.color.branded_button_default_text_color))
            button.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            button.context,
                            R.color.branded_button_default_background_color
                        )
                    )
        } else {
            button.setTextColor(if (button.isChecked) textOnBrandColor else brandColor)
            button.backgroundTintList =
                ColorStateList.valueOf(if (button.isChecked) brandColor else textOnBrandColor)
        }
    }

    fun styleWhiteBackgroundTextView(textView: TextView) {
        textView.setTextColor(brandColor)
    }

    fun showLogo(view: ImageView) {
        view.setBackgroundColor(behindLogoBrandColor)
        // Picasso loads asynchronously into the view. A null or blank path sets the default logo
        // at once, and a failed load shows the same default.
        if (isNightMode) {
            portalInfo.portalResources.darkSchoolLogoPath?.takeUnless { it.isBlank() }?.let {
                Picasso.get().load(it).error(R.drawable.img_default_logo).into(view)
            } ?: view.setImageResource(R.drawable.img_default_logo)
        } else {
            portalInfo.portalResources.lightSchoolLogoPath?.takeUnless { it.isBlank() }?.let {
                Picasso.get().load(it).error(R.drawable.img_default_logo).into(view)
            } ?: view.setImageResource(R.drawable.img_default_logo)
        }
    }

    // Scales each RGB channel by 2.0 in light theme or 0.7 in dark theme, keeping alpha and
    // capping at 255. For example, red 100 becomes 200 in light theme and 70 in dark theme, while
    // red 200 caps at 255.
    private fun getBrandedRipple(@ColorInt toolbarColor: Int): ColorStateList {
        fun Int.limit() = coerceAtMost(255)

        var multiplier = 2.0f
        if (isNightMode) {
            multiplier = 0.7f
        }
        val alpha = Color.alpha(toolbarColor)
        val red = (Color.red(toolbarColor) * multiplier).roundToInt().limit()
        val green = (Color.green(toolbarColor) * multiplier).roundToInt().limit()
        val blue = (Color.blue(toolbarColor) * multiplier).roundToInt().limit()
        return ColorStateList.valueOf(Color.argb(alpha, red, green, blue))
    }

    fun styleIcon(icon: ImageView) {
        // SRC_ATOP paints brandColor only over the icon's opaque pixels, keeping its shape.
        icon.imageTintMode = PorterDuff.Mode.SRC_ATOP
        icon.imageTintList = ColorStateList.valueOf(brandColor)
    }
}
