// Stand-in for AndroidX RecyclerView: a plain LinearLayout that creates and binds one row view per
// adapter position (no recycling, no scrolling) and builds all rows again when the data changes.
package androidx.recyclerview.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    private Adapter adapter;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.view = null;
        }
        this.adapter = adapter;
        adapter.view = this;
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation);
    }

    // Rows are swapped in at once; there is nothing to animate.
    public void setItemAnimator(DefaultItemAnimator animator) {
    }

    // Every change rebuilds all rows, so the hint changes nothing.
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    // The decoration's drawable goes between rows as the layout's divider.
    public void addItemDecoration(DividerItemDecoration decoration) {
        setDividerDrawable(decoration.drawable);
        setShowDividers(SHOW_DIVIDER_MIDDLE);
    }

    private void rebuild() {
        removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    public abstract static class Adapter {
        private RecyclerView view;

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract ViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

        // Rows are views, so they are rebuilt on the main thread.
        public final void notifyDataSetChanged() {
            RecyclerView target = view;
            if (target == null) {
                return;
            }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                target.rebuild();
            } else {
                new Handler(Looper.getMainLooper()).post(target::rebuild);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
