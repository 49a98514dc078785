package dialog;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.renmebex.settingsshortcut.MainActivity;
import com.renmebex.settingsshortcut.R;

/**
 * Quit dialog buttons: positive opens this app's store page to review it, negative quits.
 */
public final class QuitDialogCallback implements DialogInterface.OnClickListener {
    // When set, the app also closes after the store page has been opened.
    public final boolean finishAfterReview;
    public final MainActivity context;
    public final MainActivity activity;

    public QuitDialogCallback(boolean finishAfterReview, MainActivity context, MainActivity activity) {
        this.finishAfterReview = finishAfterReview;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            String packageName = context.getPackageName();
            // The store app first, then its web page for devices without it.
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                } catch (ActivityNotFoundException e2) {
                    Toast.makeText(context, context.getString(R.string.common_web_browser_not_installed), Toast.LENGTH_SHORT).show();
                }
            }
            if (!finishAfterReview) {
                return;
            }
        }
        activity.finish();
    }
}
