// Stand-in for AndroidX GestureDetectorCompat: wraps the framework GestureDetector.
package androidx.core.view;

import android.content.Context;
import android.view.GestureDetector;

/**
 * No onTouchEvent here, unlike AndroidX; events have to go to mImpl.mDetector directly.
 */
public class GestureDetectorCompat {
    public final GestureDetectorCompatImplJellybeanMr2 mImpl;

    public GestureDetectorCompat(Context context, GestureDetector.OnGestureListener listener) {
        mImpl = new GestureDetectorCompatImplJellybeanMr2(new GestureDetector(context, listener));
    }

    public static class GestureDetectorCompatImplJellybeanMr2 {
        public final GestureDetector mDetector;

        GestureDetectorCompatImplJellybeanMr2(GestureDetector detector) {
            mDetector = detector;
        }
    }
}
