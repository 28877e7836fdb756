package a3

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.example.findmyphonesms.MainActivity

// On TRIAL_USED the licence status is checked again, so the trials left refresh
class h5_2(val activity: MainActivity, val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        activity.checkStatus(Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID))
    }
}
