/*
 * Wraps the system notification manager to dismiss the campus ID notification and to make sure the
 * credential updates channel exists. The channel check runs once per instance, while the manager
 * field is initialized during construction. It deletes the old channel, then reuses a channel
 * already registered under the current ID or creates one with high importance and vibration.
 */
package com.melnofen.transact.android.v2.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.melnofen.transact.android.v2.R
import javax.inject.Inject
import timber.log.Timber


class NotificationController @Inject constructor(private val context: Context) {
    /**
     * The also block runs createChannelIfNeeded during construction, so the channel is set up
     * before clearCampusIdNotification can be called.
     */
    private val notificationManager = NotificationManagerCompat.from(context).also {
        createChannelIfNeeded()
    }

    fun clearCampusIdNotification() {
        notificationManager.cancel(CAMPUS_ID_NOTIFICATION_ID)
    }


    private fun createChannelIfNeeded() {
        // Note: once a notification channel has been created, its setting can not be updated unless the app is uninstalled and installed again
        val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java)
        // The legacy channel is deleted on every construction, before the current channel is
        // looked up.
        notificationManager?.deleteNotificationChannel(CREDENTIAL_UPDATES_LEGACY_CHANNEL_ID)
        // An existing channel is returned from early, so a changed name, description or importance
        // is never applied to it.
        notificationManager?.getNotificationChannel(CREDENTIAL_UPDATES_CHANNEL_ID)?.let {
            Timber.d("createChannel: Existing channel reused")
            return
        }
        val name = context.getString(R.string.credential_notification_channel_title)
        val description = context.getString(R.string.credential_notification_channel_description)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(CREDENTIAL_UPDATES_CHANNEL_ID, name, importance).apply {
            this.description = description
            vibrationPattern = longArrayOf(0L)
            enableVibration(true)
        }
        notificationManager?.createNotificationChannel(channel)
        Timber.d("createChannel: New channel created")
    }

    companion object {
        /**
         * cancel removes only a notification posted with this ID and no tag.
         */
        private const val CAMPUS_ID_NOTIFICATION_ID = 1
        private const val CREDENTIAL_UPDATES_LEGACY_CHANNEL_ID = "1"
        private const val CREDENTIAL_UPDATES_CHANNEL_ID = "2"
    }
}
