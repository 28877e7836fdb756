/*
 * Asks MainActivity to check the licence status again, with the device's Settings.Secure
 * ANDROID_ID as the device id; the broadcast's extras are not read.
 */
package app.listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.example.findmyphonesms.MainActivity

// On TRIAL_USED the licence status is checked again, so the trials left refresh
class TrialUsedReceiver(val activity: MainActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        activity.checkStatus(Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID))
    }
}
