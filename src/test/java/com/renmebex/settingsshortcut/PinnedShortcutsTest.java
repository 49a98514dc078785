/*
 * Robolectric tests for pinned shortcuts: the PinnedShortcutActivity screen that a pinned
 * shortcut's intent opens, and the PinnedShortcutsActivity list reached from MainActivity's menu.
 * Shortcuts are pinned through ShortcutManager.requestPinShortcut, and the list matches each one
 * to a known ShortcutItem by id or by label. Started activities are read one at a time from the
 * shadow application through next(). setUp clears the static database instance and the selected
 * shortcut so no state carries over from an earlier test.
 */
package com.renmebex.settingsshortcut;

import static com.renmebex.settingsshortcut.AppTestSupport.idle;
import static com.renmebex.settingsshortcut.AppTestSupport.item;
import static com.renmebex.settingsshortcut.AppTestSupport.rowTexts;
import static com.renmebex.settingsshortcut.AppTestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toolbar;

import app.shortcut2.ListFilter;
import app.shortcut2.ShortcutItem;
import com.common.settingsshortcut.data.SettingsShortcutDatabase;
import com.common.settingsshortcut.pinnedshortcut.PinnedShortcutsActivity;
import com.renmebex.settingsshortcut.packages.PackageListActivity;
import com.renmebex.settingsshortcut.ui.shortcut.PinnedShortcutActivity;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import selection.ShortcutSelectionHolder;

