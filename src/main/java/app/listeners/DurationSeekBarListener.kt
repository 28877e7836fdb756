package app.listeners

import android.widget.SeekBar
import androidx.core.content.edit
import com.example.findmyphonesms.MainActivity
import com.example.findmyphonesms.R

// Duration SeekBar Listener (Handles real-time UI update and saves value)
class DurationSeekBarListener(val activity: MainActivity) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Update the UI text instantly as the user drags the slider
        if (progress > 120) {
            activity.durationText.text = activity.getString(R.string.duration_infinity)
        } else {
            activity.durationText.text = activity.getString(R.string.duration_format, progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Save the value to preferences ONLY when the user lets go
        activity.prefs.edit {
            putInt("duration", seekBar.progress)
        }
    }
}
