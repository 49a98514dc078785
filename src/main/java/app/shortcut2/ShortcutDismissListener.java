/*
 * When the chooser dialog is dismissed, clears the adapter's banner view, dismisses chooserDialog
 * and calls setupBannerAd on the same adapter.
 */
package app.shortcut2;

import android.content.DialogInterface;

import com.renmebex.settingsshortcut.shortcut.ShortcutAdapter;

public final class ShortcutDismissListener implements DialogInterface.OnDismissListener {

    public final ShortcutAdapter adapter;

    public ShortcutDismissListener(ShortcutAdapter shortcutAdapter) {
        this.adapter = shortcutAdapter;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ShortcutAdapter shortcutAdapter = this.adapter;
        shortcutAdapter.bannerAdView = null;
        shortcutAdapter.chooserDialog.dismiss();
        shortcutAdapter.setupBannerAd();
    }
}
