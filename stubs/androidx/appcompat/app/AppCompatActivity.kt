// Stand-in for AndroidX AppCompat (not served here): an Activity with registerForActivityResult.
package androidx.appcompat.app

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.e0

open class AppCompatActivity : Activity() {
    // The request code of a registration is its index here plus one.
    private val callbacks = ArrayList<ActivityResultCallback<Any?>>()

    fun registerForActivityResult(contract: e0, callback: ActivityResultCallback<Any?>): ActivityResultLauncher<Any?> {
        callbacks.add(callback)
        val requestCode = callbacks.size
        return ActivityResultLauncher { input ->
            @Suppress("UNCHECKED_CAST")
            if (contract.kind == 1) requestPermissions(input as Array<String>, requestCode)
            else startActivityForResult(input as Intent, requestCode)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val granted = permissions.indices.associate { permissions[it] to (grantResults[it] == PackageManager.PERMISSION_GRANTED) }
        callbacks.getOrNull(requestCode - 1)?.onActivityResult(granted)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbacks.getOrNull(requestCode - 1)?.onActivityResult(ActivityResult(resultCode, data))
    }
}
