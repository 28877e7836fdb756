// Stand-in for AndroidX Security (not served here): the key is only a token, since EncryptedSharedPreferences
// stores plainly.
package androidx.security.crypto;

import android.content.Context;

public final class MasterKey {
    public enum KeyScheme { AES256_GCM }

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder setKeyScheme(KeyScheme scheme) {
            return this;
        }

        /**
         * Unlike the library's build, this declares no GeneralSecurityException or IOException.
         */
        public MasterKey build() {
            return new MasterKey();
        }
    }
}
