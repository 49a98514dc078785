package quitdialog;

import com.renmebex.settingsshortcut.MainActivity;

import config.DefaultConfig;

import dialog.QuitDialogCallback;

/**
 * What the quit dialog shows; MainActivity fills in the buttons and the ad request.
 */
public final class QuitAdDialogBuilder {
    public final MainActivity activity;
    public final String nativeAdUnitId;
    public QuitDialogCallback callback;
    public String positiveText;
    public String negativeText;
    public DefaultConfig config;

    public QuitAdDialogBuilder(MainActivity activity, String nativeAdUnitId) {
        this.activity = activity;
        this.nativeAdUnitId = nativeAdUnitId;
    }
}
