// Stand-in for the Remote Config SDK's ConfigContainer: the values a and their fetch time b.
package c.c.d.y.q;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class f_2 {
    /** The fetch time of defaults. */
    public static final Date f = new Date(0);

    public final JSONObject a;
    public final Date b;

    /** Keeps a copy of the values; the experiments and metadata arguments are unused. */
    public f_2(JSONObject configs, Date fetchTime, JSONArray experiments, JSONObject metadata)
            throws JSONException {
        a = new JSONObject(configs.toString());
        b = fetchTime;
    }
}
