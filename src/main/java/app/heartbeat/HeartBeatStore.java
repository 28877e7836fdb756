/*
 * Combines many unrelated roles in one class: each constructor stores a kind number and an untyped
 * target, and most methods cast target to the one type they need, so a method called on an
 * instance built for another role throws ClassCastException. The largest role (kind 25) is a daily
 * usage log kept in SharedPreferences. In that log, each tag key maps to a string set of
 * yyyy-MM-dd dates, with "fire-count", "last-used-date" and "fire-global" as scalar entries beside
 * them. recordUsage, removeOldestUsage, pruneExpired and getUsageSnapshots keep those entries
 * consistent, and every one of them is synchronized on the instance. The remaining methods are
 * thin adapters over a content provider client, a ContentInfo.Builder, an EnumMap of h_2 values, a
 * CountDownLatch, view helpers and Play services tasks.
 */
package app.heartbeat;

import a3.d5_2;
import a3.e2_2;
import a3.g2_2;
import a3.l2_2;
import a3.o1_2;
import a3.u0_2;
import a3.w0_2;
import a3.w1_2;
import a3.y4_2;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.b0_2;
import androidx.fragment.app.i0_2;
import androidx.fragment.app.m_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.y_2;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.profileinstaller.ProfileInstaller;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.internal.t_2;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.internal.measurement.zzr;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;

import i5.o_2;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import l.n_2;

import n1.g1_2;
import n1.j0;

import org.json.JSONException;

import p0.p_2;

import x4.l_2;

