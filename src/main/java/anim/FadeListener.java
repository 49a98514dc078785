package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * End of one half of SettingsShortcutHelper.crossFade: leaves the view with the visibility the fade
 * was meant to reach. Kind 0 is the first view (gone when showSecond), kind 1 the second (shown when showSecond).
 */
public final class FadeListener extends AnimatorListenerAdapter {
    public final View view;
    public final boolean showSecond;
    public final int kind;

    public FadeListener(View view, boolean showSecond, int kind) {
        this.view = view;
        this.showSecond = showSecond;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0 -> view.setVisibility(showSecond ? View.GONE : View.VISIBLE);
            default -> view.setVisibility(showSecond ? View.VISIBLE : View.GONE);
        }
    }
}
