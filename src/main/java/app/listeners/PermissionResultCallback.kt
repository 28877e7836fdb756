/*
 * One callback type serves two launchers: kind 0 reruns checkSetupPermissions after the permission
 * dialog, whatever the answer, and kind 1 saves a picked ringtone.
 */
package app.listeners

import android.app.Activity
import android.media.RingtoneManager
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.edit
import com.example.findmyphonesms.MainActivity

// Kind 0: the runtime permissions were answered; kind 1: the ringtone picker's result
class PermissionResultCallback<O>(val activity: MainActivity, val kind: Int) : ActivityResultCallback<O> {
    override fun onActivityResult(result: O) {
        if (kind == 0) return activity.checkSetupPermissions()
        val r = result as ActivityResult
        @Suppress("DEPRECATION")
        val uri = r.data?.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
        // A cancelled picker, or a result without a URI, leaves the stored ringtone unchanged.
        if (r.resultCode == Activity.RESULT_OK && uri != null) activity.prefs.edit { putString("ringtone", uri.toString()) }
    }
}
