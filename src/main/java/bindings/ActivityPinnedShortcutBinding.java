/*
 * Holds direct references to the pinned shortcut screen's views so that code reaches each one
 * through a field rather than a new findViewById; each field is final and is set once, in the
 * constructor.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.commonlib.ad.NativeAdCardView;

/**
 * View binding of activity_pinned_shortcut: the views with an id, looked up once.
 */
public final class ActivityPinnedShortcutBinding {
    public final ConstraintLayout root;
    public final TextView actionText;
    public final FrameLayout adContainer;
    public final CardView shortcutCard;
    public final TextView descText;
    public final ImageView iconImage;
    /**
     * The card that wraps the native ad; its adHolder is where ContentInfoOrNativeAdListener binds
     * the loaded ad.
     */
    public final NativeAdCardView nativeAdCard;
    public final LinearLayout progressView;
    public final ScrollView scrollView;
    public final LinearLayout shortcutDescView;

    /**
     * Two TextViews and two LinearLayouts sit among the arguments, so swapping a same-typed pair
     * still compiles but binds the wrong view; keep this order.
     */
    public ActivityPinnedShortcutBinding(ConstraintLayout root, TextView actionText, FrameLayout adContainer,
            CardView shortcutCard, TextView descText, ImageView iconImage, NativeAdCardView nativeAdCard,
            LinearLayout progressView, ScrollView scrollView, LinearLayout shortcutDescView) {
        this.root = root;
        this.actionText = actionText;
        this.adContainer = adContainer;
        this.shortcutCard = shortcutCard;
        this.descText = descText;
        this.iconImage = iconImage;
        this.nativeAdCard = nativeAdCard;
        this.progressView = progressView;
        this.scrollView = scrollView;
        this.shortcutDescView = shortcutDescView;
    }
}
