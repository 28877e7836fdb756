/*
 * Robolectric tests that pin what HeartBeatStore does through its different constructors. They
 * cover daily usage records per agent in a test preferences file, consent text, the shared
 * instance that clears the account store, failure back-off, log routing and profile install
 * results.
 */
package app.heartbeat

import a3.h_2
import a3.l2_2
import a3.o1_2
import a3.u0_2
import a3.w0_2
import a3.w1_2
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.profileinstaller.ProfileInstallReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.IOException
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HeartBeatStoreTest {
    private val app = RuntimeEnvironment.getApplication()
    private val day = 86_400_000L
    private val now = System.currentTimeMillis()

    private fun usage() = HeartBeatStore(app, "test")
    private fun prefs() = app.getSharedPreferences("FirebaseHeartBeattest", 0)

    @Test
    fun heartbeatRecordsOncePerDayAndKeepsAtMost29() {
        val store = usage()
        store.recordUsage("a", now)
        store.recordUsage("a", now)
        assertEquals(1L, prefs().getLong("fire-count", 0))
        store.recordUsage("b", now) // same day: the date moves to b
        assertEquals(setOf(store.formatDate(now)), prefs().getStringSet("b", null))
        assertNull(prefs().getStringSet("a", null))
        // Adds the 29 earlier days, oldest first. With today that makes 30 dates, but the count
        // stays 29, and the one dropped is the oldest, from 29 days ago.
        for (i in 29 downTo 1) store.recordUsage("b", now - i * day)
        assertEquals(29L, prefs().getLong("fire-count", 0))
        assertFalse(prefs().getStringSet("b", null)!!.contains(store.formatDate(now - 29 * day)))
        assertTrue(prefs().getStringSet("b", null)!!.contains(store.formatDate(now - 28 * day)))
    }

    @Test
    fun heartbeatSnapshotsLeaveTodayOutAndPruneKeepsToday() {
        val store = usage()
        store.recordUsage("a", now - day)
        store.recordUsage("b", now)
        store.recordUsage("c", now - 2 * day)
        // Snapshots leave out today's date, so b, used only today, has no entry, while a and c
        // each map to their one earlier date.
        val snapshots = store.usageSnapshots.map { it as q5.a_2 }.associate { it.a to it.b }
        assertEquals(mapOf("a" to listOf(store.formatDate(now - day)), "c" to listOf(store.formatDate(now - 2 * day))), snapshots)
        // Pruning drops a and c, whose dates are all past, and keeps b with today plus three
        // bookkeeping keys; the count falls back to 1.
        store.pruneExpired()
        assertEquals(setOf("b", "fire-count", "last-used-date", "fire-global"), prefs().all.keys)
        assertEquals(1L, prefs().getLong("fire-count", 0))
        // One day after the epoch formats as 1970-01-02, in year-month-day form.
        assertEquals("1970-01-02", store.formatDate(day))
    }

    @Test
    fun globalFiresOncePerDay() {
        val store = usage()
        assertTrue(store.shouldFireGlobal(now))
        assertFalse(store.shouldFireGlobal(now + 1))
        assertTrue(store.shouldFireGlobal(now + day))
    }

    @Test
    fun consentStringFollowsCodesInEnumOrder() {
        // Starts as 10000: a leading 1, then one character for each l2_2 entry in the order
        // AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION.
        val consent = HeartBeatStore(1)
        assertEquals("10000", consent.toString())
        // Codes map to h_2 entries: -30 to TCF, -20 to API, -10 to MANIFEST and 30 to
        // INITIALIZATION; further down, 0 also gives API and 99 gives UNSET.
        consent.setValueFromCode(l2_2.AD_STORAGE, -30)
        consent.setValueFromCode(l2_2.ANALYTICS_STORAGE, -20)
        consent.setValueFromCode(l2_2.AD_USER_DATA, -10)
        consent.setValueFromCode(l2_2.AD_PERSONALIZATION, 30)
        assertEquals("1" + h_2.TCF.a + h_2.API.a + h_2.MANIFEST.a + h_2.INITIALIZATION.a, consent.toString())
        consent.setValueFromCode(l2_2.AD_STORAGE, 0)
        consent.setValueFromCode(l2_2.AD_PERSONALIZATION, 99)
        assertEquals("1" + h_2.API.a + h_2.API.a + h_2.MANIFEST.a + h_2.UNSET.a, consent.toString())
        assertEquals(5, h_2.values().map { it.a }.toSet().size)
        assertEquals("<x>", HeartBeatStore("x", 8).toString())
    }

    @Test
    fun accountStoreIsSharedAndCleared() {
        // Stores a default account and an options entry that is not valid JSON, then expects
        // clearAll to remove both.
        AccountStore.getInstance(app).prefs.edit().putString("defaultGoogleSignInAccount", "me").putString("googleSignInOptions:me", "{bad").commit()
        assertSame(HeartBeatStore.getInstance(app), HeartBeatStore.getInstance(app))
        HeartBeatStore.getInstance(app).clearAll()
        // clearAll finishes on the main looper, so the looper must run before the preferences are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AccountStore.getInstance(app).prefs.all.isEmpty())
    }

    @Test
    fun tokenRefreshBacksOffOnlyOnRefreshFailures() {
        var refreshed = 0
        val timer = i5.h_2(Handler(Looper.getMainLooper())) { refreshed++ }
        val listener = HeartBeatStore(i4.a_2().apply { c = timer }, 0)
        // Each pair gives b before and after an expired failure: 120 doubles to 240, 960 stays
        // 960, and 7 comes out as 30.
        for ((from, to) in listOf(120L to 240L, 960L to 960L, 7L to 30L)) {
            timer.b = from
            listener.onFailure(z4.j_2("expired"))
            assertEquals(to, timer.b)
        }
        // After the last failure the timer is due 30 seconds ahead, so b counts seconds.
        assertTrue(timer.a in System.currentTimeMillis() + 29_000..System.currentTimeMillis() + 30_000)
        listener.onFailure(IOException())
        assertEquals(30L, timer.b)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(1, refreshed) // only the 30 s refresh is due yet
    }

    @Test
    fun logDispatchByEventIdAndExtras() {
        val calls = ArrayList<String>()
        // Each of the fields f to n of a w0_2 is replaced, by reflection, with a logger that
        // records its own letter and which of a to d was called.
        val logs = w0_2()
        for (name in "fghijklmn") {
            val logger = object : u0_2(Log.INFO) {
                override fun a(message: String) { calls += "$name.a" }
                override fun b(value: Any?, message: String) { calls += "$name.b($value)" }
                override fun c(message: String, first: Any?, second: Any?) { calls += "$name.c" }
                override fun d(message: String, first: Any?, second: Any?, third: Any?) { calls += "$name.d" }
            }
            w0_2::class.java.getField(name.toString()).set(logs, logger)
        }
        // zza picks a logger field from its first number, its argument count and its two flags;
        // the expected list below pairs each call with one field.
        val logger = HeartBeatStore(o1_2().apply { a = w1_2().apply { f_2 = logs } }, 0)
        logger.zza(1, "t", listOf(1), false, false)
        logger.zza(2, "t", listOf(1, 2), true, false)
        logger.zza(2, "t", listOf(1, 2, 3), false, false)
        logger.zza(2, "t", emptyList<Any>(), false, true)
        logger.zza(3, "t", listOf(1, 2, 3, 4), false, false)
        logger.zza(4, "t", emptyList<Any>(), false, false)
        logger.zza(5, "t", emptyList<Any>(), true, false)
        logger.zza(5, "t", emptyList<Any>(), false, false)
        logger.zza(5, "t", emptyList<Any>(), false, true)
        // For example, 1 with one argument goes to m.b with that argument, 2 with two arguments
        // and the first flag to g.c, 2 with three arguments to h.d, 3 with four arguments still to
        // l.a, and 5 with the first flag, no flag or the second flag to j, k or i.
        assertEquals(listOf("m.b(1)", "g.c", "h.d", "f.a", "l.a", "n.a", "j.a", "k.a", "i.a"), calls)
    }

    @Test
    fun profileInstallResultIsLoggedAndPassedOn() {
        val codes = ArrayList<Int>()
        // Codes 1 and 7 have names in the log and 9 does not; 7 carries an IOException whose
        // message the log keeps.
        for ((code, data) in listOf(1 to null, 7 to IOException("disk"), 9 to null)) {
            val receiver = object : ProfileInstallReceiver() {
                // Each pass installs a receiver that handles the broadcast by calling
                // HeartBeatStore.e with the code and the data.
                override fun onReceive(context: Context, intent: Intent?) = HeartBeatStore(this, 0).e(code, data)
            }
            app.registerReceiver(receiver, IntentFilter("install"), Context.RECEIVER_NOT_EXPORTED)
            // An ordered broadcast is needed so the result code set by e reaches the final
            // receiver as resultCode.
            app.sendOrderedBroadcast(Intent("install").setPackage(app.packageName), null, object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) { codes += resultCode }
            }, null, 0, null, null)
            shadowOf(Looper.getMainLooper()).idle()
            app.unregisterReceiver(receiver)
        }
        assertEquals(listOf(1, 7, 9), codes)
        val logs = ShadowLog.getLogsForTag("ProfileInstaller")
        assertEquals(listOf("RESULT_INSTALL_SUCCESS", "RESULT_IO_EXCEPTION", ""), logs.map { it.msg })
        // Success and the unnamed code log at debug level, and the IO failure logs at error level
        // with its exception.
        assertEquals(listOf(Log.DEBUG, Log.ERROR, Log.DEBUG), logs.map { it.type })
        assertEquals("disk", logs[1].throwable.message)
    }
}
