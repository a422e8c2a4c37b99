/*
 * Shows the detail screen for a campus ID credential that may exist on a phone, a wearable or
 * both, and lets the user view its barcode or remove it. Credentials arrive as parcelled
 * Arguments. Clicks become CampusIdDetailAction values pushed onto actionStream, and the
 * CampusIdDetailState values that come back through handleStateChanges drive the UI. A mutable
 * copy, campusIds, tracks which devices still hold the ID as deletions succeed, while args keeps
 * the original list. Deletions are reported to the target fragment through CampusIdDetailListener,
 * and the screen pops itself once no credential is left.
 */
package com.melnofen.transact.android.v2.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.databinding.FragmentCampusIdDetailBinding
import com.melnofen.transact.android.v2.di.component.SignedInComponent
import com.melnofen.transact.android.v2.di.module.DeviceType
import com.melnofen.transact.android.v2.navigation.ToolbarManager
import com.melnofen.transact.android.v2.navigation.ToolbarStyle
import com.melnofen.transact.android.v2.processor.BarcodeInfo
import com.melnofen.transact.android.v2.processor.CampusIdDetailAction
import com.melnofen.transact.android.v2.processor.CampusIdDetailProcessor
import com.melnofen.transact.android.v2.processor.CampusIdDetailState
import com.melnofen.transact.android.v2.ui.fragment.util.AccessibilityUtils
import com.melnofen.transact.android.v2.ui.view.BlackboardDialog
import com.melnofen.transact.android.v2.ui.view.TransactOptionsPickerDialog
import com.melnofen.transact.android.v2.ui.view.TransactOptionsPickerDialogViewBinding
import com.melnofen.transact.android.v2.util.filterEmissions
import com.melnofen.transact.android.v2.util.WalletResourcesProvider
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.view.clicks

import io.reactivex.rxjava3.kotlin.addTo

import javax.inject.Inject

import kotlinx.android.parcel.Parcelize

import timber.log.Timber

class CampusIdDetailFragment : BaseSignedInProcessorFragment<CampusIdDetailState, CampusIdDetailAction, CampusIdDetailProcessor>() {

