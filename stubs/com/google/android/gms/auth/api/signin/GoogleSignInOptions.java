// Stand-in for Google Play services sign-in (a sign-in service is not rebuilt): the stored options (not served here).
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInOptions {
    public final JSONObject a;

    private GoogleSignInOptions(JSONObject a) {
        this.a = a;
    }

    public static GoogleSignInOptions h(String json) throws JSONException {
        return new GoogleSignInOptions(new JSONObject(json));
    }
}
