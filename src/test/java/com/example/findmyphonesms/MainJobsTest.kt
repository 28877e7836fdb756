/*
 * Robolectric tests that run MainActivity, the SMS receivers and AlarmPlayer against the same
 * encrypted prefs the app uses. Each test sets the install source and licence state itself, then
 * idles the main looper so posted work and server replies complete. It then checks visible texts,
 * toasts, started intents, stored prefs and the shared AlarmPlayer. Server calls come back as
 * failures here, as the toasts naming checkStatus and activateLicense show.
 */
package com.example.findmyphonesms

import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.RECEIVE_SMS
import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Intent
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.view.View
import app.SecurePrefsInitializer
import app.listeners.AlarmPlayer
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs by lazy { SecurePrefsInitializer(app)() }
    private val nm by lazy { app.getSystemService(NotificationManager::class.java) }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun playing() = AlarmPlayer.player?.isPlaying == true

    @Before fun device() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "dev-1")
        // The shadow player prepares only sources it has media info for, so the default alarm tone
        // is registered as a 60-second clip.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), MediaInfo(60_000, 0))
    }
    /**
     * AlarmPlayer is one object for the whole process, so without this a ringing alarm or a
     * pending timer would carry into the next test.
     */
    @After fun quiet() = AlarmPlayer.stopAlarm(app)

    // Behind the checks only by the test's own calls: the install source and the licence state
    private fun official() = shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
    private fun licence(status: String?, verified: Boolean = false) =
        prefs.edit().putString("license_status", status).putBoolean("is_verified_online", verified).commit()
    /**
     * The order matters: the install source and the licence must be in place before setup runs
     * onCreate, which reads both.
     */
    private fun start(status: String? = "ACTIVATED", verified: Boolean = true): ActivityController<MainActivity> {
        official()
        licence(status, verified)
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }
    private fun launch(status: String? = "ACTIVATED", verified: Boolean = true) = start(status, verified).get().also { idle() }
    private fun sms(body: String) {
        app.sendBroadcast(smsReceivedIntent(body))
        idle()
    }

    @Test fun installCheckRefusesUnofficialCopy() {
        // The licence is valid but the install source is never set, so the install check alone
        // makes the activity finish.
        licence("ACTIVATED", true)
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(a.isFinishing)
        assertTrue(toast().startsWith("Unofficial copy detected"))
    }

    @Test fun verifiedCacheShowsAtOnceAndStaysWhenServerRefuses() {
        val a = start().get()
        // Visible before idling: a verified cached activation shows the main screen without
        // waiting for the server.
        assertEquals(View.VISIBLE, a.mainContent.visibility)
        idle()
        assertEquals("Status: Activated", a.statusTextView.text.toString())
        assertEquals(View.VISIBLE, a.mainContent.visibility)
        // The refused check stays silent because the cache was verified, as StatusResultListener
        // allows.
        assertNull(toast())
    }

    @Test fun checkStatusRefusedWithoutVerifiedCache() {
        val a = start("ACTIVATED", false).get()
        // Without verification the same ACTIVATED state waits on the server, and its failure falls
        // back to asking for a code and leaves the licence unverified.
        assertEquals("Connecting to server to verify license...", a.centerStatusTextView.text.toString())
        idle()
        assertEquals("Status: Unknown. Please activate.", a.statusTextView.text.toString())
        assertEquals(View.VISIBLE, a.licenseCodeInput.visibility)
        assertTrue(toast().contains("checkStatus"))
        assertFalse(prefs.getBoolean("is_verified_online", true))
    }

    @Test fun offlineAsksForInternet() {
        // With no active default network the activity shows only the connect message, and no
        // server error is toasted.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        val a = launch(null)
        assertEquals("Internet connection required. Please connect and restart the app.", a.centerStatusTextView.text.toString())
        assertNull(toast())
    }

    @Test fun activationNeedsCodeAndIsRefused() {
        val a = launch(null)
        // An empty code is rejected on the device; CODE-1 reaches activateLicense, whose failure
        // shows a toast and stores no licence code.
        a.activateLicenseButton.performClick()
        assertEquals("Please enter a license code", toast())
        a.licenseCodeInput.setText("CODE-1")
        a.activateLicenseButton.performClick()
        idle()
        assertTrue(toast().startsWith("Activation failed:") && toast().contains("activateLicense"))
        assertNull(prefs.getString("license_code", null))
    }

    @Test fun buyOpensPurchasePage() {
        val a = launch()
        a.btnBuyLicense.performClick()
        assertEquals(a.getString(R.string.purchase_url), shadowOf(a).nextStartedActivity.dataString)
    }

    @Test fun contactSupportSendsDeviceDetails() {
        val a = launch()
        a.btnContactUs.performClick()
        // The support mail is wrapped in a chooser, so the mail intent is read from its
        // EXTRA_INTENT; the body lines carry the fixed ANDROID_ID dev-1.
        val mail = shadowOf(a).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Device ID: dev-1\nAndroid Version: ${Build.VERSION.RELEASE}\nModel: ${Build.MODEL}"))
    }

    @Test fun triggerSavedAsTyped() {
        // The leading space survives because TriggerTextWatcher stores the text unchanged.
        launch().triggerInput.setText(" Find Me")
        assertEquals(" Find Me", prefs.getString("trigger", null))
    }

    @Test fun ringtonePickSaved() {
        val a = launch()
        a.ringtoneBtn.performClick()
        val pick = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, pick.action)
        // Delivers a picker result to the launcher, and PermissionResultCallback kind 1 saves it.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri.parse("content://tones/7")))
        assertEquals("content://tones/7", prefs.getString("ringtone", null))
    }

    @Test fun durationTextInfinityAndSaveOnRelease() {
        val a = launch()
        assertEquals("Alarm duration: 30 s", a.durationText.text.toString())
        // 121 is one past the 120-second limit that AlarmPlayer still times, so the text switches
        // to the infinity string.
        a.durationSeek.progress = 121
        assertEquals(a.getString(R.string.duration_infinity), a.durationText.text.toString())
        // The value is saved when tracking stops; a fresh launch then reads 121 back and shows the
        // infinity text again.
        shadowOf(a.durationSeek).onSeekBarChangeListener.onStopTrackingTouch(a.durationSeek)
        assertEquals(121, prefs.getInt("duration", 0))
        assertEquals(a.getString(R.string.duration_infinity), launch().durationText.text.toString())
    }

    @Test fun switchesSaved() {
        val a = launch()
        a.maxVolSwitch.isChecked = false
        a.silentSwitch.isChecked = false
        // Both default to true, so reading false back proves that each switch wrote its own key.
        assertFalse(prefs.getBoolean("maxVol", true) || prefs.getBoolean("exitSilent", true))
    }

    @Test fun testAlarmOnlyWhenActivatedOrInTrial() {
        val a = launch()
        a.testBtn.performClick()
        assertTrue(playing())
        // One used trial reads as two left. A trial keeps the test button enabled, while
        // TRIAL_EXPIRED disables it.
        a.updateLicenseUi("IN_TRIAL", 1)
        assertEquals("Status: In Trial (2 trials left)", a.statusTextView.text.toString())
        assertTrue(a.testBtn.isEnabled)
        a.updateLicenseUi("TRIAL_EXPIRED", null)
        assertFalse(a.testBtn.isEnabled)
    }

    @Test fun permissionsThenDoNotDisturbThenBattery() {
        val a = launch()
        a.permBtn.performClick()
        val req = shadowOf(a).lastRequestedPermission
        assertArrayEquals(arrayOf(RECEIVE_SMS, POST_NOTIFICATIONS), req.requestedPermissions)
        // Everything is granted but there is no Do Not Disturb access yet, so the policy access
        // screen opens; once access is granted, the same answer leads on to the battery
        // optimization screen.
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, intArrayOf(0, 0))
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(a).nextStartedActivity.action)
        shadowOf(nm).setNotificationPolicyAccessGranted(true)
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, intArrayOf(0, 0))
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(a).nextStartedActivity.action)
    }

    @Test fun enableBackgroundAsksExemptionForThisApp() {
        val a = launch()
        a.btnEnableBackground.performClick()
        // The exemption request names this package in a package: URI.
        assertEquals("package:com.example.findmyphonesms", shadowOf(a).nextStartedActivity.dataString)
    }

    @Test fun updateCheckSilentAtStartToastsFromButtonDialogWhenNewer() {
        val a = launch()
        // The check at start passes no toast, so only the button's check reports the current
        // version.
        assertNull(toast())
        a.btnCheckUpdate.performClick()
        idle()
        assertEquals("You have the latest version", toast())
        val template = File.createTempFile("remote", ".json").apply { writeText("{\"latest_version_code\": 2}") }
        // Points the remote config at a template that publishes 2, a newer code, so the dialog
        // appears; the property is cleared in finally so later tests fetch the default again.
        System.setProperty("remoteconfig.template", template.path)
        try {
            a.btnCheckUpdate.performClick()
            idle()
        } finally {
            System.clearProperty("remoteconfig.template")
        }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("market://details?id=com.example.findmyphonesms", shadowOf(a).nextStartedActivity.dataString)
    }

    @Test fun setupDialogStartsWithRuntimePermissions() {
        val a = launch()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Setup Required", shadowOf(dialog).title.toString())
        // The setup dialog is already showing after launch, and Start Setup asks for RECEIVE_SMS
        // first.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(RECEIVE_SMS, shadowOf(a).lastRequestedPermission.requestedPermissions[0])
    }

    @Test fun statusRefreshedOnTrialUsedAndOnReturn() {
        // With no licence every status check fails with a toast, so the toast count counts status
        // checks: one from TRIAL_USED and one more from resuming.
        val c = start(null)
        idle()
        ShadowToast.reset()
        g1.b_2.a(app).sendBroadcast(Intent("com.example.findmyphonesms.TRIAL_USED"))
        idle()
        assertEquals(1, ShadowToast.shownToastCount())
        c.pause().resume()
        idle()
        assertEquals(2, ShadowToast.shownToastCount())
    }

    @Test fun trialSmsRingsAndReportsUse() {
        // A trial licence that is not verified online still rings.
        launch("IN_TRIAL", false)
        ShadowToast.reset()
        sms("ring")
        assertTrue(playing())
        assertTrue(toast().contains("checkStatus")) // TRIAL_USED after the refused useTrial report refreshed the status
    }

    @Test fun alarmPlaysStoredToneStopsOnFoundAndAfterDuration() {
        val audio = app.getSystemService(AudioManager::class.java)
        // The ringer starts silent with policy access granted, so the alarm has to switch it back
        // to normal.
        audio.ringerMode = AudioManager.RINGER_MODE_SILENT
        shadowOf(nm).setNotificationPolicyAccessGranted(true)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("content://tones/7"), MediaInfo(60_000, 0))
        prefs.edit().putString("ringtone", "content://tones/7").commit()
        val a = launch()
        a.testBtn.performClick()
        assertEquals(DataSource.toDataSource("content://tones/7"), shadowOf(AlarmPlayer.player).dataSource)
        assertTrue(playing() && AlarmPlayer.player!!.isLooping)
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.ringerMode)
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_ALARM), audio.getStreamVolume(AudioManager.STREAM_ALARM))
        val found = shadowOf(nm).allNotifications.single().actions.single()
        assertEquals("Found", found.title)
        // Sending the Found action runs FoundReceiver, which stops the player and removes the
        // notification.
        found.actionIntent.send()
        idle()
        assertFalse(playing())
        assertTrue(shadowOf(nm).allNotifications.isEmpty())
        a.testBtn.performClick()
        // A second alarm runs for the default 30 seconds and then stops on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertFalse(playing())
    }

    @Test fun keywordMustBeWholeBody() {
        official()
        licence("ACTIVATED", true)
        // No activity is launched here, because the SMS receiver checks the install and the
        // licence itself. Extra words around the keyword do not ring, but surrounding spaces do.
        sms("ring me")
        assertFalse(playing())
        sms(" ring ")
        assertTrue(playing())
    }

    @Test fun unofficialOrUnlicensedSmsIgnored() {
        // Three refusals in turn: an unofficial install, an ACTIVATED licence not verified online,
        // and a verified but expired trial; none of them rings.
        licence("ACTIVATED", true)
        sms("Ring")
        official()
        licence("ACTIVATED")
        sms("Ring")
        licence("TRIAL_EXPIRED", true)
        sms("Ring")
        assertFalse(playing())
    }
}
