// Stand-in for Firebase Remote Config (not served here): the remote config component.
package c6;

public class n_2 {
    private final RemoteConfig remoteConfig = new RemoteConfig();

    public RemoteConfig c() {
        return remoteConfig;
    }
}
