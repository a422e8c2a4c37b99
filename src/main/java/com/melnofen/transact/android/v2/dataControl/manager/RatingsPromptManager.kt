package com.melnofen.transact.android.v2.dataControl.manager

import com.melnofen.transact.android.v2.di.EAccountsFeatureFlags
import com.melnofen.transact.android.v2.util.TimeProvider
import com.livefront.debugger.featureflags.FeatureFlagManager
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/** Number of campus ID views required before a ratings prompt can be shown */
private const val CAMPUS_ID_VIEWS_REQUIRED = 5

/**
 * Number of days after a ratings prompt is shown before it can be shown again
 */
private const val DEFAULT_NUM_DAYS_BETWEEN_RATINGS_PROMPTS = 30L

/**
 * Number of minutes after a ratings prompt is shown before it can be shown again
 * (used if the [FeatureFlag] to use an interval that is lower than 30 days is enabled)
 */
private const val FEATURE_FLAG_NUM_MINUTES_BETWEEN_RATINGS_PROMPTS = 1L

class RatingsPromptManager @Inject constructor(
    private val featureFlags: FeatureFlagManager,
    private val timeProvider: TimeProvider,
    prefs: SharedPreferencesManager
) {
    private var numTimesUserHasSeenCampusId by prefs.getIntDelegate(
        SharedPreferencesManager.SharedPrefsKeys.NUM_TIMES_USER_HAS_SEEN_CAMPUS_ID,
        0
    )

    private var lastRatingsPromptShownDate by prefs.getDateDelegate(
        SharedPreferencesManager.SharedPrefsKeys.LAST_RATINGS_PROMPT_SHOWN_DATE,
        null
    )

    private var hasUserReactedToRatingsPrompt by prefs.getBooleanDelegate(
        SharedPreferencesManager.SharedPrefsKeys.HAS_USER_REACTED_TO_RATINGS_PROMPT,
        false
    )

    fun recordUserViewedRatingsPrompt() {
        lastRatingsPromptShownDate = Date(timeProvider.getCurrentTimeMillis())
    }

    fun recordUserActedOnRatingsPrompt() {
        hasUserReactedToRatingsPrompt = true
    }

    fun shouldShowRatingsPromptAfterCampusIdDisplay(): Boolean {
        // Caps the stored counter so repeated views cannot overflow it to a negative value, which
        // would block the prompt again.
        if (numTimesUserHasSeenCampusId < Int.MAX_VALUE) {
            ++numTimesUserHasSeenCampusId
        }
        // The count is incremented first, so the fifth call is the first that can pass.
        if (numTimesUserHasSeenCampusId < CAMPUS_ID_VIEWS_REQUIRED) {
            return false
        } else if (hasUserReactedToRatingsPrompt) {
            return false
        }

        return hasEnoughTimeElapsedToShowRatingsPrompt()
    }

    /**
     * Deposits skip the view threshold; only a past reaction or a recent prompt blocks the prompt.
     */
    fun shouldShowRatingsPromptAfterSuccessfulDeposit(): Boolean {
        if (hasUserReactedToRatingsPrompt) {
            return false
        }

        return hasEnoughTimeElapsedToShowRatingsPrompt()
    }

    private fun hasEnoughTimeElapsedToShowRatingsPrompt(): Boolean {
        // With no recorded prompt, elapsed time is measured from the epoch, so the gap check
        // passes.
        val millisSinceLastRatingsPrompt =
            timeProvider.getCurrentTimeMillis() - (lastRatingsPromptShownDate?.time ?: 0L)
        // The comparison is strict: a prompt exactly 30 days (2,592,000,000 ms) ago still blocks.
        return millisSinceLastRatingsPrompt > millisRequiredBetweenRatingsPrompts()
    }

    private fun millisRequiredBetweenRatingsPrompts(): Long {
        return if (featureFlags.getFeatureState(EAccountsFeatureFlags.UseShortRatingsPromptGap.featureFlag)) {
            // One minute here is 60,000 ms.
            TimeUnit.MILLISECONDS.convert(FEATURE_FLAG_NUM_MINUTES_BETWEEN_RATINGS_PROMPTS, TimeUnit.MINUTES)
        } else {
            TimeUnit.MILLISECONDS.convert(DEFAULT_NUM_DAYS_BETWEEN_RATINGS_PROMPTS, TimeUnit.DAYS)
        }
    }
}
