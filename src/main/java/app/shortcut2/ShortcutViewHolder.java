/*
 * Holds the icon, name and description views of one shortcut row. They are looked up by id once,
 * when the holder is created, so the adapter can rebind them without searching again.
 */
package app.shortcut2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmebex.settingsshortcut.R;

public final class ShortcutViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView nameView;
    public final TextView descView;

    public ShortcutViewHolder(View view) {
        super(view);
        this.iconView = view.findViewById(R.id.shortcut_list_item_icon_img);
        this.nameView = view.findViewById(R.id.shortcut_list_item_name_txt);
        this.descView = view.findViewById(R.id.shortcut_list_item_desc_txt);
    }
}
