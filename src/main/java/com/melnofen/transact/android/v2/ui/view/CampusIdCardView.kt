package com.melnofen.transact.android.v2.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.databinding.ViewCampusIdCardBinding
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler
import com.melnofen.transact.android.v2.util.CircleTransform
import com.melnofen.transact.android.v2.util.getDpToPx
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.PublishRelay
import com.squareup.picasso.Picasso
import io.reactivex.rxjava3.core.Observable

/**
 * Value in dp, not pixels: at density 2.0 it is 58 px.
 */
private const val BUTTON_HEIGHT_DP = 29

/**
 * Card that shows the user's campus ID: a skeleton while loading, a spinner while processing, a
 * retry error, an add-to-wallet prompt when there is no credential, or the credential itself with
 * its status. Like the other cards it only produces [CampusIdClick]s; what they do is decided by
 * whoever subscribes to [clicks].
 */
class CampusIdCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val internalClickRelay = PublishRelay.create<CampusIdClick>()

    /**
     * hide() exposes the relay only as an Observable, so callers can listen but cannot push
     * events.
     */
    val clicks: Observable<CampusIdClick> = internalClickRelay.hide()

    private val views = ViewCampusIdCardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The full binding last shown. Taps on the credential's parts are only sent while one is shown.
     */
    private var currentFull: CampusIdViewBinding.CampusIdFull? = null

    init {
        setBackgroundResource(R.drawable.bg_white_card)
        views.addToGpay.minHeight = BUTTON_HEIGHT_DP.getDpToPx()

        views.campusIdError.root.clicks()
            .map { CampusIdClick.Retry }
            .subscribe(internalClickRelay)

        views.addToGpay.clicks()
            .map { CampusIdClick.AddToWallet }
            .subscribe(internalClickRelay)

        views.campusIdTitleContainer.clicks()
            .filter { currentFull != null }
            .map { CampusIdClick.Expand(currentFull!!) }
            .subscribe(internalClickRelay)

        views.campusIdMoreInformation.clicks()
            .filter { shownDevice() != null }
            .map { shownDevice()!!.moreInformationClick }
            .subscribe(internalClickRelay)

        views.campusIdViewInWallet.clicks()
            .filter { shownDevice() != null }
            .map { shownDevice()!!.viewInWalletClick }
            .subscribe(internalClickRelay)
    }

    fun bind(binding: CampusIdViewBinding) {
        currentFull = binding as? CampusIdViewBinding.CampusIdFull
        when (binding) {
            is CampusIdViewBinding.Hidden -> visibility = View.GONE
            is CampusIdViewBinding.Skeleton -> bindSkeleton()
            is CampusIdViewBinding.Processing -> bindProcessing()
            is CampusIdViewBinding.Error -> bindError()
            is CampusIdViewBinding.Empty -> bindEmpty(binding)
            is CampusIdViewBinding.CampusIdFull -> bindFull(binding)
        }
    }

    /**
     * Colors the spinner, the retry text and the more-information link with the brand color.
     */
    fun brandForInstitution(brandedStyler: BrandedStyler) {
        brandedStyler.styleProgress(views.campusIdProgress)
        views.campusIdError.campusIdErrorRetry.setTextColor(brandedStyler.brandColor)
        views.campusIdMoreInformation.setTextColor(brandedStyler.brandColor)
    }

    private fun bindSkeleton() {
        visibility = View.VISIBLE
        showOnly(views.campusIdSkeletonViews)
    }

    private fun bindProcessing() {
        visibility = View.VISIBLE
        showOnly(views.campusIdProgress)
    }

    private fun bindError() {
        visibility = View.VISIBLE
        showOnly(views.campusIdError.root)
    }

    private fun bindEmpty(binding: CampusIdViewBinding.Empty) {
        visibility = View.VISIBLE
        showOnly(views.campusIdTitleContainer, views.campusIdAvatar)
        views.campusIdTitle.text = context.getString(R.string.campus_id)
        views.campusIdDetail.text = null
        views.campusIdAvatar.setImageResource(R.drawable.ic_avatar)
        // The add-to-wallet prompt is part of the expanded card only.
        views.addToGpay.visibility = if (binding.showAsExpanded) View.VISIBLE else View.GONE
    }

    /**
     * The card's own visibility is left as it is: the host decides whether a full campus ID is
     * shown on this card or elsewhere.
     */
    private fun bindFull(binding: CampusIdViewBinding.CampusIdFull) {
        val header = binding.header
        val device = shownDevice()
        showOnly(views.campusIdTitleContainer, views.campusIdAvatar)

        views.campusIdTitle.text = header.nameText
        views.campusIdDetail.text = header.customerText
        Picasso.get().load(header.customerImageFilePath)
            .transform(CircleTransform())
            .placeholder(R.drawable.ic_avatar)
            .error(R.drawable.ic_avatar)
            .into(views.campusIdAvatar)

        // Status, expiry and the wallet link belong to the expanded card.
        val showDetails = header.showAsExpanded && device != null
        views.campusIdInfoGroup.visibility = if (showDetails) View.VISIBLE else View.GONE
        views.campusIdMoreInformation.visibility = if (showDetails) View.VISIBLE else View.GONE
        views.campusIdViewInWallet.visibility = if (showDetails && header.showAsValid) View.VISIBLE else View.GONE
        if (device != null) {
            val statusColor = ContextCompat.getColor(context, device.statusColorRes)
            views.campusIdStatus.imageTintList = ColorStateList.valueOf(statusColor)
            views.campusIdStatusText.text = context.getString(device.status.displayStringRes)
            views.campusIdStatusText.setTextColor(statusColor)
            views.campusIdExpirationText.text = device.expiresText
        }
    }

    /**
     * The phone credential is shown when there is one, else the watch credential.
     */
    private fun shownDevice(): CampusIdFullDevice? = currentFull?.let { it.phone ?: it.watch }

    /**
     * Hides every part of the card except the given ones.
     */
    private fun showOnly(vararg shown: View) {
        listOf(
            views.campusIdSkeletonViews,
            views.campusIdProgress,
            views.campusIdError.root,
            views.campusIdTitleContainer,
            views.campusIdAvatar,
            views.addToGpay,
            views.campusIdInfoGroup,
            views.campusIdMoreInformation,
            views.campusIdViewInWallet
        ).forEach { it.visibility = if (it in shown) View.VISIBLE else View.GONE }
    }
}
