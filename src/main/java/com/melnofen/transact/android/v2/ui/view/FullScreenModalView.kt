/*
 * Acts as a full-screen overlay that shows one modal at a time: bind() inflates the layout
 * matching the FullScreenModalViewBinding variant into the container and wires that layout's
 * buttons. Every way of closing goes through dismiss(), which is gated by canDismiss. It reports
 * to the bound listener whether the close came from a user dismiss action (true) or from an accept
 * path (false). The close button is wired once at construction. The kill-switch button opens its
 * URL with a view intent, falls back to the store app, and shows a toast if neither can be
 * launched.
 */
package com.melnofen.transact.android.v2.ui.view

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.transition.Slide
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.databinding.ViewFullScreenModalBinding
import com.melnofen.transact.android.v2.idx.utils.getActivity
import com.melnofen.transact.android.v2.ui.fragment.util.AccessibilityUtils
import com.jakewharton.rxbinding4.view.clicks

class FullScreenModalView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
  companion object {
    private const val PLAY_STORE_URI = "https://play.google.com/store/apps/details?id=com.melnofen.transact.android.v2"
  }

  /**
   * Frame binding that holds modalContainer, where each modal layout goes, and the shared
   * modalClose button.
   */
  private var binding: ViewFullScreenModalBinding?
  private var dismissListener: (Boolean) -> Unit = {}

  /**
   * Checked by dismiss(). bind() sets it for each variant, and only the kill-switch variant can
   * set it to false.
   */
  var canDismiss: Boolean = true

  init {
    // Attaches the frame to this view, so modalContainer and modalClose exist before setupViews
    // wires the close button.
    binding = ViewFullScreenModalBinding.inflate(LayoutInflater.from(context), this, true)
    // A clickable view consumes touches, so taps on the overlay do not reach views behind it.
    isClickable = true

    /**
     * Full-screen, clickable overlay; the container itself is not exposed to accessibility services.
     */
    importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    setupViews()
  }

  fun bind(binding: FullScreenModalViewBinding, dismissListener: (Boolean) -> Unit) {
    this.dismissListener = dismissListener
    // Clears the previous modal's views, so a repeated bind shows only the new layout.
    this.binding?.modalContainer?.removeAllViews()

    // As an expression, the when must cover every variant, so a new variant needs a layout here
    // before this compiles.
    val layoutRes = when (binding) {
      is FullScreenModalViewBinding.GeneralKillSwitch -> R.layout.layout_killswitch_modal
      is FullScreenModalViewBinding.AcceptTerms -> R.layout.layout_terms_modal
      is FullScreenModalViewBinding.AddToGPay -> R.layout.layout_add_to_gpay_modal
      is FullScreenModalViewBinding.SetupMFA -> R.layout.layout_setup_mfa
      is FullScreenModalViewBinding.SplashScreen -> R.layout.layout_splash_screen
      is FullScreenModalViewBinding.DeprecationWarning -> R.layout.layout_android_deprecation_modal
    }

    // With attachToRoot true and a non-null container, inflate returns the container, so the
    // lookups below search the whole container.
    val modalView = LayoutInflater.from(context).inflate(layoutRes, this.binding?.modalContainer, true)

    if (binding is FullScreenModalViewBinding.GeneralKillSwitch) {
      val title = modalView.findViewById<TextView>(R.id.killswitchModalTitle)
      val details = modalView.findViewById<TextView>(R.id.killswitchModalDetail)
      val bottomButton = modalView.findViewById<TextView>(R.id.killswitchBottomButton)

      // The bottom button appears only when a URL is given. A tap runs buttonTapListener first and
      // then tries to open the URL.
      if (binding.url != null) {
        bottomButton.visibility = View.VISIBLE
        bottomButton.clicks().subscribe {
          binding.buttonTapListener.invoke()
          launchIntentForUrl(binding.url)
        }
      } else {
        bottomButton.visibility = View.GONE
      }

      // The close button is hidden exactly when canDismiss becomes false, so a non-dismissable
      // kill switch has no visible close and dismiss() does nothing.
      this.binding?.modalClose?.visibility = if (binding.canDismiss) View.VISIBLE else View.GONE
      title.text = binding.title
      details.text = binding.message

      canDismiss = binding.canDismiss
    } else if (binding is FullScreenModalViewBinding.AcceptTerms) {
      val terms = modalView.findViewById<TextView>(R.id.termsModalTerms)
      val button = modalView.findViewById<TextView>(R.id.termsBottomButton)

      // No close button here; the toolbar arrow instead calls the activity's onBackPressed rather
      // than dismiss().
      this.binding?.modalClose?.visibility = GONE
      val termsToolBar = modalView.findViewById<Toolbar>(R.id.termsToolbar)
      val backArrowDrawable = ContextCompat.getDrawable(context, R.drawable.abc_ic_ab_back_material)
      termsToolBar.navigationIcon = backArrowDrawable
      termsToolBar.setNavigationOnClickListener {
        context.getActivity()?.onBackPressed()
      }
      termsToolBar.menu.clear()

      terms.text = binding.termsText
      binding.brandedStyler.styleSolidBackgroundTextView(button)
      AccessibilityUtils.setButtonStateAndContentDescription(button.context, button)
      // dismiss(false) runs first, so the dismiss listener receives false before acceptListener is
      // invoked.
      button.clicks().subscribe {
        dismiss(false)
        binding.acceptListener.invoke()
      }

      canDismiss = true
    } else if (binding is FullScreenModalViewBinding.AddToGPay) {
      val skip = modalView.findViewById<TextView>(R.id.skipForNow)
      val addToGPay = modalView.findViewById<ImageButton>(R.id.addToGPayModalButton)

      this.binding?.modalClose?.visibility = GONE
      // Skipping counts as a user dismissal (true), unlike the add button below, which reports
      // false and then accepts.
      skip.clicks().subscribe {
        dismiss(true)
      }

      addToGPay.clicks().subscribe {
        dismiss(false)
        binding.acceptListener.invoke()
      }

      canDismiss = true
    } else if (binding is FullScreenModalViewBinding.SetupMFA) {
      val icon = modalView.findViewById<ImageView>(R.id.setupMfaCardIcon)
      val setupMFA = modalView.findViewById<BrandedProgressButton>(R.id.setupMfaBottomButton)

      this.binding?.modalClose?.visibility = GONE
      icon.imageTintList = ColorStateList.valueOf(binding.brandedStyler.brandColor)
      setupMFA.styleForBrand(binding.brandedStyler, true)
      setupMFA.setText(binding.setupMFAButtonText)

      setupMFA.clicks().subscribe {
        dismiss(false)
        binding.acceptListener.invoke()
      }

      canDismiss = true
    } else if (binding is FullScreenModalViewBinding.DeprecationWarning) {
      // Shows the close button and wires nothing else here, so closing depends on that button.
      this.binding?.modalClose?.visibility = VISIBLE
      canDismiss = true
    } else if (binding is FullScreenModalViewBinding.SplashScreen) {
      // Only canDismiss is set, so modalClose keeps whatever visibility it had before this bind.
      canDismiss = true
    }
  }

  fun dismiss(fromUserDismissAction: Boolean) {
    // When blocked, neither the listener runs nor the view hides, e.g. a close tap on a kill
    // switch bound with canDismiss false.
    if (!canDismiss) {
      return
    }

    // The transition must begin before the visibility change so that going GONE is animated as a
    // slide. The cast requires the view to be attached to a ViewGroup.
    TransitionManager.beginDelayedTransition(parent as ViewGroup, Slide().addTarget(this))
    dismissListener.invoke(fromUserDismissAction)
    // The view is hidden but stays in its parent.
    visibility = GONE
  }

  @SuppressLint("CheckResult")
  private fun setupViews() {
    setBackgroundColor(ContextCompat.getColor(context, R.color.primary_background))

    // Subscribed once here rather than in bind, and it reports the close as a user dismissal
    // (true).
    binding?.modalClose?.let { close ->
      close.clicks().subscribe {
        dismiss(true)
      }
    }
  }

  private fun launchIntentForUrl(url: String?) {
    // Check if app exists for specified url, if not, launch Play Store page to download BBT2
    try {
      // If no installed activity handles this URL, startActivity throws ActivityNotFoundException
      // and the store fallback runs.
      val bbInstallIntent = Intent(Intent.ACTION_VIEW)
      bbInstallIntent.data = Uri.parse(url)
      context.startActivity(bbInstallIntent)
    } catch (e: ActivityNotFoundException) {
      launchPlayStoreIntent()
    }
  }

  private fun launchPlayStoreIntent() {
    try {
      val playStoreIntent = Intent(Intent.ACTION_VIEW)
      playStoreIntent.data = Uri.parse(PLAY_STORE_URI)
      // Limits the intent to the Play Store app's package. If that app is missing, the catch shows
      // a short toast instead.
      playStoreIntent.setPackage("com.android.vending")
      context.startActivity(playStoreIntent)
    } catch (ac: ActivityNotFoundException) {
      Toast.makeText(context, R.string.unable_to_launch_play_store, Toast.LENGTH_SHORT).show()
    }
  }
}
