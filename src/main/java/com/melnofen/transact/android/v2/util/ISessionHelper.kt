package com.melnofen.transact.android.v2.util

/**
 * Model Declaration of session helper, meant for delegation purposes.
 */
interface ISessionHelper {
  /**
   * Start the session.
   *
   * @param milliSecondsLeft Given window for session.
   * @param onEverySecond Function to execute per second that elapses.
   * @param onTimeOut Function to execute as session is timed out.
   */
  fun start(milliSecondsLeft: Long, onEverySecond: (secondsLeft: Long) -> Unit, onTimeOut: () -> Unit): Unit

  /**
   * Cancel the timer at premature/non-default order of events.
   */
  fun cancel(): Unit
}
