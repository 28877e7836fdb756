// Stand-in for Google Analytics measurement: a log callback (not served here).
package com.google.android.gms.internal.measurement;

public interface zzr {
    void zza(int eventId, String logType, java.util.List extras, boolean isEnabled, boolean isVerbose);
}
