/*
 * Handles Firebase Cloud Messaging callbacks by turning data messages into local notifications and
 * saving refreshed tokens to session preferences. onMessageReceived reads title, body and
 * action-url from the data map and calls showNotification only when both title and body are
 * non-empty; any exception there is printed and dropped. showNotification makes sure the
 * transaction channel exists, builds a view intent for the action URL or a fallback deep link, and
 * posts the notification under one fixed id. The injected fields must be set before either
 * callback runs.
 */
package com.renreren.shared.domain.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.renreren.mahaepay_aeps.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineDispatcher
import androidx.core.app.NotificationCompat.BigTextStyle
import androidx.core.app.NotificationCompat.Builder
import androidx.core.content.ContextCompat
import javax.inject.Inject
import org.json.JSONObject
import api2.SessionPreferences
import com.google.firebase.messaging.RemoteMessage
import fcm.messaging.MessagingServiceBase

class MessagingService : MessagingServiceBase() {

    @Inject
    lateinit var preferenceStorage: SessionPreferences

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        println("Notification ${remoteMessage.data}")

        remoteMessage.data
        try {
            // Each data entry becomes a JSON key, and missing keys fall back to empty strings. For
            // example, a message with only title and body gets an empty actionUrl and opens the
            // default link.
            val json = JSONObject(remoteMessage.data)

            val title = if (json.has("title")) json.getString("title") else ""
            val body = if (json.has("body")) json.getString("body") else ""
            val actionUrl =
                if (json.has("action-url")) json.getString("action-url") else ""
            if (!title.isNullOrEmpty() && !body.isNullOrEmpty()) {
                showNotification(title, body, actionUrl)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewToken(token: String) {
        // The write runs on a new scope over the injected dispatcher, so the callback returns
        // without waiting. Nothing holds that scope, so nothing cancels the write.
        kotlinx.coroutines.CoroutineScope(defaultDispatcher).launch {
            preferenceStorage.setFirebaseToken(token)
        }
    }

    @Throws(Exception::class)
    fun showNotification(title: String?, body: String?, actionUrl: String?) {
        // Throws if the service is unavailable. Inside onMessageReceived this is caught by the surrounding try.
        val notificationManager = ContextCompat.getSystemService(this, NotificationManager::class.java)
            ?: throw Exception("Notification Manager not found.")

        // Notification channels exist only from API 26. The platform allows creating one again
        // with the same id, so this runs on every notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "transaction",
                "transaction",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel.lockscreenVisibility =
                Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // A tap opens either the sender's action-url or the app's own renreren scheme link.
        val intent = if (!actionUrl.isNullOrEmpty()) {
            Intent(Intent.ACTION_VIEW, Uri.parse(actionUrl))
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse("renreren://notification"))
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK


        // FLAG_IMMUTABLE is required for PendingIntents from API 31. Request code 0 with
        // FLAG_UPDATE_CURRENT makes each new notification reuse and update the same pending
        // intent.
        val pendingIntent: PendingIntent? =
            TaskStackBuilder.create(this).run {
                addNextIntentWithParentStack(intent)
                getPendingIntent(
                    0,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }

        val builder = Builder(this, "transaction")
            .apply {
                setContentTitle(title)
                setSmallIcon(R.drawable.ic_notification)
                setContentIntent(pendingIntent)
                setAutoCancel(true)
                // PRIORITY_HIGH only applies below API 26; on newer devices the channel's
                // IMPORTANCE_DEFAULT decides.
                setPriority(Notification.PRIORITY_HIGH)
                setStyle(BigTextStyle().also {
                    it.bigText(body)
                })
            }


        // With a fixed id, each new notification replaces the one still shown instead of stacking.
        notificationManager.notify(1569, builder.build())

    }
}
