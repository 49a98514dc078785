package nativead;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a list's native ad row; the row itself is the container the ad view goes into.
 */
public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public final View container;

    public NativeAdViewHolder(View view) {
        super(view);
        this.container = view;
    }
}
