// Stand-in for the ads SDK's request converter: a(...) gives the request the loader takes.
package c.c.b.b.g.a;

import android.content.Context;

public class bl2 {
    public static jo2 a(Context context, jo2 request) {
        return request;
    }
}
