/*
 * Writes a switch's new state to prefs at once: kind 0 stores maxVol and any other kind
 * exitSilent, both read by AlarmPlayer when it starts.
 */
package app

import android.widget.CompoundButton
import androidx.core.content.edit
import com.example.findmyphonesms.MainActivity

// Saves the max volume (kind 0) or exit silent (kind 1) switch
class SwitchChangeListener(val activity: MainActivity, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        activity.prefs.edit { putBoolean(if (kind == 0) "maxVol" else "exitSilent", isChecked) }
    }
}
