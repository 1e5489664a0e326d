// Stand-in for AndroidX LinearLayoutManager: the list lays out vertically itself; z0() saves its state.
package androidx.recyclerview.widget;

import android.content.Context;
import android.os.Parcelable;

public class LinearLayoutManager {
    public static final int VERTICAL = 1;
    RecyclerView a;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }

    // Saved state (scroll position) of the attached list.
    public Parcelable z0() {
        return a.onSaveInstanceState();
    }
}
