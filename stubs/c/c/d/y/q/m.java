// Stand-in for the Remote Config SDK's ConfigMetadataClient: a is the metadata preferences.
package c.c.d.y.q;

import android.content.SharedPreferences;

public class m {
    public final SharedPreferences a;

    public m(SharedPreferences a) {
        this.a = a;
    }
}
