/*
 * A foreground service driven only by intent actions. The start action posts an ongoing,
 * low-importance notification and enters the foreground with the media projection type. The stop
 * action removes that notification and stops the service. Any other action, or a null intent, does
 * nothing, and binding returns null.
 */
package com.norbelia.screen.record.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import com.norbelia.screen.record.R

/**
 * Keeps the app in the foreground, with its notification, while the screen is recorded.
 */
class ScreenRecordingService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "ACTION_START_FOREGROUND_SERVICE" -> {
                // Notification channels exist only from API 26; creating an existing channel again
                // with the same id changes nothing, so every start may call this.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    getSystemService(NotificationManager::class.java)!!.createNotificationChannel(
                        NotificationChannel(CHANNEL, getString(R.string.notification_title), NotificationManager.IMPORTANCE_LOW)
                    )
                }
                val notification = NotificationCompat.Builder(this, CHANNEL)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(getString(R.string.notification_title))
                    .setContentText(getString(R.string.notification_description))
                    .setOngoing(true)
                    .build()
                // Recent Android versions require the media projection type for a service that
                // captures the screen, and startForeground rejects an id of 0, hence
                // NOTIFICATION_ID is 1.
                ServiceCompat.startForeground(this, NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
            }
            "ACTION_STOP_FOREGROUND_SERVICE" -> {
                ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
                stopSelf()
            }
        }
        // With START_NOT_STICKY, the system does not recreate a killed service with a null intent.
        return START_NOT_STICKY
    }

    private companion object {
        const val CHANNEL = "screen_recording"
        const val NOTIFICATION_ID = 1
    }
}
