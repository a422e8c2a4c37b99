/*
 * Turns a list of low-balance alert configuration items into rows and turns every user action in
 * those rows into a LowBalanceConfigurationEvent. The adapter picks a view holder for each item
 * type. Each holder styles its views once when it is built and refreshes them from its item on
 * each bind. All holders push their events into one shared relay, which callers read through the
 * read-only events stream. Rows keep no settings of their own beyond a little display state, so
 * the owner of the list decides what to show next and submits a new list.
 */
package com.melnofen.transact.android.v2.ui.adapter

import android.content.Context
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.text.method.TextKeyListener
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.ui.fragment.util.AccessibilityUtils
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler
import com.melnofen.transact.android.v2.ui.view.BrandedProgressSpinner
import com.melnofen.transact.android.v2.ui.view.GenericButtonRow
import com.melnofen.transact.android.v2.util.getDpToPx
import com.melnofen.transact.android.v2.util.toUnit
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.focusChanges
import com.jakewharton.rxbinding4.widget.editorActionEvents
import com.jakewharton.rxbinding4.widget.textChanges
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

/**
 * The item type enum's values are handed to the base adapter, and createViewHolder below receives
 * one of them per view type.
 */
class LowBalanceConfigurationAdapter(private val brandedStyler: BrandedStyler): BaseAdapter<LowBalanceConfigurationItem, LowBalanceConfigurationItemTypes>
    (LowBalanceConfigurationItemTypes.values()) {

    /**
     * One relay is shared by every holder this adapter creates, so all rows report into one
     * stream. A PublishRelay only delivers events that arrive after a caller subscribes, and it
     * never ends with an error.
     */
    private val internalEventRelay = PublishRelay.create<LowBalanceConfigurationEvent>()
    /**
     * hide() gives callers an Observable that can't be cast back to the relay, so only the holders
     * can push events.
     */
    val events: Observable<LowBalanceConfigurationEvent> = internalEventRelay.hide()

    /**
     * The when has no else branch, so adding a new item type fails to compile until it gets a
     * holder here.
     */
    override fun createViewHolder(parent: ViewGroup, enumViewType: LowBalanceConfigurationItemTypes): BaseViewHolder<out LowBalanceConfigurationItem> {
        return when (enumViewType) {
            LowBalanceConfigurationItemTypes.AUTO_ADD_TOGGLE -> AutoAddToggleViewHolder(parent)
            LowBalanceConfigurationItemTypes.HEADER -> HeaderViewHolder(parent)
            LowBalanceConfigurationItemTypes.ALERT_INPUT -> AlertInputViewHolder(parent)
            LowBalanceConfigurationItemTypes.THRESHOLD_AMOUNT -> ThresholdAmountViewHolder(parent)
            LowBalanceConfigurationItemTypes.DELETE_BUTTON -> DeleteButtonViewHolder(parent)
        }
    }

    inner class HeaderViewHolder(parent: ViewGroup):
        BaseViewHolder<LowBalanceConfigurationItem.Header>(parent, R.layout.item_lba_config_header) {

        override fun bind(item: LowBalanceConfigurationItem.Header) {
            (itemView as TextView).setText(item.text)
        }
    }

    /**
     * Shows one email or phone alert destination, either as an editable field for a new entry or
     * as a read-only entry with a remove button.
     */
    inner class  AlertInputViewHolder(parent: ViewGroup):
        BaseViewHolder<LowBalanceConfigurationItem.AlertInput>(parent, R.layout.item_lba_config_input) {

        /**
         * Caches the type and editability last applied to the field. Both start as null, so the
         * first bind always sets the input type and key listener.
         */
        var currentInputType: LowBalanceConfigurationItem.AlertInput.Type? = null
        var isCurrentlyEditable: Boolean? = null

        init {
            brandedStyler.styleMaterialButton(itemView.findViewById<MaterialButton>(R.id.lbaConfigAddButton))
            brandedStyler.styleBrandedRipple(itemView.findViewById<View>(R.id.lbaConfigRemoveButton))
            val configInput = itemView.findViewById<EditText>(R.id.lbaConfigInput)
            val descriptionText = itemView.findViewById<TextView>(R.id.lbaConfigDescText)
            // The holder looks up its item by adapter position when the text changes, because the
            // listener is made once here and the holder is later reused for other items. If the
            // holder has no position, the change emits nothing.
            configInput.textChanges().flatMap { text ->
                (adapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                    ?.let {
                        val item = currentList[it] as LowBalanceConfigurationItem.AlertInput
                        val string = text.toString()
                        // The cast widens the type so that this branch and Observable.empty() give
                        // the flatMap the same Observable type.
                        Observable.just(LowBalanceConfigurationEvent.InputChanged(item, string)) as Observable<LowBalanceConfigurationEvent>
                    }
                    ?:Observable.empty())
            }.subscribe(internalEventRelay).toUnit()
            configInput.focusChanges().subscribe(
                {
                    if (it) {
                        // The description is only shown for an enabled phone input that has focus
                        configInput.setSelection(configInput.text.length)
                        if (configInput.isEnabled &&
                            currentInputType == LowBalanceConfigurationItem.AlertInput.Type.PHONE) {
                            descriptionText.visibility = View.VISIBLE
                        }
                    } else {
                        descriptionText.visibility = View.GONE
                    }
                }
            ).toUnit()
        }

        override fun bind(item: LowBalanceConfigurationItem.AlertInput) {
            val configInput = itemView.findViewById<EditText>(R.id.lbaConfigInput)
            val resources = configInput.resources
            // An editable item gets an active, enabled, focusable field. A read-only one gets a
            // disabled field that screen readers skip and a visible remove button, while the
            // cell's content description speaks for the row.
            configInput.isActivated = item.isEditable
            configInput.isEnabled = item.isEditable
            val addButton = itemView.findViewById<MaterialButton>(R.id.lbaConfigAddButton)
            addButton.visibility = if(item.showAddButton) {View.VISIBLE} else {View.GONE}
            val removeButton = itemView.findViewById<ImageView>(R.id.lbaConfigRemoveButton)
            removeButton.visibility = if(item.isEditable) View.GONE else View.VISIBLE
            itemView.contentDescription = item.cellContentDescription
            configInput.isFocusable = item.isEditable
            configInput.importantForAccessibility = if (item.isEditable) {
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
            } else {
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
            // Setting the text again would fire textChanges and send an InputChanged event that
            // echoes the item's own value. It would also reset what the user is typing, so the
            // text is set only when it differs.
            if (configInput.text.toString() != item.text) {
                configInput.setText(item.text)
                configInput.setSelection(item.text.length)
            }
            val errorText = itemView.findViewById<TextView>(R.id.lbaConfigErrorText)
            // With an error, the message becomes focusable for accessibility and gets a focus
            // event. Without one, it is simply hidden.
            item.errorString?.let {
                errorText.text = it
                errorText.visibility = View.VISIBLE
                errorText.contentDescription = errorText.text
                errorText.isFocusable = true
                errorText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

                //Need to close the soft keyboard so the screen reader can pick up the error message
                val imm =
                    errorText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(errorText.windowToken, 0)
                errorText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            } ?: run {
                errorText.visibility = View.GONE
            }

            val stateErrorText = itemView.findViewById<TextView>(R.id.lbaPhoneNumberStateText)
            // The phone-number state text is shown only when it has a non-blank value, so null and
            // "  " both hide it.
            if (!item.phoneNumberStates.isNullOrBlank()) {
                stateErrorText.text= item.phoneNumberStates
                stateErrorText.visibility = View.VISIBLE
            } else {
                stateErrorText.visibility =  View.GONE
            }


            addButton.contentDescription = resources.getString(R.string.tap_to_add_accessibility, item.text)
            // These subscriptions are made on every bind and capture the item bound at that
            // moment. Both the add button and the keyboard's Done action send AddAlertClicked.
            addButton.clicks()
                .map { LowBalanceConfigurationEvent.AddAlertClicked(item)}
                .subscribe(internalEventRelay)
            configInput.editorActionEvents { it.actionId == EditorInfo.IME_ACTION_DONE }
                .map { LowBalanceConfigurationEvent.AddAlertClicked(item) }
                .subscribe(internalEventRelay)
            removeButton.contentDescription = resources.getString(R.string.tap_to_remove_accessibility, item.text)
            removeButton.clicks()
                .map { LowBalanceConfigurationEvent.RemoveAlertClicked(item)}
                .subscribe(internalEventRelay)
            // Changing inputType and keyListener is skipped when the type and editability match
            // the last bind. For example, rebinding an editable PHONE item after a text change
            // keeps the current keyboard setup.
            if (!(currentInputType == item.type && isCurrentlyEditable == item.isEditable)) {
                currentInputType = item.type
                isCurrentlyEditable = item.isEditable
                val divider = itemView.findViewById<View>(R.id.lbaConfigDivider)
                when (item.type) {
                    LowBalanceConfigurationItem.AlertInput.Type.EMAIL -> {
                        configInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        // A null key listener stops typing in read-only rows. An editable email
                        // field takes free text.
                        configInput.keyListener =
                            if (item.isEditable) TextKeyListener.getInstance()
                            else null
                        configInput.setHint(R.string.hint_add_email)
                        divider.visibility = if (item.isEditable) View.GONE else View.VISIBLE
                    }
                    LowBalanceConfigurationItem.AlertInput.Type.PHONE -> {
                        configInput.inputType = InputType.TYPE_CLASS_PHONE
                        // Editable phone fields accept only the digits 0–9. The divider appears
                        // only under read-only entries.
                        configInput.keyListener =
                            if (item.isEditable) DigitsKeyListener.getInstance("0123456789")
                            else null
                        configInput.setHint(R.string.hint_add_phone)
                        divider.visibility = if (item.isEditable) View.GONE else View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Shows the auto-add funds switch. When it is on, it also shows rows for the amount and the
     * payment method.
     */
    inner class AutoAddToggleViewHolder(parent: ViewGroup):
            BaseViewHolder<LowBalanceConfigurationItem.AutoAddToggle>(parent,
                R.layout.row_lba_add_funds_toggle
            ) {
        /**
         * These four views are shown or hidden together to follow the switch's state.
         */
        private val autoAddConfigurationViews = listOf(
            itemView.findViewById<View>(R.id.lbaAutoAddAmountDivider),
            itemView.findViewById<View>(R.id.lbaAutoAddAmount),
            itemView.findViewById<View>(R.id.lbaAutoAddPaymentDivider),
            itemView.findViewById<View>(R.id.lbaAutoAddPaymentMethod)
        )

        init {
            itemView.findViewById<GenericButtonRow>(R.id.lbaAutoAddPaymentMethod).styleForPortal(brandedStyler)
            itemView.findViewById<GenericButtonRow>(R.id.lbaAutoAddAmount).styleForPortal(brandedStyler)
            brandedStyler.styleSwitch(itemView.findViewById(R.id.lbaToggle))
        }

        /**
         * Kotlin runs initializers in the order they are written, so this captures the switch's
         * text colors after the init block has styled it. NoPaymentMethods rows turn the text
         * grey, and later binds restore these colors.
         */
        private val defaultToggleTextColors = itemView.findViewById<Switch>(R.id.lbaToggle).textColors

        override fun bind(item: LowBalanceConfigurationItem.AutoAddToggle) {
            val toggle = itemView.findViewById<Switch>(R.id.lbaToggle)
            val disabledText = itemView.findViewById<TextView>(R.id.lbaAutoAddDisabledText)
            val autoAddPaymentMethodButtonRow = itemView.findViewById<GenericButtonRow>(R.id.lbaAutoAddPaymentMethod)
            val autoAddAmountButtonRow = itemView.findViewById<GenericButtonRow>(R.id.lbaAutoAddAmount)
            val addAmountButton  = itemView.findViewById<MaterialButton>(R.id.genericRowButton)
            val resources = toggle.resources

            when (item) {
                // The listener is cleared before the switch is forced off, so this state change
                // doesn't send AutoAddToggled. With no payment method, the switch is disabled and
                // only the explanation text is shown.
                LowBalanceConfigurationItem.AutoAddToggle.NoPaymentMethods -> {
                    toggle.setOnCheckedChangeListener(null)
                    toggle.isChecked = false
                    toggle.isEnabled = false
                    containerView?.context?.let { toggle.setTextColor(it.getColor(R.color.text_gray_3)) }
                    disabledText.visibility = View.VISIBLE
                    autoAddConfigurationViews.forEach {view ->
                        view.visibility = View.GONE
                    }
                }
                is LowBalanceConfigurationItem.AutoAddToggle.AutoAddConfiguration -> {
                    disabledText.visibility = View.GONE
                    toggle.isEnabled = true
                    // Returns the text color to the captured default, in case this holder last
                    // showed a NoPaymentMethods item.
                    toggle.setTextColor(defaultToggleTextColors)
                    toggle.isChecked = item.isChecked
                    autoAddConfigurationViews.forEach {view ->
                        view.visibility = if (item.isChecked) {View.VISIBLE} else {View.GONE}
                    }

                    // The payment row shows a "change" action only when changing the method is
                    // allowed. Otherwise it passes null for that action.
                    autoAddPaymentMethodButtonRow.bind(resources.getString(R.string.auto_add_payment_method),
                        if(item.allowChangePaymentMethod) resources.getString(R.string.change) else null , item.paymentMethodText)

                    autoAddAmountButtonRow.bind(resources.getString(R.string.auto_add_amount), item.amountText)
                    // Amount clicks are subscribed only when the amount may be changed. The button
                    // found by genericRowButton is enabled or disabled to match.
                    if (item.allowChangeAmount) {
                        addAmountButton.isEnabled =  true
                        autoAddAmountButtonRow.clicks
                            .map { LowBalanceConfigurationEvent.AutoAddAmountClicked }
                            .subscribe (internalEventRelay).toUnit()
                    } else {
                        addAmountButton.isEnabled =  false
                    }

                    autoAddPaymentMethodButtonRow.clicks
                        .map { LowBalanceConfigurationEvent.AutoAddPaymentClicked(item) }
                        .subscribe(internalEventRelay).toUnit()
                    // The toggled event carries no checked value, so whoever receives it has to
                    // work out the new state.
                    toggle.setOnCheckedChangeListener { _, _->
                        internalEventRelay.accept(LowBalanceConfigurationEvent.AutoAddToggled)
                    }
                }
            }
        }
    }

    /**
     * Shows the low-balance threshold as a button row that reports ThresholdClicked with its item.
     */
    inner class ThresholdAmountViewHolder(parent: ViewGroup):
        BaseViewHolder<LowBalanceConfigurationItem.ThresholdAmount>(parent,
            R.layout.row_generic_button_inflatable) {
        init {
            val buttonRow = itemView.findViewById<GenericButtonRow>(R.id.buttonRow)
            buttonRow.styleForPortal(brandedStyler)
            (buttonRow.layoutParams as RecyclerView.LayoutParams).apply {
                topMargin =  24.getDpToPx()
                buttonRow.layoutParams = this
            }
        }
        override fun bind(item: LowBalanceConfigurationItem.ThresholdAmount) {
            val buttonRow = itemView.findViewById<GenericButtonRow>(R.id.buttonRow)
            // The event captures the item bound in this call. The label comes from a string
            // resource, and the value comes from item.buttonText.
            buttonRow.clicks
                .map { item }
                .map { LowBalanceConfigurationEvent.ThresholdClicked(it) }
                .subscribe(internalEventRelay).toUnit()
            buttonRow.bind(buttonRow.context.getString(R.string.low_balance_threshold), item.buttonText)
        }
    }

    /**
     * Shows the delete action, which swaps to a spinner while a delete is running.
     */
    inner class DeleteButtonViewHolder(parent: ViewGroup)
        : BaseViewHolder<LowBalanceConfigurationItem.DeleteButton>(parent,
        R.layout.row_lba_delete_inflatable) {

        init {
            // The spinner is given the error red color once, since it doesn't depend on the item.
            itemView.findViewById<BrandedProgressSpinner>(R.id.row_lba_delete_progress)
                .setSpinnerColor(ContextCompat.getColor(parent.context, R.color.error_red))

            val deleteText = itemView.findViewById<View>(R.id.row_lba_delete_text)
            // DeleteClicked carries no item, so one subscription made at creation is enough for
            // every bind.
            deleteText.clicks()
                .map { LowBalanceConfigurationEvent.DeleteClicked }
                .subscribe(internalEventRelay).toUnit()
        }

        override fun bind(item: LowBalanceConfigurationItem.DeleteButton) {
            itemView.findViewById<BrandedProgressSpinner>(R.id.row_lba_delete_progress)
                .visibility = if (item.showProgress) View.VISIBLE else View.GONE
            val tv = itemView.findViewById<TextView>(R.id.row_lba_delete_text)
            // INVISIBLE, unlike GONE, keeps the text's space while the spinner shows, so the row
            // keeps its size.
            tv.visibility = if (item.showProgress) View.INVISIBLE else View.VISIBLE
            AccessibilityUtils.setButtonStateAndContentDescription(
                tv.context,
                tv,
                tv.resources.getString(R.string.delete_this_alert),
                false
            )
        }
    }

}
