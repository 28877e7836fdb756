/*
 * Runs the app's main screen: it gates the app on a license status, binds the alarm settings
 * controls to preference-backed listeners, checks for updates and walks the user through
 * permission setup. onCreate checks the install first and then reads the cached license state from
 * prefs. That state picks either the main content or a centred status message, and a server status
 * check follows. checkStatus and activateLicense chain callable tasks and hand the results to
 * listener objects that receive this activity. Those objects later drive updateLicenseUi and the
 * show methods. The trial-used receiver is registered in onCreate and removed in onDestroy, and
 * the same instance is the key both times.
 */
package com.example.findmyphonesms

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import app.listeners.ActivationResultListener
import app.listeners.ButtonClickListener
import app.listeners.DurationSeekBarListener
import app.IntegrityCheck
import app.MainClickListener
import app.listeners.PermissionResultCallback
import app.listeners.StatusResultListener
import app.SecurePrefsInitializer
import app.SetupDialogListener
import app.SwitchChangeListener
import app.listeners.TriggerTextWatcher
import app.listeners.TrialUsedReceiver
import app.listeners.UpdateCheckListener
import tasks.TaskContinuation
import c6.a_2
import c6.n_2
import com.google.android.gms.tasks.Tasks
import d6.f
import n5.b_2
import n5.TaskSource
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

/**
 * Activity that owns all license, alarm-setting and setup UI; most behaviour is delegated to small
 * listener classes constructed with this activity and an integer selector.
 */
class MainActivity : AppCompatActivity() {
    val logTag = "MainActivity"
    private val KEY_TRIGGER = "trigger"
    private val KEY_RINGTONE_URI = "ringtone"

    lateinit var statusTextView: TextView
    lateinit var centerStatusTextView: TextView
    lateinit var activatedLicenseTextView: TextView
    lateinit var licenseCodeInput: EditText
    lateinit var activateLicenseButton: Button
    lateinit var btnBuyLicense: Button
    lateinit var licenseButtonsLayout: LinearLayout

    lateinit var triggerInput: EditText
    lateinit var ringtoneBtn: Button
    lateinit var durationSeek: SeekBar
    lateinit var durationText: TextView
    lateinit var maxVolSwitch: CompoundButton
    lateinit var silentSwitch: CompoundButton
    lateinit var testBtn: Button
    lateinit var permBtn: Button
    lateinit var btnEnableBackground: Button
    lateinit var btnCheckUpdate: Button
    lateinit var btnContactUs: Button
    lateinit var mainContent: LinearLayout

    /**
     * Built on first read by SecurePrefsInitializer, so the first access in onCreate creates it;
     * every setting and the cached license state read here come from this one instance.
     */
    val prefs: SharedPreferences by lazy(SecurePrefsInitializer(this))
    /**
     * Assigned in onCreate before any checkStatus call; calling checkStatus or activateLicense
     * before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var functions: b_2
    
    /**
     * Stays false until the first onResume, which flips it and returns early; only later resumes
     * trigger a refresh.
     */
    var firstResumeDone = false

    /**
     * Created with the activity so that the exact same object is used as the map key when
     * registering in onCreate and when removing in onDestroy.
     */
    val trialUsedReceiver = TrialUsedReceiver(this)

    /**
     * Sends deviceId and licenseCode as a map. Both continuations run on the same executor: the
     * TaskContinuation step first, then the named callable, and ActivationResultListener receives
     * the outcome along with both inputs.
     */
    fun activateLicense(deviceId: String, licenseCode: String) {
        val data = hashMapOf(
            "deviceId" to deviceId,
            "licenseCode" to licenseCode
        )
        // Invoke the "activateLicense" callable once the provider is installed
        val options = TaskSource()
        val executor = functions.a
        b_2.i.task
            .continueWithTask(executor, TaskContinuation(functions, options))
            .continueWithTask(executor, calls.FunctionCall(functions, "activateLicense", data, options))
            .addOnCompleteListener(ActivationResultListener(this, deviceId, licenseCode))
    }

