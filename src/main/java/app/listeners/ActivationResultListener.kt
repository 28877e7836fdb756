/*
 * Handles the server's reply to an activation request: a successful task whose map has status
 * ACTIVATED saves the typed code as verified online and refreshes the licence display, and
 * anything else toasts a reason.
 */
package app.listeners

import android.widget.Toast
import androidx.core.content.edit
import com.example.findmyphonesms.MainActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

// Answer to activateLicense: only an ACTIVATED answer stores the typed code
class ActivationResultListener(val activity: MainActivity, val deviceId: String, val licenseCode: String) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        val data = if (task.isSuccessful) task.result as Map<*, *> else null
        if (data?.get("status") == "ACTIVATED") {
            activity.prefs.edit {
                putString("license_status", "ACTIVATED")
                putBoolean("is_verified_online", true)
                putString("license_code", licenseCode)
            }
            Toast.makeText(activity, "License activated", Toast.LENGTH_SHORT).show()
            activity.updateLicenseUi("ACTIVATED", null)
        } else {
            // The reason prefers the task's exception message, then the reply's message field,
            // then its status; with none of these the toast ends in null.
            val reason = task.exception?.message ?: data?.get("message") ?: data?.get("status")
            Toast.makeText(activity, "Activation failed: $reason", Toast.LENGTH_LONG).show()
        }
    }
}
