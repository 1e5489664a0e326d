// Stand-in for AndroidX RecyclerView: a framework ListView fed by a holder-based adapter.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class RecyclerView extends ListView {
    final ArrayList<OnItemTouchListener> mOnItemTouchListeners = new ArrayList<>();
    LinearLayoutManager mLayout;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        mLayout = layoutManager;
        layoutManager.mRecyclerView = this;
    }

    public LinearLayoutManager getLayoutManager() {
        return mLayout;
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        mOnItemTouchListeners.add(listener);
    }

    // The item touch listeners see the event first; one returning true intercepts it.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // A listener that intercepts never gets the following events through onTouchEvent here,
        // and onRequestDisallowInterceptTouchEvent is never called, unlike AndroidX.
        for (OnItemTouchListener listener : mOnItemTouchListeners) {
            if (listener.onInterceptTouchEvent(this, e)) return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    // Adapter position of the row that holds view.
    public int getChildAdapterPosition(View view) {
        return getPositionForView(view);
    }

    // Topmost child whose bounds (with translation) contain the point, else null.
    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float tx = child.getTranslationX(), ty = child.getTranslationY();
            if (x >= child.getLeft() + tx && x <= child.getRight() + tx
                    && y >= child.getTop() + ty && y <= child.getBottom() + ty) {
                return child;
            }
        }
        return null;
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallow);
    }

    // Holder of one row view; the row keeps its holder as its tag.
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    // Adapter: the row count, the view type (0 or 1), a new holder, binding, and a holder recycled.
    public abstract static class Adapter extends BaseAdapter {
        public abstract int getItemCount();

        @Override
        public abstract int getItemViewType(int position);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public void onViewRecycled(ViewHolder holder) {
        }

        /**
         * The whole list is rebound here, unlike AndroidX, which rebinds only the changed item.
         */
        public void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return getItemCount();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // View types are capped at two here, unlike AndroidX, which allows any number.
            return 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = convertView == null ? null : (ViewHolder) convertView.getTag();
            if (holder != null) {
                // onViewRecycled runs here just before the reused holder is rebound, unlike
                // AndroidX, which calls it when the view enters the recycle pool.
                onViewRecycled(holder);
            } else {
                holder = onCreateViewHolder(parent, getItemViewType(position));
                holder.itemView.setTag(holder);
            }
            onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }
}
