package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * End of one half of SettingsShortcutHelper.crossFade: leaves the view with the visibility the fade
 * was meant to reach. Kind 0 is the first view (gone when b), kind 1 the second (shown when b).
 */
public final class FadeListener extends AnimatorListenerAdapter {
    public final View view;
    public final boolean b;
    public final int kind;

    public FadeListener(View view, boolean b, int kind) {
        this.view = view;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0 -> view.setVisibility(b ? View.GONE : View.VISIBLE);
            default -> view.setVisibility(b ? View.VISIBLE : View.GONE);
        }
    }
}
