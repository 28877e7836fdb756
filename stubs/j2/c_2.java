// Stand-in for Google Play services: an API client (served, but under other names than the code uses).
package j2;

public class c_2 extends com.google.android.gms.common.internal.f {
    private final a_2 service;

    public c_2(a_2 service) {
        this.service = service;
    }

    @Override
    public Object getService() {
        return service;
    }
}