public final class HeartBeatStore implements d5_2, y_2, p_2,
        OnFailureListener, Continuation, t_2, k.j_2, n_2, l0.b_2, l1.d_2, g1_2, o5.b_2,
        o0.c_2, OnCompleteListener, l_2, zzr {

    /**
     * Set once by each constructor; only the constructor switch and toString read it, and no other
     * method checks it before casting target.
     */
    public final int kind;
    /**
     * Its type depends on which constructor ran, e.g. SharedPreferences for kind 25 or an EnumMap
     * for kind 1.
     */
    public Object target;

    /**
     * Cache for getOrCreateInstance, always a kind-0 instance wrapping AccountStore.
     */
    public static HeartBeatStore instance;

    /**
     * Kind 10 leaves target null. Every other kind gets an empty EnumMap keyed by l2_2, which
     * setValue, setValueFromCode and toString rely on.
     */
    public HeartBeatStore(int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                return;
            default:
                this.target = new EnumMap(l2_2.class);
                return;
        }
    }

    /**
     * Copies the entries into a new EnumMap, so later puts on this instance do not change the
     * caller's map.
     */
    public HeartBeatStore(EnumMap other) {
        this.kind = 1;
        EnumMap map = new EnumMap(l2_2.class);
        this.target = map;
        map.putAll(other);
    }

    /**
     * The caller must pass a target whose type matches the methods it will later call, because
     * nothing checks the pairing.
     */
    public HeartBeatStore(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reads the default account key and, if it is non-empty, parses the options JSON stored under
     * the joined key. The parse result is discarded and a JSONException is swallowed, so bad
     * stored JSON never fails construction.
     */
    public HeartBeatStore(Context context) {
        this.kind = 0;
        AccountStore store = AccountStore.getInstance(context);
        this.target = store;
        store.getDefaultAccount();
        String accountKey = store.get("defaultGoogleSignInAccount");
        if (!TextUtils.isEmpty(accountKey)) {
            String optionsJson = store.get(AccountStore.joinKey("googleSignInOptions", accountKey));
            if (optionsJson != null) {
                try {
                    GoogleSignInOptions.h(optionsJson);
                } catch (JSONException ignored) {
                }
            }
        }
    }

    /**
     * Only the action is kept, for then(). The manager is null-checked and then dropped, so a null
     * manager throws NullPointerException here.
     */
    public HeartBeatStore(q4.p_2 networkManager, RecaptchaAction action) {
        this.kind = 13;
        this.target = action;
        Objects.requireNonNull(networkManager);
    }

    /**
     * Each key gets its own private preferences file; for example, key "abc" opens
     * "FirebaseHeartBeatabc". All the usage-log methods read and write this file.
     */
    public HeartBeatStore(Context context, String key) {
        this.kind = 25;
        this.target = context.getSharedPreferences("FirebaseHeartBeat".concat(key), Context.MODE_PRIVATE);
    }

    public HeartBeatStore(Uri uri, ClipDescription description, Uri linkUri) {
        this.kind = 24;
        // Picks the wrapper by API level: q0.f on API 25 and above, a3.j_2 below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.target = new q0.f(uri, description, linkUri);
        } else {
            this.target = new a3.j_2(uri, description, linkUri, 20);
        }
    }

    public HeartBeatStore(Context context, Uri uri) {
        this.kind = 19;
        // The platform returns null when no provider matches the uri; f() and close() both
        // tolerate that null target.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public HeartBeatStore(ClipData clip, int source) {
        this.kind = 23;
        // ContentInfo.Builder exists only from API 31. setExtras, g, i and build all cast target
        // back to it.
        this.target = new ContentInfo.Builder(clip, source);
    }

    /**
     * Passes the application context, so the cached singleton never holds the caller's
     * shorter-lived context.
     */
    public static synchronized HeartBeatStore getInstance(Context context) {
        return getOrCreateInstance(context.getApplicationContext());
    }

    /**
     * Only the first call builds the instance; later calls return it unchanged, whatever context
     * they pass.
     */
    public static synchronized HeartBeatStore getOrCreateInstance(Context context) {
        HeartBeatStore existing = instance;
        if (existing != null) return existing;
        instance = new HeartBeatStore(context);
        return instance;
    }

    public synchronized boolean shouldFireGlobal(long timestamp) {
        return recordGlobalFire(timestamp);
    }

    /**
     * Builds one entry per tag that still holds dates other than today's. Scalar entries are
     * skipped by the instanceof check. For example, a tag with {D1, today} yields an entry listing
     * only D1.
     */
    public synchronized ArrayList getUsageSnapshots() {
        ArrayList snapshots = new ArrayList();
        for (Map.Entry entry : ((SharedPreferences) this.target).getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                // The sets returned by getAll must not be modified, so today's date is removed
                // from a copy.
                HashSet copy = new HashSet((Set) entry.getValue());
                copy.remove(formatDate(System.currentTimeMillis()));
                if (!copy.isEmpty()) {
                    String key = (String) entry.getKey();
                    ArrayList dates = new ArrayList(copy);
                    snapshots.add(new q5.a_2(key, dates));
                }
            }
        }
        // Stamping now means a later recordGlobalFire on the same UTC day returns false.
        setGlobalFireTime(System.currentTimeMillis());
        return snapshots;
    }

    /**
     * Records that tag was used on the day of timestamp, keeping at most one tag per date and the
     * total below 30.
     */
    public synchronized void recordUsage(String tag, long timestamp) {
        String date = formatDate(timestamp);
        // A date already matching last-used-date was counted earlier, so the date is only moved to
        // tag and fire-count stays unchanged.
        if (((SharedPreferences) this.target).getString("last-used-date", "").equals(date)) {
            String existingKey = findKeyForDate(date);
            // If no tag holds the date (for example after markUsedToday removed it), nothing is
            // recorded.
            if (existingKey == null) return;
            if (existingKey.equals(tag)) return;
            recordUsageForKey(tag, date);
            return;
        }
        long count = ((SharedPreferences) this.target).getLong("fire-count", 0L);
        // The check is an equality, so it fires only when the new count would be exactly 30. For
        // example, count 29 drops the oldest date, the re-read gives 28, and 29 is written.
        if (count + 1L == 30L) {
            removeOldestUsage();
            // Re-read because removeOldestUsage has already committed a decremented count.
            count = ((SharedPreferences) this.target).getLong("fire-count", 0L);
        }
        // The date set, count and last-used date are written in one synchronous commit.
        HashSet dates = new HashSet(((SharedPreferences) this.target).getStringSet(tag, new HashSet()));
        dates.add(date);
        ((SharedPreferences) this.target).edit()
                .putStringSet(tag, dates)
                .putLong("fire-count", count + 1L)
                .putString("last-used-date", date)
                .commit();
    }

    /**
     * Keeps only tags that contain today's date, trimming each of them to just today and removing
     * every other tag key. fire-count becomes the number of tags kept, or is removed when none
     * remain.
     */
    public synchronized void pruneExpired() {
        SharedPreferences.Editor editor = ((SharedPreferences) this.target).edit();
        int keptCount = 0;
        for (Map.Entry entry : ((SharedPreferences) this.target).getAll().entrySet()) {
            if (!(entry.getValue() instanceof Set)) continue;
            Set dates = (Set) entry.getValue();
            String currentDate = formatDate(System.currentTimeMillis());
            String key = (String) entry.getKey();
            if (dates.contains(currentDate)) {
                HashSet singleDate = new HashSet();
                singleDate.add(currentDate);
                keptCount++;
                editor.putStringSet(key, singleDate);
            } else {
                editor.remove(key);
            }
        }
        if (keptCount == 0) {
            editor.remove("fire-count");
        } else {
            editor.putLong("fire-count", keptCount);
        }
        editor.commit();
    }

    /**
     * Finds the smallest date across all tags by string comparison, which matches time order for
     * zero-padded yyyy-MM-dd strings. Ties keep the first one found. It then removes that date and
     * decrements fire-count.
     */
    public synchronized void removeOldestUsage() {
        String oldestKey = "";
        String oldestDate = null;
        long count = ((SharedPreferences) this.target).getLong("fire-count", 0L);
        for (Map.Entry entry : ((SharedPreferences) this.target).getAll().entrySet()) {
            if (!(entry.getValue() instanceof Set)) continue;
            for (String date : (Set<String>) entry.getValue()) {
                if (oldestDate == null || oldestDate.compareTo(date) > 0) {
                    oldestDate = date;
                    oldestKey = (String) entry.getKey();
                }
            }
        }
        HashSet dates = new HashSet(((SharedPreferences) this.target).getStringSet(oldestKey, new HashSet()));
        dates.remove(oldestDate);
        ((SharedPreferences) this.target).edit()
                .putStringSet(oldestKey, dates)
                .putLong("fire-count", count - 1L)
                .commit();
    }

    public synchronized void clearAll() {
        AccountStore store = (AccountStore) this.target;
        store.lock.lock();
        try {
            // The lock serializes the clear with other holders of store.lock. The finally block
            // releases it even if the editor throws. apply() writes to disk asynchronously.
            store.prefs.edit().clear().apply();
        } finally {
            store.lock.unlock();
        }
    }

    /**
     * Returns the first tag whose set contains date, or null when none does.
     */
    public synchronized String findKeyForDate(String date) {
        for (Map.Entry entry : ((SharedPreferences) this.target).getAll().entrySet()) {
            if (!(entry.getValue() instanceof Set)) continue;
            for (String candidate : (Set<String>) entry.getValue()) {
                if (date.equals(candidate)) {
                    return (String) entry.getKey();
                }
            }
        }
        return null;
    }

    public void removeDate(String date) {
        synchronized (this) {
            String key = findKeyForDate(date);
            if (key == null) return;
            HashSet dates = new HashSet(((SharedPreferences) this.target).getStringSet(key, new HashSet()));
            dates.remove(date);
            // A tag left with no dates is removed as a key, so no empty sets remain. fire-count is
            // not changed here.
            if (dates.isEmpty()) {
                ((SharedPreferences) this.target).edit().remove(key).commit();
            } else {
                ((SharedPreferences) this.target).edit().putStringSet(key, dates).commit();
            }
        }
    }

    /**
     * Compares UTC calendar days: 23:59 UTC and 00:01 UTC on the next day give false.
     */
    public synchronized boolean isSameDay(long ts1, long ts2) {
        return formatDate(ts1).equals(formatDate(ts2));
    }

    public synchronized void setGlobalFireTime(long timestamp) {
        ((SharedPreferences) this.target).edit().putLong("fire-global", timestamp).commit();
    }

    /**
     * Returns true and stores timestamp when no stamp exists yet or the stamp falls on another UTC
     * day. A same-day call returns false and writes nothing. The -1 default is never used, because
     * contains() is checked first.
     */
    public synchronized boolean recordGlobalFire(long timestamp) {
        if (((SharedPreferences) this.target).contains("fire-global")) {
            if (!isSameDay(((SharedPreferences) this.target).getLong("fire-global", -1L), timestamp)) {
                ((SharedPreferences) this.target).edit().putLong("fire-global", timestamp).commit();
                return true;
            }
            return false;
        }
        ((SharedPreferences) this.target).edit().putLong("fire-global", timestamp).commit();
        return true;
    }

    /**
     * Leaves today's date under no tag while last-used-date says today, so a later recordUsage for
     * today returns early.
     */
    public synchronized void markUsedToday() {
        String date = formatDate(System.currentTimeMillis());
        ((SharedPreferences) this.target).edit().putString("last-used-date", date).commit();
        removeDate(date);
    }

    /**
     * removeDate runs first so the date ends up under only one tag, tag itself.
     */
    public synchronized void recordUsageForKey(String tag, String date) {
        removeDate(date);
        HashSet dates = new HashSet(((SharedPreferences) this.target).getStringSet(tag, new HashSet()));
        dates.add(date);
        ((SharedPreferences) this.target).edit().putStringSet(tag, dates).commit();
    }

    /**
     * From API 26 the date is formatted in UTC. The SimpleDateFormat branch sets no zone, so it
     * formats in the device's default time zone. Locale.UK keeps the digits ASCII.
     */
    public synchronized String formatDate(long timestamp) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Instant instant = new Date(timestamp).toInstant();
            LocalDateTime dateTime = instant.atOffset(ZoneOffset.UTC).toLocalDateTime();
            return dateTime.format(DateTimeFormatter.ISO_LOCAL_DATE);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(new Date(timestamp));
    }

    /**
     * Writes target as a binder callback into a parcel and sends it with code 1. It then completes
     * the task with null as soon as zad returns, without reading any reply.
     */
    @Override
    public void accept(Object context, Object future) {
        com.google.android.gms.common.internal.f api = (j2.c_2) context;
        TaskCompletionSource futureResult = (TaskCompletionSource) future;
        zaa stub = (j2.a_2) api.getService();
        com.google.android.gms.common.internal.t_2 callback = (com.google.android.gms.common.internal.t_2) this.target;
        Parcel request = stub.zaa();
        zac.zac(request, callback);
        stub.zad(1, request);
        futureResult.setResult(null);
    }

    /**
     * Picks a logger from eventId: 1 gives m, 2 gives g, h or f by the flags, 4 gives n, 5 gives
     * j, k or i, and any other id, including 3, gives l. For example, eventId 2 with isEnabled
     * false and isVerbose true selects f.
     */
    @Override
    public void zza(int eventId, String logType, List extras,
                    boolean isEnabled, boolean isVerbose) {
        u0_2 logger;
        g2_2 helper = (o1_2) this.target;
        w0_2 logs = ((w1_2) helper.a).f_2;
        w1_2.l(logs);
        switch (eventId - 1) {
            case 0:
                logger = logs.m;
                break;
            case 1:
                if (isEnabled) {
                    logger = logs.g;
                } else if (!isVerbose) {
                    logger = logs.h;
                } else {
                    logger = logs.f;
                }
                break;
            case 3:
                logger = logs.n;
                break;
            case 4:
                if (isEnabled) {
                    logger = logs.j;
                } else if (!isVerbose) {
                    logger = logs.k;
                } else {
                    logger = logs.i;
                }
                break;
            default:
                logger = logs.l;
                break;
        }
        // One extra is passed before logType. Two or three extras use c or d. Zero or more than
        // three extras log logType alone and drop the extras.
        int extraCount = extras.size();
        if (extraCount != 1) {
            if (extraCount != 2) {
                if (extraCount != 3) {
                    logger.a(logType);
                } else {
                    logger.d(logType, extras.get(0), extras.get(1), extras.get(2));
                }
            } else {
                logger.c(logType, extras.get(0), extras.get(1));
            }
        } else {
            logger.b(extras.get(0), logType);
        }
    }

    @Override
    public Object c(String authority) {
        // Forwards authority with null as the second argument.
        return ((x4.n_2) this.target).b(authority, null);
    }

    /**
     * TextUtils.isEmpty treats null as empty. An empty name only logs eventValue, and only when l
     * is set; a named event is posted to handler.c() as an e2_2 task.
     */
    @Override
    public void b(String eventName, String eventValue, Bundle params) {
        y4_2 handler = (y4_2) this.target;
        if (TextUtils.isEmpty(eventName)) {
            w1_2 serviceHelper = handler.l;
            if (serviceHelper != null) {
                w0_2 logger = serviceHelper.f_2;
                w1_2.l(logger);
                logger.f.b(eventValue, "AppId not known when logging event");
            }
        } else {
            handler.c().t(new e2_2(this, eventName, eventValue, params));
        }
    }

    /**
     * Builds the platform ContentInfo and wraps it twice for the caller.
     */
    @Override
    public o0.f build() {
        return new o0.f(new b6.c_2(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public String toString() {
        // Kind 1 returns "1" followed by field a of each l2_2 constant's value in declaration
        // order, with UNSET standing in for missing or null values. Kind 8 wraps the string
        // target, e.g. "abc" becomes "<abc>".
        switch (this.kind) {
            case 1:
                StringBuilder sb = new StringBuilder("1");
                l2_2[] keys = l2_2.values();
                int count = keys.length;
                int index = 0;
                while (true) {
                    if (index >= count) {
                        return sb.toString();
                    }
                    l2_2 key = keys[index];
                    a3.h_2 consent = (a3.h_2) ((EnumMap) this.target).get(key);
                    if (consent == null) {
                        consent = a3.h_2.UNSET;
                    }
                    sb.append(consent.a);
                    index++;
                }
            case 8:
                return "<" + ((String) this.target) + ">";
            default:
                return super.toString();
        }
    }

    /**
     * Maps -30 to TCF, -20 and 0 to API, -10 to MANIFEST and 30 to INITIALIZATION. Any other code
     * stores UNSET.
     */
    public void setValueFromCode(l2_2 key, int statusCode) {
        a3.h_2 consent;
        if (statusCode != -30) {
            if (statusCode != -20) {
                if (statusCode == -10) {
                    consent = a3.h_2.MANIFEST;
                } else if (statusCode != 0) {
                    consent = statusCode != 30 ? a3.h_2.UNSET : a3.h_2.INITIALIZATION;
                } else {
                    consent = a3.h_2.API;
                }
            } else {
                consent = a3.h_2.API;
            }
        } else {
            consent = a3.h_2.TCF;
        }
        ((EnumMap) this.target).put(key, consent);
    }

    /**
     * EnumMap accepts a null value, and toString treats it as UNSET.
     */
    public void setValue(l2_2 key, a3.h_2 consent) {
        ((EnumMap) this.target).put(key, consent);
    }

    @Override
    public void setExtras(Bundle extras) {
        ((ContentInfo.Builder) this.target).setExtras(extras);
    }

    /**
     * Throws NullPointerException if the deferred object is null, before g is read.
     */
    @Override
    public Object get() {
        // target must be a c.a_2 whose field a holds a z4.k_2.
        z4.k_2 deferred = (z4.k_2) ((c.a_2) this.target).a;
        Objects.requireNonNull(deferred);
        return deferred.g;
    }

    /**
     * Sets the fragment's view as the dialog content only for a non-null owner with e0 set. A view
     * that already has a parent goes to d_2.z instead, and a null i0 skips the step.
     */
    @Override
    public void h(Object value) {
        r_2 lifecycleOwner = (r_2) value;
        m_2 fragment = (m_2) this.target;
        if (lifecycleOwner == null || !fragment.e0) {
            return;
        }
        View view = fragment.J();
        if (view.getParent() != null) {
            androidx.activity.d_2.z("DialogFragment can not be attached to a container view");
            return;
        }
        if (fragment.i0 == null) {
            return;
        }
        // The string is built only when FragmentManager debug logging is on.
        if (i0_2.F(Log.DEBUG)) {
            Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + fragment.i0);
        }
        fragment.i0.setContentView(view);
    }

    @Override
    public int t() {
        return ((n1.i0_2) this.target).E();
    }

    /**
     * When r(view) allows it, the view is moved a full width out and made transparent. Direction 0
     * under RTL or 1 under LTR moves it left, so width 200 with d=1 in LTR gives an offset of
     * -200.
     */
    @Override
    public boolean a(View view) {
        SwipeDismissBehavior dismiss = (SwipeDismissBehavior) this.target;
        if (dismiss.r(view)) {
            boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            int swipeDirection = dismiss.d;
            int offset = (swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl)
                    ? -view.getWidth() : view.getWidth();
            view.offsetLeftAndRight(offset);
            view.setAlpha(0.0F);
            return true;
        }
        return false;
    }

    @Override
    public int k() {
        n1.i0_2 layoutManager = (n1.i0_2) this.target;
        return layoutManager.n - layoutManager.F();
    }

    @Override
    public View s(int position) {
        return ((n1.i0_2) this.target).u(position);
    }

    /**
     * Subtracts the decoration inset and the margin from the left edge: left 50, inset 4, margin 6
     * gives 40.
     */
    @Override
    public int m(View view) {
        j0 layoutParams = (j0) view.getLayoutParams();
        return view.getLeft() - layoutParams.b.left - layoutParams.leftMargin;
    }

    /**
     * Adds the inset and margin to the right edge: right 150, inset 4, margin 6 gives 160.
     */
    @Override
    public int w(View view) {
        j0 layoutParams = (j0) view.getLayoutParams();
        return view.getRight() + layoutParams.b.right + layoutParams.rightMargin;
    }

    @Override
    public void g(Uri linkUri) {
        ((ContentInfo.Builder) this.target).setLinkUri(linkUri);
    }

    @Override
    public void i(int flags) {
        ((ContentInfo.Builder) this.target).setFlags(flags);
    }

    /**
     * Counts down whether the task succeeded or failed, so a thread waiting on the latch wakes
     * either way.
     */
    @Override
    public void onComplete(Task completedTask) {
        CountDownLatch latch = (CountDownLatch) this.target;
        latch.countDown();
    }

    @Override
    public void e(int resultCode, Object result) {
        // An unknown code leaves the name empty, but it is still logged and passed on.
        String resultName = "";
        switch (resultCode) {
            case ProfileInstaller.RESULT_INSTALL_SUCCESS: resultName = "RESULT_INSTALL_SUCCESS"; break;
            case ProfileInstaller.RESULT_ALREADY_INSTALLED: resultName = "RESULT_ALREADY_INSTALLED"; break;
            case ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION: resultName = "RESULT_UNSUPPORTED_ART_VERSION"; break;
            case ProfileInstaller.RESULT_NOT_WRITABLE: resultName = "RESULT_NOT_WRITABLE"; break;
            case ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED: resultName = "RESULT_DESIRED_FORMAT_UNSUPPORTED"; break;
            case ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND: resultName = "RESULT_BASELINE_PROFILE_NOT_FOUND"; break;
            case ProfileInstaller.RESULT_IO_EXCEPTION: resultName = "RESULT_IO_EXCEPTION"; break;
            case ProfileInstaller.RESULT_PARSE_EXCEPTION: resultName = "RESULT_PARSE_EXCEPTION"; break;
            case ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS: resultName = "RESULT_INSTALL_SKIP_FILE_SUCCESS"; break;
            case ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS: resultName = "RESULT_DELETE_SKIP_FILE_SUCCESS"; break;
        }
        // For these three codes, result is cast to Throwable and logged at error level. Any other
        // code logs at debug level and ignores result.
        boolean isError = resultCode == ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND
                || resultCode == ProfileInstaller.RESULT_IO_EXCEPTION
                || resultCode == ProfileInstaller.RESULT_PARSE_EXCEPTION;
        if (isError) {
            Log.e("ProfileInstaller", resultName, (Throwable) result);
        } else {
            Log.d("ProfileInstaller", resultName);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(resultCode);
    }

    @Override
    public void d() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Returns null when there is no client or the remote call throws RemoteException, so callers
     * must handle a null cursor. The selection args fill the single "query = ?" placeholder.
     */
    @Override
    public Cursor f(Uri uri, String[] projection, String[] selection) {
        ContentProviderClient client = (ContentProviderClient) this.target;
        if (client == null) {
            return null;
        }
        try {
            return client.query(uri, projection, "query = ?", selection, null, null);
        } catch (RemoteException exception) {
            Log.w("FontsProvider", "Unable to query the content provider", exception);
            return null;
        }
    }

    /**
     * Null-safe, because the client may never have been acquired.
     */
    @Override
    public void close() {
        ContentProviderClient client = (ContentProviderClient) this.target;
        if (client != null) {
            client.release();
        }
    }

    /**
     * Assumes the menu's F listener is an instance of this class wrapping a Toolbar. It returns
     * true at the first provider whose a.o() returns true, and false when there is no listener or
     * no provider handles it. CopyOnWriteArrayList iteration tolerates concurrent changes.
     */
    @Override
    public boolean q(k.l_2 menuItem, MenuItem item) {
        n_2 listener = ((ActionMenuView) this.target).F;
        if (listener != null) {
            HeartBeatStore toolbarItem = (HeartBeatStore) listener;
            for (b0_2 menuProvider : (CopyOnWriteArrayList<b0_2>) ((Toolbar) toolbarItem.target).M.c) {
                if (menuProvider.a.o()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only z4.j_2 failures reschedule, using b in seconds. 30 through 480 double, 960 stays 960,
     * and anything else, such as 0, restarts at 30. For example, b=120 becomes 240, a becomes now
     * plus 240000 ms, and d is posted after 240000 ms.
     */
    @Override
    public void onFailure(Exception e) {
        if (e instanceof z4.j_2) {
            Logger log = i5.h_2.e;
            log.e("Failure to refresh token; scheduling refresh after failure");
            i5.h_2 timer = (i5.h_2) ((i4.a_2) this.target).c;
            long current = timer.b;
            int seconds = (int) current;
            if (seconds != 30 && seconds != 60 && seconds != 120 && seconds != 240 && seconds != 480) {
                current = seconds != 960 ? 30L : 960L;
            } else {
                current = current * 2L;
            }
            timer.b = current;
            long now = System.currentTimeMillis();
            timer.a = (timer.b * 1000L) + now;
            log.e("Scheduling refresh for " + timer.a);
            timer.c.postDelayed(timer.d, timer.b * 1000L);
        }
    }

    /**
     * Does nothing when no menu builder is set.
     */
    @Override
    public void y(k.l_2 menuItem) {
        b6.c_2 menuBuilder = ((ActionMenuView) this.target).A;
        if (menuBuilder != null) {
            menuBuilder.y(menuItem);
        }
    }

    /**
     * On success, runs the stored action and returns its task. An o_2 failure becomes a completed
     * task holding "", while any other failure is passed on as a failed task. checkNotNull throws
     * if a failed task carries no exception.
     */
    @Override
    public Object then(Task task) {
        if (task.isSuccessful()) {
            return ((RecaptchaTasksClient) task.getResult())
                    .executeTask((RecaptchaAction) this.target);
        }
        Exception e = task.getException();
        Preconditions.checkNotNull(e);
        if (e instanceof o_2) {
            if (Log.isLoggable("RecaptchaHandler", Log.INFO)) {
                Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - " + e.getMessage());
            }
            return Tasks.forResult("");
        }
        return Tasks.forException(e);
    }
}
