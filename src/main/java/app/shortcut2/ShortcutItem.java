/*
 * Describes one settings shortcut with its icon resource and icon type, display texts, pinned flag
 * and an optional ComponentName. Lists sort items by label, and ListFilter matches queries against
 * the texts and component. Items travel between components as Parcels. writeToParcel and the
 * Parcel constructor use one fixed field order. loadIcon turns the stored resource id into a
 * Drawable, tinted or not depending on iconType.
 */
package app.shortcut2;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.renmebex.settingsshortcut.R;

import icons.IconUtils;

public final class ShortcutItem implements Comparable, Parcelable {
    /**
     * Android finds this static field by name to rebuild items from a Parcel.
     */
    public static final Parcelable.Creator<ShortcutItem> CREATOR = new androidx.activity.result.ShortcutItemCreator(21);
    public final int iconResId;
    public final int iconType;
    public final String label;
    public final String subtitle;
    public final String description;
    public final boolean pinned;
    /**
     * This is the only field that is not final. The first two constructors leave it null, and only
     * the seven-argument constructor and the Parcel constructor set it.
     */
    public ComponentName component;

    /**
     * The argument order differs between constructors. This one takes label first and always sets
     * pinned to false.
     */
    public ShortcutItem(String label, int iconResId, int iconType, String subtitle, String description) {
        this(iconResId, label, subtitle, description, false, iconType);
    }

    public ShortcutItem(int iconResId, String label, String subtitle, String description, boolean pinned, int iconType) {
        this.label = label;
        this.iconResId = iconResId;
        this.iconType = iconType;
        this.subtitle = subtitle;
        this.description = description;
        this.pinned = pinned;
    }

    public ShortcutItem(int iconResId, int iconType, String label, String subtitle, String description, boolean pinned, ComponentName component) {
        this.iconResId = iconResId;
        this.iconType = iconType;
        this.label = label;
        this.subtitle = subtitle;
        this.description = description;
        this.pinned = pinned;
        this.component = component;
    }

    public final Drawable loadIcon(Context context) {
        int iconResId = this.iconResId;
        Drawable drawable;
        // iconType 2 loads through IconUtils.createIconDrawable without the tint. Every other type is tinted with
        // main_color.
        if (this.iconType == 2) {
            drawable = IconUtils.createIconDrawable(context, iconResId);
        } else if (this.iconType == 3) {
            drawable = AppCompatResources.getDrawable(context, iconResId);
            // setTint needs a real drawable, so iconResId must name an existing drawable resource
            // for these branches.
            DrawableCompat.setTint(drawable, ContextCompat.getColor(context, R.color.main_color));
        } else {
            drawable = AppCompatResources.getDrawable(context, iconResId);
            DrawableCompat.setTint(drawable, ContextCompat.getColor(context, R.color.main_color));
        }
        return drawable;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Labels are compared with String.compareTo, which is case-sensitive: "Zoom" sorts before
        // "apps" because uppercase letters come first. A null label or an argument that is not a
        // ShortcutItem throws.
        return this.label.compareTo(((ShortcutItem) obj).label);

    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }


    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The Parcel constructor reads these seven values in exactly this order, so adding or
        // reordering a field means changing both sides together.
        parcel.writeInt(this.iconResId);
        parcel.writeInt(this.iconType);
        parcel.writeString(this.label);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.description);
        // pinned travels as one byte, 1 or 0, and any nonzero byte reads back as true.
        parcel.writeByte(this.pinned ? (byte) 1 : 0);
        parcel.writeParcelable(this.component, flags);
    }


    public ShortcutItem(Parcel parcel) {
            this.iconResId = parcel.readInt();
            this.iconType = parcel.readInt();
            this.label = parcel.readString();
            this.subtitle = parcel.readString();
            this.description = parcel.readString();
            this.pinned = parcel.readByte() != 0;
            // ComponentName's class loader rebuilds component, and a null written by
            // writeParcelable reads back as null.
            this.component = parcel.readParcelable(ComponentName.class.getClassLoader());

    }

}
