/*
 * Writes the whole field to prefs after every edit, so each keystroke replaces the stored keyword;
 * nothing is trimmed, and the tests show a leading space being kept.
 */
package app.listeners

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.edit
import com.example.findmyphonesms.MainActivity

// Saves the trigger keyword as typed
class TriggerTextWatcher(val activity: MainActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        activity.prefs.edit { putString("trigger", s.toString()) }
    }
}
