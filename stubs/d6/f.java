// Stand-in for Firebase Remote Config (not served here): a config container.
package d6;

import org.json.JSONException;
import org.json.JSONObject;

public class f {
    public final JSONObject values;

    f(JSONObject values) {
        this.values = values;
    }

    public static Builder c() {
        return new Builder();
    }

    public static class Builder {
        public JSONObject a = new JSONObject();

        public f a() throws JSONException {
            return new f(new JSONObject(a.toString()));
        }
    }
}
