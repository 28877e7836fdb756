/*
 * Runs the app once under Robolectric and reports on the console what happened. For an SMS it runs
 * the main looper so the receivers act, and it counts the alarm as started when any notification
 * was posted. For a launch it drives the activity through setup and idles before printing. After
 * the visible texts it prints the latest toast and whether the activity is finishing.
 */
package com.example.findmyphonesms

import android.app.Activity
import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The start command (README): does the Android host's part and no more. It launches the launcher activity that the
 * manifest names and prints the screen, or, with -Dsms=BODY, delivers that SMS to the manifest's receivers.
 */
@RunWith(RobolectricTestRunner::class)
class Host {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val sms = System.getProperty("sms")
        if (sms != null) {
            app.sendBroadcast(smsReceivedIntent(sms))
            shadowOf(Looper.getMainLooper()).idle()
            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            println("SMS \"$sms\" delivered; alarm started: ${notifications.isNotEmpty()}")
            return
        }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("Screen of ${activityClass.simpleName}:")
        printTexts(activity.window.decorView)
        println("Last toast: ${ShadowToast.getTextOfLatestToast()}")
        println("Activity finished: ${activity.isFinishing}")
    }

    /**
     * Walks the view tree depth first: a hidden view is skipped along with all its children, and a
     * text view prints its text, or its hint when the text is empty.
     */
    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && (view.text.isNotEmpty() || view.hint != null)) {
            println("  [${view.javaClass.simpleName}] ${view.text.ifEmpty { view.hint }}")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
