/*
 * Handles a button click in one of two ways, picked by the action value fixed at construction. It
 * either passes the typed license code and device ID to the activity for activation, or opens an
 * email chooser prefilled with the device ID, Android release and model.
 */
package app.listeners

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.Toast
import com.example.findmyphonesms.MainActivity

// Listener for Activate Button and Contact Support Button
class ButtonClickListener(
    val activity: MainActivity, 
    val deviceId: String,
    val action: Int // 0 = Activate, anything else = Contact Support
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Only action 0 activates; every other value, including negative ones, opens the support
        // email.
        when(action) {
            0 -> { // Activate
                val code = activity.licenseCodeInput.text.toString()
                // An empty field shows a toast instead of calling activation, but input of only
                // spaces still passes.
                if(code.isNotEmpty()){
                    activity.activateLicense(deviceId, code)
                } else {
                    Toast.makeText(activity, "Please enter a license code", Toast.LENGTH_SHORT).show()
                }
            }
            else -> { // Contact Support (Email Intent)
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    // Pairing ACTION_SENDTO with mailto: data limits matches to email apps.
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf("support@helpdesk.example"))
                    putExtra(Intent.EXTRA_SUBJECT, "Findmyphonesms request [Device ID: $deviceId]")
                    putExtra(Intent.EXTRA_TEXT, """
                        
                        
                        --- Technical Details ---
                        Device ID: $deviceId
                        Android Version: ${Build.VERSION.RELEASE}
                        Model: ${Build.MODEL}
                    """.trimIndent())
                }
                // If starting the chooser throws, the error is caught and a toast is shown
                // instead.
                try {
                    activity.startActivity(Intent.createChooser(intent, "Send Email..."))
                } catch (e: Exception) {
                    Toast.makeText(activity, "No email client installed.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
