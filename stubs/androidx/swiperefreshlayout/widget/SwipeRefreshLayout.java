// Stand-in for AndroidX SwipeRefreshLayout: a FrameLayout where a downward drag of 64dp or more starts a
// refresh (no spinner is drawn; the state is the refreshing flag).
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    private OnRefreshListener listener;
    private boolean refreshing;
    private float startY = Float.NaN;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing
                && event.getY() - startY >= 64 * getResources().getDisplayMetrics().density) {
            // NaN compares false, so one drag refreshes once even if the listener stops at once.
            startY = Float.NaN;
            setRefreshing(true);
            if (listener != null) {
                listener.onRefresh();
            }
        }
        super.dispatchTouchEvent(event);
        // Claimed even over empty space, so the rest of the drag still reaches this layout.
        return true;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
