/*
 * Starts a looping alarm-stream tone with an ongoing notification whose Found action reaches
 * FoundReceiver. The alarm stops from that receiver, from a timer on the main looper, or on the
 * next start. The player and the pending timer live in this one object, so every start and stop
 * acts on the same state.
 */
package app.listeners

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Icon
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.net.toUri
import app.SecurePrefsInitializer
import n5.b_2

// Rings the phone on the alarm stream until the duration ends or 'Found' is tapped
object AlarmPlayer {
    lateinit var functions: b_2
    var player: MediaPlayer? = null
        private set
    private const val NOTIFICATION_ID = 1
    /**
     * The timed stop is posted here, and stopAlarm clears every callback on it, so an older timer
     * cannot cut a newer alarm short.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun startAlarm(context: Context) {
        val ctx = context.applicationContext
        stopAlarm(ctx) // a second start replaces a running alarm
        val prefs = SecurePrefsInitializer(ctx)()
        val audio = ctx.getSystemService(AudioManager::class.java)
        val nm = ctx.getSystemService(NotificationManager::class.java)
        // Leaving silent mode needs Do Not Disturb access, so the ringer is switched only when
        // that access is granted.
        if (prefs.getBoolean("exitSilent", true) && nm.isNotificationPolicyAccessGranted) audio.ringerMode = AudioManager.RINGER_MODE_NORMAL
        if (prefs.getBoolean("maxVol", true)) audio.setStreamVolume(AudioManager.STREAM_ALARM, audio.getStreamMaxVolume(AudioManager.STREAM_ALARM), 0)
        player = MediaPlayer().apply {
            setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build())
            setDataSource(ctx, prefs.getString("ringtone", null)?.toUri() ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))
            isLooping = true
            prepare()
            start()
        }
        // Duration is in seconds and is 30 when unset, so 30 becomes a stop after 30000 ms;
        // anything above 120 posts no stop, and the alarm rings until it is stopped.
        val duration = prefs.getInt("duration", 30)
        if (duration <= 120) handler.postDelayed({ stopAlarm(ctx) }, duration * 1000L)

        // Android O and later need a notification channel before anything is posted.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(NotificationChannel("alarm", "Alarm", NotificationManager.IMPORTANCE_HIGH))
            Notification.Builder(ctx, "alarm")
        } else @Suppress("DEPRECATION") Notification.Builder(ctx)
        val found = PendingIntent.getBroadcast(ctx, 0, Intent(ctx, FoundReceiver::class.java), PendingIntent.FLAG_IMMUTABLE)
        val icon = android.R.drawable.ic_lock_idle_alarm
        nm.notify(NOTIFICATION_ID, builder.setSmallIcon(icon).setContentTitle("Phone is ringing")
            .setContentText("Tap Found to stop the alarm").setOngoing(true)
            .addAction(Notification.Action.Builder(Icon.createWithResource(ctx, icon), "Found", found).build()).build())
    }

    /**
     * Clears the timer, frees the player and removes the notification; with nothing playing,
     * player is null and only the timer and the notification are touched.
     */
    fun stopAlarm(context: Context) {
        handler.removeCallbacksAndMessages(null)
        player?.release()
        player = null
        context.getSystemService(NotificationManager::class.java).cancel(NOTIFICATION_ID)
    }
}

// Receives the notification's 'Found' action
class FoundReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = AlarmPlayer.stopAlarm(context)
}