@RunWith(RobolectricTestRunner.class)
public class PinnedShortcutsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Both are static singletons that outlive a single test in the same process, so they are
        // reset before each one.
        SettingsShortcutDatabase.instance = null;
        ShortcutSelectionHolder.selectedShortcut = null;
    }

    /**
     * Only the id and short label vary, because the list matches pinned shortcuts on exactly those
     * two fields.
     */
    private void pin(String id, String label) {
        app.getSystemService(ShortcutManager.class).requestPinShortcut(new ShortcutInfo.Builder(app, id)
                .setShortLabel(label).setIntent(new Intent(Intent.ACTION_VIEW)).build(), null);
    }

    /**
     * Takes and removes the oldest recorded start, or returns null when none is left.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** A made shortcut's intent opens the screen with its texts; it launches the setting after 1 s and on a card tap, and finishes on pause. */
    @Test
    public void pinnedScreenLaunchesItsSetting() {
        ShortcutItem a = item("android.settings.ACCESSIBILITY_SETTINGS");
        // The time is taken before setup, so the 999 ms idle below ends just short of one second
        // after resume. For example, with resumedAt at 100 the clock reaches 1099, and the next 1
        // ms step fires the delayed launch.
        long resumedAt = SystemClock.uptimeMillis();
        ActivityController<PinnedShortcutActivity> controller =
                Robolectric.buildActivity(PinnedShortcutActivity.class, PinnedShortcutActivity.newIntent(app, a)).setup();
        PinnedShortcutActivity screen = controller.get();
        assertEquals(a.label, ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(a.label, screen.binding.actionText.getText().toString());
        assertEquals(a.description, screen.binding.descText.getText().toString());
        assertNotNull(screen.binding.iconImage.getDrawable());
        // The ad card stays hidden on this screen in tests.
        assertEquals(View.GONE, screen.binding.nativeAdCard.getVisibility());

        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(Duration.ofMillis(resumedAt + 999 - SystemClock.uptimeMillis()));
        assertNull(next());
        looper.idleFor(Duration.ofMillis(1));
        // The item's subtitle holds the settings action, so the launched intent carries it as its
        // action.
        assertEquals(a.subtitle, next().getAction());
        screen.binding.shortcutCard.performClick();
        assertEquals(a.subtitle, next().getAction());
        // Launching also records the item in ShortcutSelectionHolder.
        assertEquals(a.subtitle, ShortcutSelectionHolder.selectedShortcut.subtitle);
        // Pausing finishes the screen, so returning from the launched setting does not show it
        // again.
        controller.pause();
        assertTrue(screen.isFinishing());
    }

    /** Missing extras hide the icon; component extras launch the component, a toast when it is missing; app-bound opens the picker. */
    @Test
    public void missingExtrasComponentAndAppBoundBranches() {
        // An intent without the item extras gives an empty title text and a hidden icon.
        PinnedShortcutActivity bare = Robolectric.buildActivity(PinnedShortcutActivity.class,
                new Intent(app, PinnedShortcutActivity.class)).setup().get();
        assertEquals(View.GONE, bare.binding.iconImage.getVisibility());
        assertEquals("", bare.binding.actionText.getText().toString());

        ComponentName screen = new ComponentName("com.example", "com.example.Screen");
        // An item that carries a ComponentName is launched by that component rather than by its
        // action.
        ShortcutItem custom = new ShortcutItem(R.drawable.account_plus, 1, "Custom", "x.ACTION", "d", false, screen);
        PinnedShortcutActivity withComponent = Robolectric.buildActivity(PinnedShortcutActivity.class,
                PinnedShortcutActivity.newIntent(app, custom)).setup().get();
        withComponent.binding.shortcutCard.performClick();
        assertEquals(screen, next().getComponent());
        // com.example.Screen is not installed, so with checking on the start fails and the toast
        // shows instead.
        shadowOf(app).checkActivities(true);
        withComponent.binding.shortcutCard.performClick();
        assertNull(next());
        assertEquals(app.getString(R.string.toast_not_support_action), ShadowToast.getTextOfLatestToast());

        // The app-details action needs a package, so the card opens the picker with the same
        // "action" and "actionName" extras that PackageListTest uses.
        ShortcutItem appInfo = item("android.settings.APPLICATION_DETAILS_SETTINGS");
        Robolectric.buildActivity(PinnedShortcutActivity.class, PinnedShortcutActivity.newIntent(app, appInfo))
                .setup().get().binding.shortcutCard.performClick();
        Intent picker = next();
        assertEquals(new ComponentName(app, PackageListActivity.class), picker.getComponent());
        assertEquals(appInfo.subtitle, picker.getStringExtra("action"));
        assertEquals(appInfo.label, picker.getStringExtra("actionName"));
    }

    /** The main menu opens the pinned list: rows found by id, by label and an unknown one; tapping opens the pinned screen or toasts; a search narrows it by label or id. */
    @Test
    public void listShowsPinnedShortcutsAndTapsOpenThem() {
        // The three pins cover each match path. a is found by id, because its subtitle is the pin
        // id. u is found by label only, with id "old.id". "gone.ACTION" matches nothing.
        ShortcutItem a = item("android.settings.ACCESSIBILITY_SETTINGS");
        ShortcutItem u = item("android.settings.MODULE_UPDATE_SETTINGS");
        pin("gone.ACTION", "Zz gone");
        pin(a.subtitle, a.label);
        pin("old.id", u.label);
        MainActivity main = AppTestSupport.startMain();
        // Drops the intents MainActivity started on launch, so next() returns the one started by
        // the menu item.
        shadowOf(app).clearNextStartedActivities();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_shortcuts_on_home_screen));
        PinnedShortcutsActivity list = Robolectric.buildActivity(PinnedShortcutsActivity.class, next()).setup().get();
        // Lets the list finish loading before its rows are counted.
        idle();
        assertEquals(3, list.recyclerView.getChildCount());
        assertEquals(List.of(a.label, a.description), rowTexts(list.recyclerView.getChildAt(0)));
        assertEquals(List.of(u.label, u.description), rowTexts(list.recyclerView.getChildAt(1)));
        // The unmatched shortcut is shown with the "cannot find" name and description strings
        // instead of its own label.
        assertEquals(List.of(app.getString(R.string.pinned_shortcut_cannot_find_name),
                app.getString(R.string.pinned_shortcut_cannot_find_desc)), rowTexts(list.recyclerView.getChildAt(2)));

        list.recyclerView.getChildAt(0).performClick();
        Intent opened = next();
        assertEquals(new ComponentName(app, PinnedShortcutActivity.class), opened.getComponent());
        assertEquals(a.subtitle, opened.getStringExtra("action"));
        list.recyclerView.getChildAt(1).performClick();
        assertEquals(u.subtitle, next().getStringExtra("action"));
        // The unmatched row starts nothing and shows the "cannot find" description as a toast.
        list.recyclerView.getChildAt(2).performClick();
        assertNull(next());
        assertEquals(app.getString(R.string.pinned_shortcut_cannot_find_desc), ShadowToast.getTextOfLatestToast());

        ((ListFilter) list.adapter.getFilter()).performFiltering("zz");
        // A direct performFiltering call publishes nothing, so the item count does not change.
        assertEquals(3, list.adapter.getItemCount());
        // The upper-cased label still matches u's row, so the label match ignores case.
        list.adapter.getFilter().filter(u.label.toUpperCase());
        waitFor(() -> list.recyclerView.getChildCount() == 1);
        assertEquals(List.of(u.label, u.description), rowTexts(list.recyclerView.getChildAt(0)));
        // "gone.action" matches the pin id "gone.ACTION" while that row shows a different name, so
        // the filter also checks ids, ignoring case.
        list.adapter.getFilter().filter("gone.action");
        waitFor(() -> rowTexts(list.recyclerView.getChildAt(0)).get(0).equals(app.getString(R.string.pinned_shortcut_cannot_find_name)));
        list.adapter.getFilter().filter("");
        waitFor(() -> list.recyclerView.getChildCount() == 3);
    }

    /** Pulling the list down reloads the pinned shortcuts (no duplicates) and stops the spinner; a closed list stops following screens. */
    @Test
    public void pullToRefreshReloadsList() {
        pin("gone.ACTION", "Zz gone");
        ActivityController<PinnedShortcutsActivity> controller = Robolectric.buildActivity(PinnedShortcutsActivity.class).setup();
        PinnedShortcutsActivity list = controller.get();
        // setup() has already loaded the one pinned shortcut.
        assertEquals(1, list.recyclerView.getChildCount());
        pin("a.ACTION", "Aa gone");
        long t = SystemClock.uptimeMillis();
        // A press at y=10 followed by a drag to y=600 is a long enough pull to start a refresh.
        list.swipeRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.swipeRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 600, 0));
        // Two rows, not three, so the refresh replaces the list rather than appending to it.
        assertEquals(2, list.recyclerView.getChildCount());
        // The spinner stops before the touch call returns.
        assertFalse(list.swipeRefreshLayout.isRefreshing());

        // Destroying clears the old adapter's currentActivity, and starting a second list screen
        // does not set it again.
        controller.destroy();
        Robolectric.buildActivity(PinnedShortcutsActivity.class).setup();
        assertNull(list.adapter.currentActivity);
    }
}
