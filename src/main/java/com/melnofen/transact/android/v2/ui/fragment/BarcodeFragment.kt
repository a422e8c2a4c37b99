/*
 * Shows a scannable barcode in a bottom sheet, alongside the holder's name, optional role text, an
 * animated photo, today's date and a live clock, and turns the screen to full brightness while the
 * sheet is visible. All inputs arrive through the argument bundle that newInstance builds, and the
 * lazy properties read them on first use. The barcode bitmap and the clock ticker both wait until
 * their views have a measured size. onViewCreated saves the window attributes and the original
 * brightness before onResume raises it, onPause restores it, and onDestroyView stops the ticker.
 */
package com.melnofen.transact.android.v2.ui.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.analytics.AnalyticsManager
import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.databinding.FragmentBarcodeBinding
import com.melnofen.transact.android.v2.di.component.SignedInComponent
import com.melnofen.transact.android.v2.processor.BarcodeAction
import com.melnofen.transact.android.v2.processor.BarcodeInfo
import com.melnofen.transact.android.v2.processor.BarcodeProcessor
import com.melnofen.transact.android.v2.processor.BarcodeState
import com.melnofen.transact.android.v2.util.BarCodeUtil
import com.melnofen.transact.android.v2.utils.BarcodeTimeUtil

import javax.inject.Inject

/**
 * With a 1 ms interval the clock text is refreshed as often as the main looper delivers ticks, for
 * at most 1,000,000 ms (about 16.7 minutes); after that onFinish does nothing, so the shown time
 * stops advancing.
 */
private const val ANIMATION_DURATION_IN_MILLS: Long = 1000000
private const val ANIMATION_COUNTDOWN_INTERVAL: Long = 1

class BarcodeFragment : BaseBottomSheetDialogFragment<BarcodeState, BarcodeAction, BarcodeProcessor>() {

    /**
     * Set in onCreateView; the non-null binding accessor below throws if it is used before then.
     */
    private var _binding: FragmentBarcodeBinding? = null

    @Inject
    lateinit var analytics: AnalyticsManager

    /**
     * Captured in onViewCreated and then changed in place; while it is null, both brightness
     * methods do nothing.
     */
    private var windowAttributes: WindowManager.LayoutParams? = null

    /**
     * Starts at -1f, the LayoutParams value that means "follow the system setting", and is
     * replaced by the window's own value in onViewCreated so that onPause can restore it.
     */
    private var brightness = -1f

    private var timestampTimer: CountDownTimer? = null

    /**
     * Name, type and value are required and throw on first access if the bundle lacks them, while
     * customer text and image path may be null.
     */
    private val barCodeName by lazy {
        arguments?.getString(KEY_BARCODE_NAME)
            ?: throw IllegalStateException("Barcode name not found. Did you create this Fragment with newInstance?")
    }

    private val customerText by lazy {
        arguments?.getString(KEY_BARCODE_CUSTOMER_TEXT)
    }

    private val barcodeImagePath by lazy {
        arguments?.getString(KEY_BARCODE_IMAGE_PATH)
    }

    private val barCodeType by lazy {
        arguments?.getString(KEY_BARCODE_TYPE)
            ?: throw IllegalStateException("BAr code type not found. Did you create this Fragment with newInstance?")
    }

