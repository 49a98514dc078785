package com.renmebex.settingsshortcut;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.consent.ConsentActivity;
import app.shortcut.SettingsShortcutHelper;
import app.shortcut2.ShortcutItem;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the Robolectric tests: start the app as the launcher does, wait, read rows. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts the launcher activity and follows the consent gate to the main screen, list loaded. */
    public static MainActivity startMain() {
        Robolectric.buildActivity(ConsentActivity.class).setup();
        idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor(() -> main.recyclerView.getChildCount() > 0 && main.progressView.getVisibility() == View.GONE);
        return main;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds; background executors run meanwhile. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not reached");
    }

    /** The app's own shortcut item for an action, as the main list builds it. */
    public static ShortcutItem item(String action) {
        for (Object o : SettingsShortcutHelper.getAvailableShortcuts(RuntimeEnvironment.getApplication())) {
            if (action.equals(((ShortcutItem) o).subtitle)) return (ShortcutItem) o;
        }
        throw new AssertionError(action);
    }

    /** The first text of every visible row of a list, e.g. the shortcut names. */
    public static List<String> rowTitles(ViewGroup list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = rowTexts(list.getChildAt(i));
            if (!texts.isEmpty()) titles.add(texts.get(0));
        }
        return titles;
    }

    /** Every visible non-empty text of a row, in layout order. */
    public static List<String> rowTexts(View row) {
        List<String> texts = new ArrayList<>();
        StartApp.collectTexts(row, texts);
        return texts;
    }
}
