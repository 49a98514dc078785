// Stand-in for androidx's EmojiTextViewHelper: there is no emoji compat here, so it only holds its TextView.
package app.text;

import android.widget.TextView;

public final class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
