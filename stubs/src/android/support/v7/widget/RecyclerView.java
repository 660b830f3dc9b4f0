// Stand-in for the support library's RecyclerView under the obfuscated names that the app was
// compiled against: a ListView that shows the holders of the adapter set on it.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class RecyclerView extends ListView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Adapter: a() item count, a(int) item id, b(ViewGroup, int) creates a holder, a(VH, int) binds one.
    public abstract static class a<VH extends t> extends BaseAdapter {
        private boolean stableIds;

        public abstract int a();

        public long a(int position) {
            return -1;
        }

        public abstract VH b(ViewGroup parent, int viewType);

        public abstract void a(VH holder, int position);

        // stable ids
        public void b(boolean hasStableIds) {
            stableIds = hasStableIds;
        }

        // item inserted, items inserted, item removed, items removed, item changed
        public final void d(int position) {
            notifyDataSetChanged();
        }

        public final void a(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        public final void e(int position) {
            notifyDataSetChanged();
        }

        public final void b(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        public final void c(int position) {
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
            return a(position);
        }

        @Override
        public boolean hasStableIds() {
            return stableIds;
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(int position, View convertView, ViewGroup parent) {
            VH holder = convertView == null ? b(parent, 0) : (VH) convertView.getTag();
            holder.a_4.setTag(holder);
            a(holder, position);
            return holder.a_4;
        }
    }

    // ViewHolder: a_4 is its item view.
    public abstract static class t {
        public final View a_4;

        public t(View itemView) {
            a_4 = itemView;
        }
    }
}
