package com.melnofen.transact.android.v2.util

import java.util.Timer
import javax.inject.Inject
import kotlin.concurrent.schedule
import timber.log.Timber

class SessionHelper @Inject constructor() : ISessionHelper {

    private var sessionTimer: Timer? = null

    /**
     * Starts the session timer
     * @param milliSecondsLeft: total session time left in millisecond
     * @param onEverySecond: callback function after every tick
     * @param onTimeOut: callback function on session end
     */
    override fun start(
        milliSecondsLeft: Long,
        onEverySecond: (Long) -> Unit,
        onTimeOut: () -> Unit
    ) {
        Timber.d("start $milliSecondsLeft")
        // Stops any earlier timer so a restart doesn't leave two ticking.
        sessionTimer?.cancel()
        sessionTimer = Timer()
        var sessionTimeLeftInMillis = milliSecondsLeft
        // First tick is immediate and subtracts a second: 3000 ms reports 2000, 1000, 0, then
        // times out on the fourth tick.
        sessionTimer?.schedule(0, ONE_SECOND_IN_MILLIS) {
            if (sessionTimeLeftInMillis >= ONE_SECOND_IN_MILLIS) {
                sessionTimeLeftInMillis -= ONE_SECOND_IN_MILLIS
                onEverySecond(sessionTimeLeftInMillis)
            } else {
                Timber.d("onTimeOut")
                // The timer keeps running, so this repeats every second until cancel is called.
                onTimeOut()
            }
        }
    }

    /**
     * To cancel the timer
     */
    override fun cancel() {
        sessionTimer?.cancel()
    }

    companion object {
        private const val ONE_SECOND_IN_MILLIS = 1000L
    }
}
