// Stand-in for AndroidX GestureDetectorCompat: wraps the framework GestureDetector.
package b.h.j;

import android.content.Context;
import android.view.GestureDetector;

public class d_2 {
    public final b_2 a;

    public d_2(Context context, GestureDetector.OnGestureListener listener) {
        a = new b_2(new GestureDetector(context, listener));
    }

    public static class b_2 {
        public final GestureDetector a;

        public b_2(GestureDetector detector) {
            a = detector;
        }
    }
}
