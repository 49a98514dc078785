/*
 * Robolectric tests of the chooser sheet opened from a main-list row. They check what the sheet
 * shows and restores from saved state, the single tbl_settings_shortcuts row written on launch,
 * and the shortcut it pins. They also check how a launch resolves to a component, the package
 * picker, a fallback store screen or a toast. Each test clears the database singleton and the
 * selection, starts the main screen through the consent gate, then drives rows by title. tap
 * clicks the row whose first text matches, and goToSettings returns the intent that click started.
 */
package com.renmebex.settingsshortcut;

import static com.renmebex.settingsshortcut.AppTestSupport.idle;
import static com.renmebex.settingsshortcut.AppTestSupport.rowTexts;
import static com.renmebex.settingsshortcut.AppTestSupport.rowTitles;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteConstraintException;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.shortcut2.ShortcutItem;
import com.common.settingsshortcut.data.SettingsShortcutDatabase;
import com.renmebex.settingsshortcut.packages.PackageListActivity;
import com.renmebex.settingsshortcut.shortcut.dialog.ShortcutInfoChooserDialog;
import com.renmebex.settingsshortcut.ui.shortcut.PinnedShortcutActivity;
import dao.ShortcutDao;
import data.ShortcutRecord;
import com.google.android.gms.ads.AdView;
import java.util.List;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import selection.ShortcutSelectionHolder;
import shortcutquery.ShortcutQueries;

@RunWith(RobolectricTestRunner.class)
public class ChooserTest {
    private static final String ACCESSIBILITY = "android.settings.ACCESSIBILITY_SETTINGS";
    private static final String APP_INFO = "android.settings.APPLICATION_DETAILS_SETTINGS";
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void setUp() {
        // Cleared before startMain so a database instance or selected item from the previous test
        // does not carry over.
        SettingsShortcutDatabase.instance = null;
        ShortcutSelectionHolder.selectedShortcut = null;
        main = AppTestSupport.startMain();
        // Drops the intents started while getting to the main screen, so getNextStartedActivity
        // later returns only what the test triggered.
        shadowOf(app).clearNextStartedActivities();
    }

