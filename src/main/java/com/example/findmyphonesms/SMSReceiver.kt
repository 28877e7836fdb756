/*
 * Handles incoming SMS broadcasts: on an official install with an active license or trial, any
 * message whose trimmed body matches the stored trigger keyword starts the alarm. The keyword and
 * licensing state come from the prefs built by SecurePrefsInitializer. In trial mode each match
 * first queues a backend call reporting the device's ANDROID_ID, then starts the alarm without
 * waiting for that call.
 */
package com.example.findmyphonesms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.provider.Telephony
import calls.FunctionCall
import factories.FunctionsFactory
import app.listeners.AlarmPlayer
import app.IntegrityCheck
import app.SecurePrefsInitializer
import n5.TaskSource
import n5.b_2
import tasks.TaskContinuation

class SMSReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Telephony.Sms.Intents.SMS_RECEIVED_ACTION) {
            if (!IntegrityCheck.isOfficialInstall(context)) return

            val securePrefs = SecurePrefsInitializer(context)()
            // Falls back to "Ring" both when the key is absent and when a null is stored.
            val currentKeyword = securePrefs.getString("trigger", "Ring") ?: "Ring"
            val savedStatus = securePrefs.getString("license_status", null)
            val isVerified = securePrefs.getBoolean("is_verified_online", false)
            // ACTIVATED counts only if online verification was recorded; IN_TRIAL counts by
            // itself; any other or missing status disables the trigger.
            val isLicensed = if (savedStatus == "ACTIVATED") isVerified else savedStatus == "IN_TRIAL"

            if (isLicensed) {
                val messages = Telephony.Sms.Intents.getMessagesFromIntent(intent)
                // A multi-part SMS may yield several messages; each matching one starts the alarm
                // again and, in trial, reports again.
                for (smsMessage in messages) {
                    val msgBody = smsMessage.messageBody.trim()
                    if (msgBody.equals(currentKeyword, ignoreCase = true)) {
                        if (savedStatus == "IN_TRIAL") {
                            // Reports the trial use of this device to the backend function "useTrial"
                            AlarmPlayer.functions = FunctionsFactory.getFunctions()
                            val deviceId: String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                            val data = hashMapOf("deviceId" to deviceId)
                            val functions = AlarmPlayer.functions
                            val options = TaskSource()
                            val executor = functions.a
                            b_2.i.task
                                .continueWithTask(executor, TaskContinuation(functions, options))
                                .continueWithTask(executor, FunctionCall(functions, "useTrial", data, options))
                                .addOnCompleteListener(TaskContinuation(context, 11))
                        }
                        AlarmPlayer.startAlarm(context)
                    }
                }
            }
        }
    }
}
