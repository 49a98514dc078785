package dialog;

import android.content.DialogInterface;

import androidx.appcompat.widget.RowClickListener;

import com.renmebex.settingsshortcut.MainActivity;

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
            RowClickListener.openStorePage(context, context.getPackageName());
            if (!finishAfterReview) {
                return;
            }
        }
        activity.finish();
    }
}
