package app.consent;

import app.shim.TaggedAdapter;

/**
 * Consent form outcome: whether it was shown, dismissed or failed, the app goes on.
 */
public final class ConsentCallback {

    // Its delegate is the ConsentActivity.
    public final TaggedAdapter adapter;

    public ConsentCallback(TaggedAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onDone(Object formError) {
        // A form error is not fatal: ads then run without personalisation.
        ConsentActivity activity = (ConsentActivity) adapter.delegate;
        activity.proceed();
        activity.finish();
    }
}
