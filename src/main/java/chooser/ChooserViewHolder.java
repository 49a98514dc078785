package chooser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmebex.settingsshortcut.R;

/**
 * Holder for both chooser row layouts; they share the icon and title ids.
 */
public final class ChooserViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final ImageView iconView;

    public ChooserViewHolder(View view) {
        super(view);
        this.titleView = view.findViewById(R.id.item_title);
        this.iconView = view.findViewById(R.id.item_icon);
    }
}
