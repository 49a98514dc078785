package androidx.appcompat.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.shortcut2.ShortcutDismissListener;
import app.shortcut2.ShortcutItem;

import com.common.findmoreapps.apps.MoreAppAdapter;
import com.common.packages.PackageListBaseAdapter;
import com.renmebex.settingsshortcut.R;
import com.renmebex.settingsshortcut.shortcut.ShortcutAdapter;
import com.renmebex.settingsshortcut.shortcut.dialog.ShortcutInfoChooserDialog;

import moreapps.MoreAppItem;

/**
 * Row click; kind 2: a main-list shortcut opens its chooser dialog, kind 3: a more-apps row opens
 * the store page, kind 4: a package row is handed to its adapter's onItemClick.
 */
public final class RowClickListener implements View.OnClickListener {
    public final Object adapter;
    public final int kind;
    public final Object item;

    public RowClickListener(Object adapter, int kind, Object item) {
        this.adapter = adapter;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2 -> {
                ShortcutAdapter shortcutAdapter = (ShortcutAdapter) adapter;
                // The adapter's preloaded banner goes into the dialog; dismissing sets up a new one.
                ShortcutInfoChooserDialog dialog = new ShortcutInfoChooserDialog((ShortcutItem) item,
                        shortcutAdapter.context.getString(R.string.admob_ad_unit_shortcut_dialog_banner_id),
                        shortcutAdapter.bannerAdView);
                shortcutAdapter.chooserDialog = dialog;
                dialog.showNow(shortcutAdapter.host.getSupportFragmentManager(), null);
                dialog.getDialog().setOnDismissListener(new ShortcutDismissListener(shortcutAdapter));
            }
            case 3 -> openStorePage(((MoreAppAdapter) adapter).context, ((MoreAppItem) item).packageName);
            default -> {
                PackageListBaseAdapter packageAdapter = (PackageListBaseAdapter) adapter;
                // items2 is the shown list, filtered or not, so the position is looked up there.
                packageAdapter.onItemClick(null, view, packageAdapter.items2.indexOf(item), 0);
            }
        }
    }

    /**
     * Opens an app's store page: the store app first, then its web page for devices without it.
     */
    public static void openStorePage(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(context, context.getString(R.string.common_web_browser_not_installed), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