    companion object {
        private const val KEY_ARGUMENTS = "arguments"
        private const val NUMBER_OF_DIGITS_OF_BARCODE = 4

        /**
         * The generic bound makes the caller pass a Fragment that also implements
         * CampusIdDetailListener, which keeps the later cast in listener valid. The arguments go
         * into the Bundle so they are restored with the fragment, and the listener is registered
         * as target fragment with request code -1.
         */
        fun <T> newInstance(args: Arguments, listener: T): CampusIdDetailFragment where T : Fragment, T : CampusIdDetailListener
                = CampusIdDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_ARGUMENTS, args)
            }
            setTargetFragment(listener, -1)
        }
    }

    @Parcelize
    data class Arguments(
        val credentials: List<CredentialDetailArg>
    ) : Parcelable

    @Parcelize
    data class CredentialDetailArg(
        val name: String,
        val customerText: String?,
        val credentialId: String,
        var obfuscatedCardNumber: String,
        val backOfCardText: String,
        val oemId: String,
        val deviceType: DeviceType,
        var imagePath:String? = null,
        val barcodeType: String?,
        val barcodeValue: String?,
        val barcodeMessage: String?
    ) : Parcelable

    /**
     * Implement this in parents to get notified when
     * this campus ID is deleted
     */
    interface CampusIdDetailListener {
        fun campusIdDeleted()
    }

    @Inject
    lateinit var walletResourcesProvider: WalletResourcesProvider

    override val toolbarStyle: ToolbarStyle.Login
        get() = ToolbarStyle.Login

    /**
     * Lazy, so the cast runs on first use and throws if the fragment was created without
     * newInstance or its target does not implement the listener.
     */
    private val listener: CampusIdDetailListener by lazy { targetFragment as CampusIdDetailListener }

    /**
     * Read lazily from the Bundle; reading it without the KEY_ARGUMENTS entry throws
     * IllegalStateException.
     */
    internal val args: Arguments by lazy {
        arguments?.getParcelable<Arguments>(KEY_ARGUMENTS) ?: throw IllegalStateException("Arguments not found. Did you create this Fragment with newInstance?")
    }

    /**
     * Removals after a successful delete change only this copy, so args.credentials, which onStart
     * and showBarcode read, still lists removed credentials.
     */
    private val campusIds: MutableList<CredentialDetailArg> by lazy { args.credentials.toMutableList() }

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws NullPointerException.
     */
    private var _binding: FragmentCampusIdDetailBinding? = null
    private val binding get() = _binding!!

    override fun resolveSignedInDependencies(component: SignedInComponent) {
        component.inject(this)
    }

    override fun shouldShowUpButton() = ToolbarManager.UpMode.UP

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        toolbarManager.setTitle("")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentCampusIdDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()

        val showBarcodeTextView = binding.root.findViewById<TextView>(R.id.campusIdShowBarcode)
        AccessibilityUtils.setButtonStateAndContentDescription(requireContext(), showBarcodeTextView)

        // filterEmissions is applied to the raw click stream before each click is mapped to a
        // ShowBarcodeClick carrying the full args; the subscription is added to subscriptions.
        binding.root.findViewById<ConstraintLayout>(R.id.barcode_button_layout).clicks()
            .filterEmissions()
            .map {CampusIdDetailAction.ShowBarcodeClick(args) }
            .subscribe(actionStream)
            .addTo(subscriptions)


        // Emitted after the click subscription, so the processor learns the view started once the
        // barcode button is wired.
        actionStream.accept(CampusIdDetailAction.ViewStarted(args))



        // The barcode button stays visible only when the first credential has both a barcode value
        // and type; otherwise it is hidden.
        if (args.credentials.isEmpty()){
            binding.barcodeButtonContainer.visibility = View.GONE
        }
        else{
            with(args.credentials.first()){
                if (barcodeValue != null && barcodeType != null){
                    // Keeps the last four characters behind an asterisk, for example "12345678"
                    // becomes "*5678"; a value shorter than four, like "12", gives "*12".
                    val obfuscatedBarcode = "*" + barcodeValue.takeLast(NUMBER_OF_DIGITS_OF_BARCODE)
                    binding.campusIdCardNumber.text = obfuscatedBarcode
                }
                else{
                    binding.barcodeButtonContainer.visibility = View.GONE
                }
            }
        }
    }

    /**
     * ShowCampusIdDetail renders the current campusIds, not data from the state, so credentials
     * already removed are not shown again.
     */
    override fun handleStateChanges(state: CampusIdDetailState) {
        when (state) {
            is CampusIdDetailState.ShowCampusIdDetail -> showCampusIdDetail(campusIds)
            CampusIdDetailState.ShowRetireCredentialInfo -> binding.root.findViewById<LinearLayout>(R.id.id_retire_credential_info).visibility = View.VISIBLE
            is CampusIdDetailState.ShowDeleteSuccess -> showDeleteSuccess(state)
            CampusIdDetailState.ShowDeleteError -> showDeleteError()
            CampusIdDetailState.Progress -> showShadedProgress(true)
            CampusIdDetailState.OnDeleteAllSuccess -> onDeleteAllCredentials()
            CampusIdDetailState.ShowBarcode -> showBarcode()
        }
    }

    /**
     * Shows a dialog for the first credential with both barcodeValue and barcodeType set; the
     * return stops after one dialog, and only when none qualifies is the debug line logged.
     */
    private fun showBarcode(){
        args.credentials.forEach {
            if (it.barcodeValue != null && it.barcodeType != null){
                val barcodeInfo = BarcodeInfo(
                    it.name,
                    it.customerText,
                    it.imagePath,
                    it.barcodeType,
                    it.barcodeValue,
                    it.barcodeMessage
                )
                BarcodeFragment.newInstance(barcodeInfo).show(requireFragmentManager(), BarcodeFragment.TAG)
                return
            }
        }
        Timber.d("No barcode available")
    }

    /**
     * Fills the card rows, wallet icon and back-of-card text from the list; the text and icon come
     * from its first entry.
     */
    private fun showCampusIdDetail(credentials: List<CredentialDetailArg>) {
        setCardNumberToCardView(credentials)
        setWalletIconToCardView(credentials)

        binding.campusIdDetailCardText.text = credentials.first().backOfCardText

        binding.root.findViewById<TextView>(R.id.campusIdDetailRemove).also {
            AccessibilityUtils.setButtonStateAndContentDescription(requireContext(), it)
        }.setOnClickListener {
            // With a single credential the remove click deletes it directly, without asking which
            // device.
            if (campusIds.size == 1) {
                actionStream.accept(CampusIdDetailAction.RemoveCredentialClick(campusIds[0].credentialId))
            } else {
                // Builds one option per credential in campusIds order, so option index matches
                // credential index. For a phone and a watch the options are phone, watch and both;
                // picking index 2 sends RemoveAllCredentialClick.
                val options = campusIds.map {
                    when (it.deviceType) {
                        DeviceType.PHONE -> getString(R.string.remove_from_phone)
                        DeviceType.WEARABLE -> getString(R.string.remove_from_watch)
                    }
                }.toMutableList().also {
                    if (it.size > 1) {
                        it.add(getString(R.string.remove_from_both))
                    }
                }
                TransactOptionsPickerDialog.create(
                    requireContext(),
                    TransactOptionsPickerDialogViewBinding(
                        getString(R.string.remove_campus_id_title),
                        options,
                        getString(R.string.cancel),
                        optionsListener = {
                            when (it) {
                                // Indexes within campusIds are the per-device options in list order; any
                                // later index can only be the appended remove-from-both entry.
                                in campusIds.indices -> actionStream.accept(CampusIdDetailAction.RemoveCredentialClick(campusIds[it].credentialId))
                                else -> actionStream.accept(CampusIdDetailAction.RemoveAllCredentialClick)
                            }
                        },
                        brandedStyler = brandedStyler
                    )
                ).show()
            }
        }
    }

    /**
     * Only two oemId values set an icon; any other oemId leaves walletIcon as it is.
     */
    private fun setWalletIconToCardView(credentials: List<CredentialDetailArg>) {
        with(credentials[0]) {
            when (oemId) {
                "SAMSUNG001" -> binding.root.findViewById<ImageView>(R.id.walletIcon).setImageDrawable(requireContext().getDrawable(R.drawable.samsung_wallet_icon))
                "WP10000001" -> binding.root.findViewById<ImageView>(R.id.walletIcon).setImageDrawable(requireContext().getDrawable(R.drawable.google_wallet_icon))
            }
        }
    }

    /**
     * Each credential fills the phone or watch row according to its deviceType. A missing row is
     * skipped through the safe call, and two credentials of the same type leave the later one's
     * number shown.
     */
    private fun setCardNumberToCardView(credentials: List<CredentialDetailArg>) {
        credentials.forEach {
            when (it.deviceType) {
                DeviceType.PHONE -> binding.root.findViewById<TextView>(R.id.campusIdDetailPhoneCardNumber)?.text = "Phone ${it.obfuscatedCardNumber}"
                DeviceType.WEARABLE -> binding.root.findViewById<TextView>(R.id.campusIdDetailWatchCardNumber)?.text = "Watch ${it.obfuscatedCardNumber}"
            }
        }
    }

    /**
     * Hides progress, shows a snackbar only while the view exists, notifies the listener, then
     * leaves the screen.
     */
    private fun onDeleteAllCredentials() {
        showShadedProgress(false)
        view?.run {
            Snackbar.make(this, R.string.all_credentials_removed, Snackbar.LENGTH_SHORT).show()
        }
        listener.campusIdDeleted()
        navigationManager.popBackStack()
    }

    /**
     * Handles the removal of one credential: the listener is notified on every single removal, not
     * just the last.
     */
    private fun showDeleteSuccess(state: CampusIdDetailState.ShowDeleteSuccess) {
        showShadedProgress(false)
        view?.run {
            Snackbar.make(this, R.string.remove_from_google_pay_success, Snackbar.LENGTH_SHORT).show()
        }
        listener.campusIdDeleted()
        // Finds the deleted credential by id to learn which device row to hide; first throws
        // NoSuchElementException if the id is not in campusIds.
        campusIds.first {
            it.credentialId == state.campusId
        }.let {
            when (it.deviceType) {
                DeviceType.PHONE -> binding.root.findViewById<TextView>(R.id.campusIdDetailPhoneCardNumber)?.visibility = View.GONE
                DeviceType.WEARABLE -> binding.root.findViewById<TextView>(R.id.campusIdDetailWatchCardNumber)?.visibility = View.GONE
            }
            // Removing the entry keeps later remove clicks and option indexes in line with the
            // devices that remain; once the list is empty the screen pops.
            campusIds.removeIf { credential -> credential.credentialId == state.campusId }
            if(campusIds.size == 0) navigationManager.popBackStack()
        }
    }

    /**
     * Hides progress and shows an error dialog whose only button cancels it; campusIds and the
     * shown rows stay unchanged, so the user can try again.
     */
    private fun showDeleteError() {
        showShadedProgress(false)
        BlackboardDialog.create(requireContext())
            .title(getString(R.string.something_went_wrong))
            .message(getString(R.string.error_delete_credential))
            .confirm(getString(R.string.ok)) { dialog, _ -> dialog.cancel() }
            .withStyler(brandedStyler)
            .show()
    }

}
