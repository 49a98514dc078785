/*
 * Rebuilds ShortcutItems from a Parcel by handing the whole parcel to ShortcutItem's own
 * constructor, and sizes arrays for Parcelable's bulk reads.
 */
package androidx.activity.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.shortcut2.ShortcutItem;

/**
 * Parcelable creator; kind 21 makes ShortcutItems.
 */
public final class ShortcutItemCreator implements Parcelable.Creator<ShortcutItem> {
    public final int kind;

    public ShortcutItemCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final ShortcutItem createFromParcel(Parcel parcel) {
        return new ShortcutItem(parcel);
    }

    @Override
    public final ShortcutItem[] newArray(int size) {
        // The slots start null; the caller fills them.
        return new ShortcutItem[size];
    }
}
