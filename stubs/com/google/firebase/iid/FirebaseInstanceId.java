// Stand-in for Firebase Instance ID (not served here).
package com.google.firebase.iid;

public class FirebaseInstanceId {
    public static r5.h_2 i;
}
