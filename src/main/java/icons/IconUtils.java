package icons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.renmebex.settingsshortcut.R;

/**
 * Icons drawn from a one-glyph string resource (the fa_* strings).
 */
public final class IconUtils {

    /**
     * A 24dp square with the glyph centred, in the app's main colour.
     */
    public static Drawable createIconDrawable(Context context, int stringRes) {
        int size = Math.round(24 * context.getResources().getDisplayMetrics().density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, R.color.main_color));
        paint.setTextSize(size * 0.8f);
        paint.setTextAlign(Paint.Align.CENTER);
        // The baseline sits so that the glyph's ascent-to-descent box is centred vertically.
        float baseline = size / 2f - (paint.descent() + paint.ascent()) / 2f;
        new Canvas(bitmap).drawText(context.getString(stringRes), size / 2f, baseline, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
