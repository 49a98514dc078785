package chooser;

import android.view.View;

import adbase.LoadAdError;

import adhost.AdHost;

import com.common.settingsshortcut.sort.SettingsShortcutSortChooserDialog;
import com.renmebex.settingsshortcut.shortcut.dialog.ShortcutInfoChooserDialog;

import com.google.android.gms.ads.AdListener;

/**
 * Banner listener; kind says which screen's slot to hide when no ad comes: 0 the shortcut chooser
 * dialog, 1 an AdHost activity, 2 the sort dialog.
 */
public final class BannerAdListener extends AdListener {
    public final Object owner;
    public final int kind;

    public BannerAdListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // An empty slot would still take room, so it is hidden.
        switch (kind) {
            case 0 -> ((ShortcutInfoChooserDialog) owner).adContainer.setVisibility(View.GONE);
            case 1 -> ((AdHost) owner).bannerAdView.setVisibility(View.GONE);
            default -> ((SettingsShortcutSortChooserDialog) owner).adContainer.setVisibility(View.GONE);
        }
    }
}
