// Stand-in for Firebase Remote Config (not served here): applies the settings (kind 0).
package c6;

import java.util.concurrent.Callable;

public class a_2 implements Callable<Void> {
    private final RemoteConfig remoteConfig;
    private final i_2 settings;

    public a_2(int kind, RemoteConfig remoteConfig, i_2 settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.f.g.a.putLong("minimum_fetch_interval_in_seconds", settings.a);
        return null;
    }
}
