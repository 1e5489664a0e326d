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
    final ArrayList<OnItemTouchListener> t = new ArrayList<>();
    LinearLayoutManager m;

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
        m = layoutManager;
        layoutManager.a = this;
    }

    public LinearLayoutManager getLayoutManager() {
        return m;
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        t.add(listener);
    }

    // The item touch listeners see the event first; one returning true intercepts it.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        for (OnItemTouchListener listener : t) {
            if (listener.onInterceptTouchEvent(this, e)) return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    // Adapter position of the row that holds view.
    public int L(View view) {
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
    public abstract static class a0 {
        public final View a;

        public a0(View itemView) {
            a = itemView;
        }
    }

    // Adapter: a() count, c() view type (0 or 1), e() new holder, d() bind, f() holder recycled.
    public abstract static class e_2 extends BaseAdapter {
        public abstract int a();

        public abstract int c(int position);

        public abstract void d(a0 holder, int position);

        public abstract a0 e(ViewGroup parent, int viewType);

        public void f(a0 holder) {
        }

        public void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return a();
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
        public int getItemViewType(int position) {
            return c(position);
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            a0 holder = convertView == null ? null : (a0) convertView.getTag();
            if (holder != null) {
                f(holder);
            } else {
                holder = e(parent, c(position));
                holder.a.setTag(holder);
            }
            d(holder, position);
            return holder.a;
        }
    }
}
