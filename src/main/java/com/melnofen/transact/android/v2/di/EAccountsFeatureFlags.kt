/*
 * Declares the fixed set of toggle feature flags as singleton objects of a sealed class. Each
 * object carries a FeatureFlag.Toggle with a string key, a display name and a default of true or
 * false. The empty companion object is the receiver for the values, valueOf and sealedEnum
 * extensions, which find these objects through EAccountsFeatureFlagsSealedEnum.
 */
package com.melnofen.transact.android.v2.di

import com.livefront.debugger.featureflags.FeatureFlag

/**
 * The out variance lets each Boolean flag object be held in a List<EAccountsFeatureFlags<*>>, as
 * the sealed enum's values list does.
 */
sealed class EAccountsFeatureFlags<out T> {

    /**
     * Each object sets this in a property initializer, so its toggle is built once, when that
     * object is first used.
     */
    abstract val featureFlag: FeatureFlag<out T>

    object AddPaymentMethod : EAccountsFeatureFlags<Boolean>() {
        override val featureFlag = FeatureFlag.Toggle(key = "addPayment", featureName = "Add Payment Method", defaultValue = true)
    }

    object MFA : EAccountsFeatureFlags<Boolean>() {
        override val featureFlag = FeatureFlag.Toggle(key = "mfa", featureName = "Use MFA", defaultValue = true)
    }

    /**
     * This flag and the one below default to false, unlike the true defaults of the flags above
     * them.
     */
    object PhoneSupportDisabled : EAccountsFeatureFlags<Boolean>() {
        override val featureFlag = FeatureFlag.Toggle(key = "disablePhoneSupport", featureName = "Disable phone support", defaultValue = false)
    }

    object WearableSupportDisabled : EAccountsFeatureFlags<Boolean>() {
        override val featureFlag = FeatureFlag.Toggle(key = "disableWearableSupport", featureName = "Disable wearable support", defaultValue = false)
    }

    object IDX : EAccountsFeatureFlags<Boolean>() {
        override val featureFlag = FeatureFlag.Toggle(key = "idx", featureName = "Enable IDX", defaultValue = true)
    }

    object ShowIDXSubmitPhoto : EAccountsFeatureFlags<Boolean>() {
        override val featureFlag = FeatureFlag.Toggle(key = "idx-submit-photo", featureName = "Enable IDX Submit Photo", defaultValue = true)
    }

    object ShowWalletSelection: EAccountsFeatureFlags<Boolean>() {
        override val featureFlag = FeatureFlag.Toggle(key = "showWalletSelection", featureName = "Show Wallet Selection", defaultValue = false)
    }

    object IDXAddMoney: EAccountsFeatureFlags<Boolean>() {
        override val featureFlag = FeatureFlag.Toggle(key = "idx-add-money", featureName = "Enable IDX Add Money", defaultValue = true)
    }
    object UseShortRatingsPromptGap: EAccountsFeatureFlags<Boolean>() {
        override val featureFlag = FeatureFlag.Toggle(key = "useShortRatingsPromptGap", featureName = "Use short (1 minute) ratings prompt gap", defaultValue = false)
    }

    /**
     * Kept empty so that EAccountsFeatureFlags.values and EAccountsFeatureFlags.valueOf resolve to
     * the extensions declared on it.
     */
    companion object
}