    /**
     * Same task chain as activateLicense, but it sends only deviceId to the "checkStatus"
     * callable; StatusResultListener gets the result and the id.
     */
    fun checkStatus(deviceId: String) {
        val data = hashMapOf("deviceId" to deviceId)
        // Invoke the "checkStatus" callable once the provider is installed
        val options = TaskSource()
        val executor = functions.a
        b_2.i.task
            .continueWithTask(executor, TaskContinuation(functions, options))
            .continueWithTask(executor, calls.FunctionCall(functions, "checkStatus", data, options))
            .addOnCompleteListener(StatusResultListener(this, deviceId))
    }

    /**
     * Registered in a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires; selector 0 marks the permission-result case.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        PermissionResultCallback(this, 0)
    )
    /**
     * Shares the callback class with permissionLauncher, with selector 1 marking the
     * activity-result case for the ringtone picker.
     */
    val ringtonePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PermissionResultCallback(this, 1)
    )

    /**
     * The toast appears only for a manual check; the automatic check from onCreate passes false.
     * The result, including whether to tell the user nothing changed, is reported by
     * UpdateCheckListener.
     */
    fun checkForUpdates(showToastOnNoUpdate: Boolean) {
        val directExecutor = k5.j_2.INSTANCE
        if (showToastOnNoUpdate) {
            Toast.makeText(this, "Checking for updates...", Toast.LENGTH_SHORT).show()
        }

        val remoteConfig = z4.g_2.d().b(n_2::class.java).c()
        val executor = remoteConfig.b

        // Fetch interval of zero so every check hits the server
        val settings = c6.i_2()
        settings.a = 0L
        Tasks.call(executor, a_2(0, remoteConfig, settings))

        // In-app defaults, converted to strings
        val defaults = mapOf<String, Any>("latest_version_code" to 1L)
        // Defaults are flattened to strings: a ByteArray is decoded with the platform charset and
        // anything else uses toString, so 1L becomes "1".
        val stringDefaults = HashMap<String, String>()
        for ((key, value) in defaults) {
            if (value is ByteArray) {
                stringDefaults[key] = String(value)
                continue
            }
            stringDefaults[key] = value.toString()
        }
        var defaultsContainer: f? = null
        try {
            val builder = f.c()
            builder.a = JSONObject(stringDefaults)
            defaultsContainer = builder.a()
        } catch (exception: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", exception)
        }
        if (defaultsContainer != null) {
            remoteConfig.e.e(defaultsContainer).onSuccessTask(directExecutor, androidx.activity.d_2(12))
        }

        // Fetch and activate
        val fetchHandler = remoteConfig.f
        // The stored minimum fetch interval is used, falling back to 43200 seconds (12 hours) when
        // none is saved.
        val minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", 43200L)
        // The HashMap copy lets the fetch-type header be added for this request only, without
        // changing the handler's own header map.
        val headers = HashMap(fetchHandler.h)
        headers["X-Firebase-RC-Fetch-Type"] = "BASE/1"
        fetchHandler.e.b()
            .continueWithTask(fetchHandler.c, d6.g_2(fetchHandler, minimumFetchInterval, headers))
            .onSuccessTask(directExecutor, androidx.activity.d_2(13))
            .onSuccessTask(executor, c6.b_2(remoteConfig))
            .addOnCompleteListener(UpdateCheckListener(remoteConfig, this, showToastOnNoUpdate))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView; on failure the activity finishes and returns, so no view,
        // listener or receiver is set up.
        if (!IntegrityCheck.isOfficialInstall(this)) {
            Toast.makeText(this, "Unofficial copy detected. Please install FindMyPhone from the official source.", Toast.LENGTH_LONG).show()
            finish()
            return
        }
        setContentView(R.layout.activity_main)

        functions = factories.FunctionsFactory.getFunctions()

        statusTextView = findViewById(R.id.statusTextView)
        centerStatusTextView = findViewById(R.id.centerStatusTextView)
        activatedLicenseTextView = findViewById(R.id.activatedLicenseTextView)
        licenseCodeInput = findViewById(R.id.licenseCodeInput)
        activateLicenseButton = findViewById(R.id.activateLicenseButton)
        btnBuyLicense = findViewById(R.id.btnBuyLicense)
        licenseButtonsLayout = findViewById(R.id.licenseButtonsLayout)

        triggerInput = findViewById(R.id.triggerInput)
        ringtoneBtn = findViewById(R.id.btnRingtone)
        durationSeek = findViewById(R.id.seekDuration)
        durationText = findViewById(R.id.txtDuration)
        maxVolSwitch = findViewById(R.id.switchMaxVolume)
        silentSwitch = findViewById(R.id.switchSilent)
        testBtn = findViewById(R.id.btnTest)
        permBtn = findViewById(R.id.btnPermissions)
        btnEnableBackground = findViewById(R.id.btnEnableBackground)
        btnCheckUpdate = findViewById(R.id.btnCheckUpdate)
        btnContactUs = findViewById(R.id.btnContactUs)
        mainContent = findViewById(R.id.mainContent)

        // The Android ID is the device identifier sent to every server call and passed to the
        // button listeners.
        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

        val localStatus = prefs.getString("license_status", null)
        val isVerifiedOnline = prefs.getBoolean("is_verified_online", false)
        // The main content is shown at once only when the cached status is ACTIVATED and was
        // verified online. A status check still runs to refresh it.
        if (localStatus == "ACTIVATED" && isVerifiedOnline) {
            showMainContent()
            updateLicenseUi(localStatus, null) 
            checkStatus(androidId) 
        } else {
            showCenterStatus()
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            val capabilities = if (network != null) connectivityManager.getNetworkCapabilities(network) else null
            // Online means the active network has a Wi-Fi, cellular or Ethernet transport. With no
            // active network or any other transport, no server check is made and the message below
            // stays on screen.
            val isOnline = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true

            if (isOnline) {
                centerStatusTextView.text = "Connecting to server to verify license..."
                checkStatus(androidId)
            } else {
                centerStatusTextView.text = "Internet connection required. Please connect and restart the app."
            }
        }

        // The integer passed to each listener picks which action that shared listener class
        // performs for this control.
        activateLicenseButton.setOnClickListener(ButtonClickListener(this, androidId, 0))
        btnBuyLicense.setOnClickListener(MainClickListener(this, 5))
        btnContactUs.setOnClickListener(ButtonClickListener(this, androidId, 1))

        triggerInput.setText(prefs.getString(KEY_TRIGGER, "Ring"))
        val uriStr = prefs.getString(KEY_RINGTONE_URI, null)
        if (uriStr != null) {
            // Nothing else here uses the parsed Uri.
            Uri.parse(uriStr)
        }
        // Defaults to 30. Any stored value above 120 is labelled with the infinity string; for
        // example, 30 gives the formatted "30" label and 121 shows infinity.
        val duration = prefs.getInt("duration", 30)
        durationSeek.progress = duration
        if (duration > 120) { 
            durationText.text = getString(R.string.duration_infinity)
        } else {
            durationText.text = getString(R.string.duration_format, duration)
        }

        // Both switches default to on when nothing has been saved.
        maxVolSwitch.isChecked = prefs.getBoolean("maxVol", true)
        silentSwitch.isChecked = prefs.getBoolean("exitSilent", true)

        durationSeek.setOnSeekBarChangeListener(DurationSeekBarListener(this))

        triggerInput.addTextChangedListener(TriggerTextWatcher(this))

        maxVolSwitch.setOnCheckedChangeListener(SwitchChangeListener(this, 0))

        silentSwitch.setOnCheckedChangeListener(SwitchChangeListener(this, 1))

        ringtoneBtn.setOnClickListener(MainClickListener(this, 0))

        permBtn.setOnClickListener(MainClickListener(this, 1))

        testBtn.setOnClickListener(MainClickListener(this, 2))

        btnEnableBackground.setOnClickListener(MainClickListener(this, 3))

        btnCheckUpdate.setOnClickListener(MainClickListener(this, 4))

        // Register the trial-used receiver with the local broadcast manager
        val broadcastManager = g1.b_2.a(this)
        val filter = IntentFilter("com.example.findmyphonesms.TRIAL_USED")
        // The record is stored twice: under the receiver in one map and under each filter action
        // in the other. Holding the lock on the first map keeps both updates together against
        // concurrent senders and unregistration.
        synchronized(broadcastManager.b) {
            val record = g1.a_2(filter, trialUsedReceiver)
            var records = broadcastManager.b[trialUsedReceiver]
            if (records == null) {
                records = ArrayList(1)
                broadcastManager.b[trialUsedReceiver] = records
            }
            records.add(record)
            for (i in 0 until filter.countActions()) {
                val action = filter.getAction(i)
                var entries = broadcastManager.c[action]
                if (entries == null) {
                    entries = ArrayList(1)
                    broadcastManager.c[action] = entries
                }
                entries.add(record)
            }
        }

        // Silent automatic check; no toast appears unless an update result calls for one.
        checkForUpdates(false)

        val needsSmsPerm = ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices never
        // count it as missing.
        val needsNotificationPerm = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        val needsDndPerm = !getSystemService(NotificationManager::class.java).isNotificationPolicyAccessGranted
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        val needsBgPerm = !powerManager.isIgnoringBatteryOptimizations(packageName)

        // The setup dialog appears only when at least one of the four needs is still missing.
        if (!needsSmsPerm && !needsNotificationPerm && !needsDndPerm && !needsBgPerm) return

        val builder = e.f(this)
        val params = builder.b as e.b_2
        params.d = "Setup Required"
        params.f = "To ensure FindMyPhoneSMS works reliably, we need to guide you through a few essential settings:\n\n1. Receive SMS (to find your phone)\n2. Notifications (to show the 'Found' button)\n3. Do Not Disturb Access (to ring even when silent)\n4. Background Operation (to keep the app alive)"
        // Only the SMS and notification flags are handed to the dialog's start action; the DND and
        // background needs are not passed along.
        val setupListener = SetupDialogListener(needsSmsPerm, needsNotificationPerm, this)
        params.g = "Start Setup"
        params.h = setupListener
        params.i = "Later"
        builder.b().show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregister the trial-used receiver from the local broadcast manager
        val broadcastManager = g1.b_2.a(this)
        // Reverses the registration in onCreate under the same lock, and every record for this
        // receiver is removed from the receiver-keyed map.
        synchronized(broadcastManager.b) {
            val records = broadcastManager.b.remove(trialUsedReceiver)
            if (records != null) {
                // Both loops run backwards so that removeAt does not shift entries that have not
                // been visited yet.
                for (i in records.size - 1 downTo 0) {
                    val record = records[i]
                    // The record is flagged even before its action entries are removed.
                    record.d = true
                    for (j in 0 until record.a.countActions()) {
                        val action = record.a.getAction(j)
                        val entries = broadcastManager.c[action]
                        if (entries != null) {
                            for (k in entries.size - 1 downTo 0) {
                                val entry = entries[k]
                                if (entry.b === trialUsedReceiver) {
                                    entry.d = true
                                    entries.removeAt(k)
                                }
                            }
                            // Action lists left empty are dropped so the action no longer appears
                            // in the map.
                            if (entries.size <= 0) {
                                broadcastManager.c.remove(action)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Avoid double refresh on launch (already handled in onCreate)
        if (!firstResumeDone) {
            firstResumeDone = true
            return
        }
        // Refresh status when returning to the app
        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        checkStatus(androidId)
    }

    /**
     * Opens at most one settings screen per call. DND access is handled first, and the battery
     * exemption is only considered once DND access is already granted.
     */
    fun checkSetupPermissions() {
        val isNotificationPolicyGranted = getSystemService(NotificationManager::class.java).isNotificationPolicyAccessGranted

        if (!isNotificationPolicyGranted) {
            if (!getSystemService(NotificationManager::class.java).isNotificationPolicyAccessGranted) {
                Toast.makeText(
                    this,
                    "Please enable 'Do Not Disturb' access for full functionality",
                    Toast.LENGTH_LONG
                ).show()
                val intent = Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
                // NEW_TASK starts the settings screen in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } else {
                Toast.makeText(this, "All permissions granted ✅", Toast.LENGTH_SHORT).show()
            }
        } else {
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                requestBatteryOptimizationExemption()
            }
        }
    }

    /**
     * Does nothing when the app is already exempt. Otherwise the system request screen targets
     * this package through a "package:" URI.
     */
    fun requestBatteryOptimizationExemption() {
        val intent = Intent()
        val pm = getSystemService(POWER_SERVICE) as PowerManager
        if (!pm.isIgnoringBatteryOptimizations(packageName)) {
            intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            intent.data = "package:$packageName".toUri()
            startActivity(intent)
        }
    }

    /**
     * RECEIVE_SMS is always requested, and POST_NOTIFICATIONS only on API 33 and above. The grant
     * results go to PermissionResultCallback with selector 0.
     */
    fun requestRuntimePermissions() {
        val permissions = mutableListOf(
            Manifest.permission.RECEIVE_SMS
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }
        permissionLauncher.launch(permissions.toTypedArray())
    }

    /**
     * This method and showMainContent are exact opposites, so exactly one of the two areas is
     * visible after either call.
     */
    fun showCenterStatus() {
        mainContent.visibility = View.GONE
        centerStatusTextView.visibility = View.VISIBLE
    }

    fun showMainContent() {
        mainContent.visibility = View.VISIBLE
        centerStatusTextView.visibility = View.GONE
    }

    /**
     * Maps a status string to the status label, to whether the test button is enabled and to
     * whether the activation controls show. Only ACTIVATED hides the activation controls, and only
     * ACTIVATED or IN_TRIAL enables testing.
     */
    fun updateLicenseUi(status: String?, trialsUsed: Int?) {
        val statusText: String
        val canUseApp: Boolean
        val showActivationUi: Boolean

        when (status) {
            "ACTIVATED" -> {
                statusText = "Status: Activated"
                canUseApp = true
                showActivationUi = false
            }

            "IN_TRIAL" -> {
                // A null trialsUsed counts as 0, so remaining trials come from 3 minus the count;
                // for example, 1 used gives "2 trials left".
                val remainingTrials = 3 - (trialsUsed ?: 0)
                statusText = "Status: In Trial ($remainingTrials trials left)"
                canUseApp = true
                showActivationUi = true
            }

            "TRIAL_EXPIRED" -> {
                statusText = "Status: Trial Expired. Please activate."
                canUseApp = false
                showActivationUi = true
            }

            else -> {
                statusText = "Status: Unknown. Please activate."
                canUseApp = false
                showActivationUi = true
            }
        }

        statusTextView.text = statusText
        testBtn.isEnabled = canUseApp
        licenseCodeInput.visibility = if (showActivationUi) View.VISIBLE else View.GONE
        licenseButtonsLayout.visibility = if (showActivationUi) View.VISIBLE else View.GONE

        // The stored license code is shown only for ACTIVATED and hidden for every other status.
        if (status == "ACTIVATED") {
            val licenseCode = prefs.getString("license_code", "")
            activatedLicenseTextView.text = "Your License: $licenseCode"
            activatedLicenseTextView.visibility = View.VISIBLE
        } else {
            activatedLicenseTextView.visibility = View.GONE
        }
    }
}