    /**
     * Only rows currently laid out are searched, and the first visible text must equal the title
     * exactly; otherwise AssertionError.
     */
    static void tap(ViewGroup list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = rowTexts(list.getChildAt(i));
            if (!texts.isEmpty() && texts.get(0).equals(title)) {
                list.getChildAt(i).performClick();
                // Idling runs the work the click posted, such as showing the sheet, before the
                // caller inspects anything.
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private ShortcutInfoChooserDialog open(int labelRes) {
        tap(main.recyclerView, app.getString(labelRes));
        // The adapter keeps the sheet it showed last, which is the one this tap opened.
        return main.adapter.chooserDialog;
    }

    private Intent goToSettings(ShortcutInfoChooserDialog dialog) {
        tap(dialog.recyclerView, app.getString(R.string.go_settings));
        // Null when the tap started nothing, as in the unhandled-action cases of launchBranches.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Tapping a main-list row shows the sheet (header, two actions, the list's banner); dismissing makes a new banner; saved state keeps the item. */
    @Test
    public void tapRowShowsChooserSheet() {
        AdView banner = main.adapter.bannerAdView;
        ShortcutInfoChooserDialog dialog = open(R.string.ACTION_ACCESSIBILITY_SETTINGS);
        assertSame(ShadowDialog.getLatestDialog(), dialog.getDialog());
        assertTrue(dialog.getDialog().isShowing());
        assertEquals(List.of("Accessibility", "Go to settings", "Make shortcut"), rowTitles(dialog.recyclerView));
        assertNotNull(((ImageView) dialog.recyclerView.getChildAt(0).findViewById(R.id.item_icon)).getDrawable());
        // The sheet borrows the list's existing banner, which is now parented by its ad container.
        assertSame(dialog.adContainer, banner.getParent());

        Bundle out = new Bundle();
        dialog.onSaveInstanceState(out);
        // The state goes through a real Parcel so the ShortcutItem is serialised and read back,
        // not kept by reference; the class loader lets the Bundle unparcel it.
        Parcel parcel = Parcel.obtain();
        out.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle in = Bundle.CREATOR.createFromParcel(parcel);
        in.setClassLoader(ShortcutItem.class.getClassLoader());
        dialog.getDialog().dismiss();
        idle();
        // Dismissing leaves the adapter with a different, non-null banner.
        assertNotSame(banner, main.adapter.bannerAdView);
        assertNotNull(main.adapter.bannerAdView);

        ShortcutInfoChooserDialog restored = new ShortcutInfoChooserDialog();
        restored.onCreate(in);
        restored.showNow(main.getSupportFragmentManager(), null);
        idle();
        assertEquals(List.of("Accessibility", "Go to settings", "Make shortcut"), rowTitles(restored.recyclerView));
        assertEquals(ACCESSIBILITY, restored.shortcutInfo.subtitle);
        // A sheet rebuilt from saved state gets no banner handed to it, so its ad slot stays
        // hidden.
        assertEquals(View.GONE, restored.adContainer.getVisibility());
    }

    /** "Go to settings" starts the item's action, closes the sheet and writes its row once; a second insert is refused. */
    @Test
    public void goToSettingsStartsActionAndWritesRowOnce() {
        ShortcutInfoChooserDialog dialog = open(R.string.ACTION_ACCESSIBILITY_SETTINGS);
        assertEquals(ACCESSIBILITY, goToSettings(dialog).getAction());
        assertFalse(dialog.getDialog().isShowing());
        ShortcutDao dao = main.adapter.shortcutDao;
        assertNotNull(ShortcutQueries.findShortcut(dao, ACCESSIBILITY));
        // Only the launched action gets a row; the app-info action has none.
        assertNull(ShortcutQueries.findShortcut(dao, APP_INFO));

        assertEquals(ACCESSIBILITY, goToSettings(open(R.string.ACTION_ACCESSIBILITY_SETTINGS)).getAction());
        // A second launch of the same action still leaves exactly one row.
        assertEquals(1, DatabaseUtils.queryNumEntries(dao.database.open(), "tbl_settings_shortcuts"));
        // A direct insert for the same action hits the primary key on action, so insertOrThrow
        // throws.
        assertThrows(SQLiteConstraintException.class, () -> dao.insert(new ShortcutRecord(ACCESSIBILITY)));
    }

    /** "Make shortcut" pins a shortcut whose id is the action and whose intent carries exactly the pinned screen's extras. */
    @Test
    public void makeShortcutPinsItWithTheScreenExtras() {
        ShortcutInfoChooserDialog dialog = open(R.string.ACTION_APPLICATION_DETAILS_SETTINGS);
        tap(dialog.recyclerView, app.getString(R.string.make_shortcut));
        assertFalse(dialog.getDialog().isShowing());
        // Robolectric's ShortcutManager records the pin request, giving exactly one pinned
        // shortcut.
        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        ShortcutInfo shortcut = pinned.get(0);
        assertEquals(APP_INFO, shortcut.getId());
        assertEquals("App info", shortcut.getShortLabel().toString());
        Intent intent = shortcut.getIntent();
        assertEquals(new ComponentName(app, PinnedShortcutActivity.class), intent.getComponent());
        // Comparing the whole key set makes an added or dropped extra fail the test.
        assertEquals(Set.of("drawable_res_id", "drawable_type", "action_name", "action", "desc", "requires_pkg_name"),
                intent.getExtras().keySet());
        assertEquals(APP_INFO, intent.getStringExtra("action"));
        assertEquals("App info", intent.getStringExtra("action_name"));
        assertEquals(R.drawable.ic_fluent_apps_28_filled, intent.getIntExtra("drawable_res_id", 0));
        assertEquals(3, intent.getIntExtra("drawable_type", 0));
        assertEquals(app.getString(R.string.desc_ACTION_APPLICATION_DETAILS_SETTINGS), intent.getStringExtra("desc"));
        assertTrue(intent.getBooleanExtra("requires_pkg_name", false));
    }

    /** Launch branches: component, app-bound item to the package picker, unhandled action with and without the MODULE_UPDATE fallback. */
    @Test
    public void launchBranches() {
        ComponentName screen = new ComponentName("com.example", "com.example.Screen");
        // The item carries an explicit ComponentName, so the launch goes by component and the
        // started intent has no action.
        ShortcutItem item = new ShortcutItem(R.drawable.account_plus, 1, "Custom", "x.ACTION", "d", false, screen);
        ShortcutInfoChooserDialog dialog = new ShortcutInfoChooserDialog(item, "unit", null);
        dialog.showNow(main.getSupportFragmentManager(), null);
        Intent started = goToSettings(dialog);
        assertEquals(screen, started.getComponent());
        assertNull(started.getAction());
        // The launched item is recorded as the selected shortcut.
        assertSame(item, ShortcutSelectionHolder.selectedShortcut);

        // The app-info action needs a package, so its launch starts PackageListActivity with the
        // action and actionName extras that activity reads.
        Intent picker = goToSettings(open(R.string.ACTION_APPLICATION_DETAILS_SETTINGS));
        assertEquals(new ComponentName(app, PackageListActivity.class), picker.getComponent());
        assertEquals(APP_INFO, picker.getStringExtra("action"));
        assertEquals("App info", picker.getStringExtra("actionName"));

        // From here on, startActivity fails for intents no installed activity resolves, so
        // unhandled actions reach the toast path.
        shadowOf(app).checkActivities(true);
        int toasts = ShadowToast.shownToastCount();
        // With no store entry installed yet, nothing starts and exactly one toast is added.
        assertNull(goToSettings(open(R.string.ACTION_MAINLINE_UPDATER)));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(app.getString(R.string.toast_not_support_action), ShadowToast.getTextOfLatestToast());
        ComponentName store = new ComponentName("com.android.vending",
                "com.google.android.finsky.systemupdateactivity.SettingsSecurityEntryPoint");
        PackageInfo vending = new PackageInfo();
        vending.packageName = store.getPackageName();
        ActivityInfo entry = new ActivityInfo();
        entry.packageName = store.getPackageName();
        entry.name = store.getClassName();
        vending.activities = new ActivityInfo[] {entry};
        // Installing a package that holds the entry activity lets the fallback resolve, so the
        // next launch starts that component.
        shadowOf(app.getPackageManager()).installPackage(vending);
        assertEquals(store, goToSettings(open(R.string.ACTION_MAINLINE_UPDATER)).getComponent());
        // Accessibility has no handler while checking is on and no fallback, so nothing starts and
        // a second toast appears.
        assertNull(goToSettings(open(R.string.ACTION_ACCESSIBILITY_SETTINGS)));
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
    }
}
