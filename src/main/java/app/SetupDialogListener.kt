/*
 * Starts setup at the right step: if SMS or notification permission is still missing it asks for
 * those first, otherwise it goes straight to checkSetupPermissions.
 */
package app

import android.content.DialogInterface
import com.example.findmyphonesms.MainActivity

// "Start Setup" of the setup dialog: runtime permissions first, else the settings screens
class SetupDialogListener(val needsSms: Boolean, val needsNotification: Boolean, val activity: MainActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (needsSms || needsNotification) activity.requestRuntimePermissions() else activity.checkSetupPermissions()
    }
}
