/*
 * Builds an AES256-GCM master key and opens the encrypted preferences file secure_config with it
 * on every call. Key names are encrypted deterministically with AES256-SIV so the same name is
 * found again, and values are encrypted with AES256-GCM.
 */
package app

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

// Opens the app's settings store "secure_config", for MainActivity, SMSReceiver and AlarmPlayer
class SecurePrefsInitializer(val context: Context) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        val masterKey = MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
        return EncryptedSharedPreferences.create(context, "secure_config", masterKey, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
    }
}
