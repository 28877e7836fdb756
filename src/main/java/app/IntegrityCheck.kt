/*
 * Reads which package installed this app, through getInstallSourceInfo from Android R onward and
 * the deprecated getInstallerPackageName before it, and answers true only when that installer is
 * com.android.vending, the Play Store package.
 */
package app

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

// Install check: only a copy that Google Play installed may run
object IntegrityCheck {
    fun isOfficialInstall(context: Context): Boolean {
        val pm = context.packageManager
        return try {
            val installer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) pm.getInstallSourceInfo(context.packageName).installingPackageName
            else @Suppress("DEPRECATION") pm.getInstallerPackageName(context.packageName)
            installer == "com.android.vending"
        } catch (e: PackageManager.NameNotFoundException) {
            false // no install source recorded
        }
    }
}
