/*
 * Finds the icon, title and container views once, when the holder is made, so each bind reuses
 * them.
 */
package packagelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmebex.settingsshortcut.R;

/**
 * Holder of an icon-and-title row (package list and more-apps list).
 */
public final class PackageHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView title;
    public final View container;

    public PackageHolder(View view) {
        super(view);
        this.icon = view.findViewById(R.id.item_icon);
        this.title = view.findViewById(R.id.item_title);
        // The container is a child looked up by id, not the row view itself; a layout without
        // item_container leaves it null.
        this.container = view.findViewById(R.id.item_container);
    }
}
