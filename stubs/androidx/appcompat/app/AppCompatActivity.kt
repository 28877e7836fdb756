// Stand-in for AndroidX AppCompat (served, but its resources need a newer aapt than Debian's): an Activity with
// registerForActivityResult.
package androidx.appcompat.app

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.core.app.ActivityOptionsCompat

open class AppCompatActivity : Activity() {
    // The request code of a registration is its index here plus one.
    private val registrations = ArrayList<Pair<ActivityResultContract<*, *>, ActivityResultCallback<*>>>()

    fun <I, O> registerForActivityResult(contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): ActivityResultLauncher<I> {
        // AndroidX throws IllegalStateException when registering once the activity is STARTED, but
        // this stub accepts a registration at any time.
        registrations.add(contract to callback)
        val requestCode = registrations.size
        return object : ActivityResultLauncher<I>() {
            override val contract = contract

            /**
             * options is ignored here, whereas AndroidX passes it on to the launch.
             */
            override fun launch(input: I, options: ActivityOptionsCompat?) {
                val intent = contract.createIntent(this@AppCompatActivity, input)
                if (intent.action == RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS) {
                    requestPermissions(intent.getStringArrayExtra(RequestMultiplePermissions.EXTRA_PERMISSIONS)!!, requestCode)
                } else {
                    startActivityForResult(intent, requestCode)
                }
            }

            /**
             * Empty here, whereas in AndroidX it removes the registration, after which launch
             * throws.
             */
            override fun unregister() {}
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        dispatchResult(requestCode, RESULT_OK, Intent()
            .putExtra(RequestMultiplePermissions.EXTRA_PERMISSIONS, permissions)
            .putExtra(RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS, grantResults))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        dispatchResult(requestCode, resultCode, data)
    }

    private fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val (contract, callback) = registrations.getOrNull(requestCode - 1) ?: return
        @Suppress("UNCHECKED_CAST")
        (callback as ActivityResultCallback<Any?>).onActivityResult(contract.parseResult(resultCode, data))
    }
}
