/*
 * Sends a click to the MainActivity action picked by the kind given at construction, so one class
 * serves six buttons.
 */
package app

import android.content.Intent
import android.media.RingtoneManager
import android.provider.Settings
import android.view.View
import androidx.core.net.toUri
import app.listeners.AlarmPlayer
import com.example.findmyphonesms.MainActivity
import com.example.findmyphonesms.R

// Listener for the ringtone (0), permissions (1), test (2), background (3), update (4) and buy (5) buttons
class MainClickListener(val activity: MainActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Opens the system picker for alarm tones with the stored ringtone preselected, or the
            // default alarm alert when none was saved; the picked URI comes back through
            // ringtonePickerLauncher's callback.
            0 -> activity.ringtonePickerLauncher.launch(Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
                .putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM)
                .putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, activity.prefs.getString("ringtone", null)?.toUri() ?: Settings.System.DEFAULT_ALARM_ALERT_URI))
            1 -> activity.requestRuntimePermissions()
            2 -> AlarmPlayer.startAlarm(activity)
            3 -> activity.requestBatteryOptimizationExemption()
            4 -> activity.checkForUpdates(true)
            else -> activity.startActivity(Intent(Intent.ACTION_VIEW, activity.getString(R.string.purchase_url).toUri()))
        }
    }
}
