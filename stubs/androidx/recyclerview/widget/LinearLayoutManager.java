// Stand-in for AndroidX LinearLayoutManager: the list lays out vertically itself; onSaveInstanceState() saves its state.
package androidx.recyclerview.widget;

import android.content.Context;
import android.os.Parcelable;

public class LinearLayoutManager {
    public static final int VERTICAL = 1;
    RecyclerView mRecyclerView;

    /**
     * Orientation and reverseLayout are ignored here, unlike AndroidX.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }

    // Saved state (scroll position) of the attached list.
    public Parcelable onSaveInstanceState() {
        return mRecyclerView.onSaveInstanceState();
    }
}
