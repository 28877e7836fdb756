// Stand-in for Google Play services: the service proxy of an API client (served, but under other names than the code
// uses).
package j2;

public class a_2 extends com.google.android.gms.internal.base.zaa {
    public a_2(android.os.IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
