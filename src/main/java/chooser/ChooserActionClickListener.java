package chooser;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.view.View;

import app.shortcut2.ShortcutItem;

import com.renmebex.settingsshortcut.shortcut.dialog.ShortcutInfoChooserAdapter;
import com.renmebex.settingsshortcut.ui.shortcut.PinnedShortcutActivity;

/**
 * Click on an action row of the chooser; the sheet closes once the action has run.
 */
public final class ChooserActionClickListener implements View.OnClickListener {
    public final ShortcutInfoChooserAdapter adapter;
    public final ChooserActionItem item;

    public ChooserActionClickListener(ShortcutInfoChooserAdapter adapter, ChooserActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (item.actionId) {
            case 1 -> adapter.showInterstitialAd();
            case 2 -> pinShortcut(adapter.context, adapter.shortcutInfo);
        }
        adapter.dialog.dismiss();
    }

    private static void pinShortcut(Context context, ShortcutItem item) {
        // The launcher keeps only a bitmap, so the icon is drawn at its own size.
        Drawable drawable = item.loadIcon(context);
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));

        // The id is the action, which is how the pinned-shortcuts screen finds the item again.
        ShortcutInfo info = new ShortcutInfo.Builder(context, item.subtitle)
                .setShortLabel(item.label)
                .setIcon(Icon.createWithBitmap(bitmap))
                .setIntent(PinnedShortcutActivity.newIntent(context, item))
                .build();
        context.getSystemService(ShortcutManager.class).requestPinShortcut(info, null);
    }
}
