/*
 * Handles the server's licence status reply. On success it stores the status, marks the licence
 * verified only for ACTIVATED and keeps any licence code sent. It then shows the main screen with
 * the trials used.
 */
package app.listeners

import android.widget.Toast
import androidx.core.content.edit
import com.example.findmyphonesms.MainActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

// Answer to checkStatus: stores and shows the licence state; a failure changes nothing stored
class StatusResultListener(val activity: MainActivity, val deviceId: String) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        val prefs = activity.prefs
        if (task.isSuccessful) {
            val data = task.result as Map<*, *>
            val status = data["status"] as String?
            prefs.edit {
                putString("license_status", status)
                putBoolean("is_verified_online", status == "ACTIVATED")
                (data["licenseCode"] as String?)?.let { putString("license_code", it) }
            }
            activity.showMainContent()
            activity.updateLicenseUi(status, (data["trialsUsed"] as Number?)?.toInt())
        } else if (prefs.getString("license_status", null) != "ACTIVATED" || !prefs.getBoolean("is_verified_online", false)) {
            activity.showMainContent()
            activity.updateLicenseUi(null, null)
            Toast.makeText(activity, "License check failed: ${task.exception?.message}", Toast.LENGTH_LONG).show()
        }
    }
}
