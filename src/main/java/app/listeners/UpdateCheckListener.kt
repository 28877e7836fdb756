/*
 * Handles the fetched remote configuration. A failed fetch toasts only when asked to. Otherwise
 * the published latest_version_code is compared with the installed versionCode, and the store page
 * is offered if the published code is higher.
 */
package app.listeners

import android.app.AlertDialog
import android.content.Intent
import android.widget.Toast
import androidx.core.net.toUri
import c6.RemoteConfig
import com.example.findmyphonesms.MainActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

// Result of the update check: offers the store page when a newer version is published
class UpdateCheckListener<T>(val remoteConfig: RemoteConfig, val activity: MainActivity, val showToast: Boolean) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        if (!task.isSuccessful) {
            // showToast tells a button press from the silent check at start, so failures and the
            // up-to-date message appear only when the user asked.
            if (showToast) Toast.makeText(activity, "Update check failed: ${task.exception?.message}", Toast.LENGTH_SHORT).show()
            return
        }
        @Suppress("DEPRECATION")
        val installed = activity.packageManager.getPackageInfo(activity.packageName, 0).versionCode
        // Strictly newer only: a published 2 over an installed 1 offers the dialog, and equal
        // codes do not.
        if (remoteConfig.getLong("latest_version_code") > installed) {
            AlertDialog.Builder(activity).setTitle("Update Available")
                .setMessage("A new version of FindMyPhoneSMS is available.")
                .setPositiveButton("Update") { _, _ -> activity.startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=${activity.packageName}".toUri())) }
                .setNegativeButton("Later", null).show()
        } else if (showToast) {
            Toast.makeText(activity, "You have the latest version", Toast.LENGTH_SHORT).show()
        }
    }
}