    private val barCodeValue by lazy {
        arguments?.getString(KEY_BARCODE_VALUE)
            ?: throw IllegalStateException("BAr code value not found. Did you create this Fragment with newInstance?")
    }

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBarcodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        brandedStyler.showLogo(binding.barcodeInstitutionLogo)
        loadBarcodeToScreen()
        binding.animatedStudentImageView.loadStudentImage(barcodeImagePath)
        binding.animatedStudentImageView.animateStudentImage()
        // Read after the view exists but before onResume raises the brightness, so the saved value
        // is the one the window had before this sheet.
        windowAttributes = requireActivity().window.attributes
        brightness = windowAttributes?.screenBrightness ?: brightness
        // The processor answers with a light-mode or night-mode state, which handleStateChanges
        // uses to recolour the animated photo.
        actionStream.accept(BarcodeAction.ViewOnScreen(brandedStyler.isNightMode))
    }

    override fun resolveDependencies(component: SignedInComponent) {
        component.inject(this)
    }

    override fun handleStateChanges(state: BarcodeState) {
        when (state) {
            is BarcodeState.ShowUserImageForLightMode -> {
                binding.animatedStudentImageView.setAnimatedViewColor(brandedStyler.brandColor)
            }
            is BarcodeState.ShowUserImageForNightMode -> {
                // -1 is the ARGB colour int 0xFFFFFFFF, which is opaque white, used in place of
                // the brand colour in night mode.
                binding.animatedStudentImageView.setAnimatedViewColor(-1)
            }
        }
    }

    private fun loadBarcodeToScreen() {
        // The barcode bitmap needs the view's measured size, so wait for layout if necessary
        if (binding.barcodeImage.isLaidOut && !binding.barcodeImage.isLayoutRequested) {
            val bmp = BarCodeUtil().encodeAsBitmap(
                barCodeType, barCodeValue,
                binding.barcodeImage.measuredWidth, binding.barcodeImage.measuredHeight
            )
            binding.barcodeImage.setImageBitmap(bmp)
        } else {
            // The listener removes itself on its first call, so the bitmap is encoded only once,
            // at the first measured size rather than on every later relayout.
            binding.barcodeImage.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int, top: Int,
                    right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int,
                    oldRight: Int, oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    val bmp = BarCodeUtil().encodeAsBitmap(
                        barCodeType, barCodeValue,
                        v.measuredWidth, v.measuredHeight
                    )
                    binding.barcodeImage.setImageBitmap(bmp)
                }
            })
        }

        // The value is inserted into the barcode_number format string, so that resource must
        // contain a matching placeholder.
        binding.barcodeTextView.text = String.format(
            requireActivity().resources.getString(R.string.barcode_number),
            barCodeValue
        )
        // A missing message falls back to the default footer string.
        binding.barcodeFooter.text = arguments?.getString(KEY_BARCODE_MESSAGE)
            ?: getString(R.string.barcode_footer_text)
        binding.studentNameTextview.text = barCodeName
        // When there is no customer text, the role view keeps whatever text the layout gives it.
        customerText?.let { binding.roleTextview.text = it }
        showTimestampTicker()
        showCurrentDate()
    }

    private fun showCurrentDate() {
        binding.currentDate.text = BarcodeTimeUtil().getFormattedDate()
    }

    private fun showTimestampTicker() {
        // Uses the same layout gate as the barcode, and the timer starts only once the time view
        // has been measured.
        if (binding.currentTime.isLaidOut && !binding.currentTime.isLayoutRequested) {
            timestampTimer = object : CountDownTimer(ANIMATION_DURATION_IN_MILLS, ANIMATION_COUNTDOWN_INTERVAL) {

                override fun onTick(millisUntilFinished: Long) {
                    // Each tick creates a new BarcodeTimeUtil and writes the current time text, so
                    // the display follows the system clock rather than the timer's remaining
                    // milliseconds.
                    binding.currentTime.text = BarcodeTimeUtil().getTimeText()
                }

                override fun onFinish() {/* do Nothing */
                }
            }.start()
        } else {
            binding.currentTime.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int, top: Int,
                    right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int,
                    oldRight: Int, oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)

                    timestampTimer = object : CountDownTimer(ANIMATION_DURATION_IN_MILLS, ANIMATION_COUNTDOWN_INTERVAL) {

                        override fun onTick(millisUntilFinished: Long) {
                            binding.currentTime.text = BarcodeTimeUtil().getTimeText()
                        }

                        override fun onFinish() {/* do Nothing */
                        }
                    }.start()
                }
            })
        }
    }

    override fun onDestroyView() {
        // Cancelled before super so that no further tick writes through binding once the view is
        // gone; a timer still waiting on its layout listener is not created yet, so there is
        // nothing to cancel.
        timestampTimer?.cancel()
        timestampTimer = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Logged whenever the fragment is destroyed, whatever caused the dismissal.
        analytics.onFirebaseEvent(FirebaseEvent.BarcodeDismissGesture)
        super.onDestroy()
    }

    override fun onResume() {
        maximiseScreenBrightness()
        super.onResume()
    }

    override fun onPause() {
        resetScreenBrightnessToDefault()
        super.onPause()
    }

    private fun maximiseScreenBrightness() {
        windowAttributes?.let {
            // 1f is full brightness, and the window only applies the change when the changed
            // attributes are assigned back to it.
            it.screenBrightness = 1f
            requireActivity().window.attributes = it
            analytics.onFirebaseEvent(FirebaseEvent.BarcodeBrightnessChange(true))
        }
    }

    private fun resetScreenBrightnessToDefault() {
        windowAttributes?.let {
            // Writes back the value saved in onViewCreated, or -1f, which hands brightness back to
            // the system setting.
            it.screenBrightness = brightness
            requireActivity().window.attributes = it
            analytics.onFirebaseEvent(FirebaseEvent.BarcodeBrightnessChange(false))
        }
    }

    companion object {
        private const val KEY_BARCODE_NAME = "KEY_BARCODE_NAME"
        private const val KEY_BARCODE_CUSTOMER_TEXT = "KEY_BARCODE_CUSTOMER_TEXT"
        private const val KEY_BARCODE_IMAGE_PATH = "KEY_BARCODE_BITMAP"
        private const val KEY_BARCODE_TYPE = "type"
        private const val KEY_BARCODE_VALUE = "value"
        private const val KEY_BARCODE_MESSAGE = "message"
        val TAG: String = BarcodeFragment::class.java.simpleName
        const val BARCODE_NAME = "BARCODE_NAME"
        const val BARCODE_CUSTOMER_TEXT = "BARCODE_CUSTOMER_TEXT"
        const val BARCODE_IMAGE_PATH = "BARCODE_IMAGE_PATH"
        const val BARCODE_TYPE = "BARCODE_TYPE"
        const val BARCODE_VALUE = "BARCODE_VALUE"
        const val BARCODE_MESSAGE = "BARCODE_MESSAGE"
        const val BARCODE_SHORTCUT_ID = "barcodeid"

        /**
         * Use this factory method to create a new instance of this fragment using the provided
         * parameters.
         *
         * @return A new instance of fragment BarcodeFragment.
         */
        fun newInstance(barcodeInfo: BarcodeInfo): BarcodeFragment {
            val fragment = BarcodeFragment()
            // Every key the lazy properties read is written here; a null name, type or value in
            // BarcodeInfo is stored as null and makes the matching getter throw once the view is
            // built.
            val bundle = Bundle()
            bundle.putString(KEY_BARCODE_NAME, barcodeInfo.name)
            bundle.putString(KEY_BARCODE_CUSTOMER_TEXT, barcodeInfo.customerText)
            bundle.putString(KEY_BARCODE_IMAGE_PATH, barcodeInfo.imagePath)
            bundle.putString(KEY_BARCODE_TYPE, barcodeInfo.barcodeType)
            bundle.putString(KEY_BARCODE_VALUE, barcodeInfo.barcodeValue)
            bundle.putString(KEY_BARCODE_MESSAGE, barcodeInfo.barcodeMessage)
            fragment.arguments = bundle
            return fragment
        }
    }
}
