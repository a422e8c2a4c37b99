/*
 * Maps each EAccountsFeatureFlags object to a fixed ordinal and a unique string name, and maps
 * those names back, implementing the SealedEnum interface for that sealed class. Ordinals follow
 * the values list, not declaration order: UseShortRatingsPromptGap is declared last yet has
 * ordinal 0. nameOf and valueOf are inverses, so a name stored from nameOf turns back into the
 * same object.
 */
package com.melnofen.transact.android.v2.di

import com.livefront.sealedenum.SealedEnum

object EAccountsFeatureFlagsSealedEnum : SealedEnum<EAccountsFeatureFlags<*>> {
    // Constants in their sealed enum order; the ordinal of each is its index here.
    override val values: List<EAccountsFeatureFlags<*>> by lazy(mode = LazyThreadSafetyMode.PUBLICATION) {
        // PUBLICATION mode lets concurrent first reads each build the list while keeping only one
        // result. Every build holds the same singleton objects, so all callers see equal lists.
        listOf(
            EAccountsFeatureFlags.UseShortRatingsPromptGap,
            EAccountsFeatureFlags.AddPaymentMethod,
            EAccountsFeatureFlags.MFA,
            EAccountsFeatureFlags.PhoneSupportDisabled,
            EAccountsFeatureFlags.WearableSupportDisabled,
            EAccountsFeatureFlags.IDX,
            EAccountsFeatureFlags.ShowIDXSubmitPhoto,
            EAccountsFeatureFlags.ShowWalletSelection,
            EAccountsFeatureFlags.IDXAddMoney
        )
    }

    /**
     * This must return the index at which values lists the object. For example, MFA gives 2 and
     * values[2] is MFA. The when is exhaustive over the sealed subclasses, so a new flag object
     * without a branch here fails to compile.
     */
    override fun ordinalOf(obj: EAccountsFeatureFlags<*>): Int = when (obj) {
        is EAccountsFeatureFlags.UseShortRatingsPromptGap -> 0
        is EAccountsFeatureFlags.AddPaymentMethod -> 1
        is EAccountsFeatureFlags.MFA -> 2
        is EAccountsFeatureFlags.PhoneSupportDisabled -> 3
        is EAccountsFeatureFlags.WearableSupportDisabled -> 4
        is EAccountsFeatureFlags.IDX -> 5
        is EAccountsFeatureFlags.ShowIDXSubmitPhoto -> 6
        is EAccountsFeatureFlags.ShowWalletSelection -> 7
        is EAccountsFeatureFlags.IDXAddMoney -> 8
    }

    /**
     * Each name is the sealed class name and the object name joined by an underscore. Names must
     * stay unique because valueOf matches on them.
     */
    override fun nameOf(obj: EAccountsFeatureFlags<*>): String = when (obj) {
        is EAccountsFeatureFlags.UseShortRatingsPromptGap -> "EAccountsFeatureFlags_UseShortRatingsPromptGap"
        is EAccountsFeatureFlags.AddPaymentMethod -> "EAccountsFeatureFlags_AddPaymentMethod"
        is EAccountsFeatureFlags.MFA -> "EAccountsFeatureFlags_MFA"
        is EAccountsFeatureFlags.PhoneSupportDisabled -> "EAccountsFeatureFlags_PhoneSupportDisabled"
        is EAccountsFeatureFlags.WearableSupportDisabled -> "EAccountsFeatureFlags_WearableSupportDisabled"
        is EAccountsFeatureFlags.IDX -> "EAccountsFeatureFlags_IDX"
        is EAccountsFeatureFlags.ShowIDXSubmitPhoto -> "EAccountsFeatureFlags_ShowIDXSubmitPhoto"
        is EAccountsFeatureFlags.ShowWalletSelection -> "EAccountsFeatureFlags_ShowWalletSelection"
        is EAccountsFeatureFlags.IDXAddMoney -> "EAccountsFeatureFlags_IDXAddMoney"
    }

    /**
     * Matching is exact and case-sensitive: "EAccountsFeatureFlags_MFA" returns MFA, while
     * "EAccountsFeatureFlags_mfa" throws IllegalArgumentException with that string in the message.
     */
    override fun valueOf(name: String): EAccountsFeatureFlags<*> = when (name) {
        "EAccountsFeatureFlags_UseShortRatingsPromptGap" -> EAccountsFeatureFlags.UseShortRatingsPromptGap
        "EAccountsFeatureFlags_AddPaymentMethod" -> EAccountsFeatureFlags.AddPaymentMethod
        "EAccountsFeatureFlags_MFA" -> EAccountsFeatureFlags.MFA
        "EAccountsFeatureFlags_PhoneSupportDisabled" -> EAccountsFeatureFlags.PhoneSupportDisabled
        "EAccountsFeatureFlags_WearableSupportDisabled" -> EAccountsFeatureFlags.WearableSupportDisabled
        "EAccountsFeatureFlags_IDX" -> EAccountsFeatureFlags.IDX
        "EAccountsFeatureFlags_ShowIDXSubmitPhoto" -> EAccountsFeatureFlags.ShowIDXSubmitPhoto
        "EAccountsFeatureFlags_ShowWalletSelection" -> EAccountsFeatureFlags.ShowWalletSelection
        "EAccountsFeatureFlags_IDXAddMoney" -> EAccountsFeatureFlags.IDXAddMoney
        else -> throw IllegalArgumentException("No sealed enum constant $name")
    }
}
