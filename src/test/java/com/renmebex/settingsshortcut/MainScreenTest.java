/*
 * Robolectric tests for the main shortcut list: start-up listing, search, the six sort orders, use
 * counting, launch-hour messaging topics and the consent gate. Tests seed shortcut records into
 * the database before startMain so the screen reads them, and compare rowTitles against labels,
 * the A-Z list of all available shortcut labels. reset clears the database singleton and the
 * messaging topics and sets zzj.status before each test; restoreZone puts back the default time
 * zone that the topic test changes. List checks go through listShows or sortShowsFirst, which poll
 * with waitFor and then repeat the check with assertEquals so a failure shows both lists.
 */
package com.renmebex.settingsshortcut;

import static com.renmebex.settingsshortcut.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.consent.ConsentActivity;
import app.shortcut.SettingsShortcutHelper;
import app.shortcut2.ListFilter;
import app.shortcut2.ShortcutItem;
import base.AppContext;
import com.common.settingsshortcut.data.SettingsShortcutDatabase;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.firebase.messaging.FirebaseMessaging;
import com.renmebex.settingsshortcut.ui.shortcut.PinnedShortcutActivity;
import data.ShortcutRecord;
import java.time.Duration;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import prefs.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Default zone captured at construction so restoreZone can put it back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void reset() {
        SettingsShortcutDatabase.instance = null;
        FirebaseMessaging.getInstance().topics.clear();
        // The consent status starts at 1 in every test; consentGateOpensMainScreen also tries 2.
        zzj.status = 1;
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * Inserts a record for the action with its hide flag, use count and last-use time directly
     * through the DAO.
     */
    private void row(String action, boolean hide, int uses, long time) {
        ShortcutRecord r = new ShortcutRecord(action);
        r.hide = hide;
        r.executionNums = uses;
        r.lastExecutionTime = time;
        SettingsShortcutDatabase.getInstance(app).getShortcutDao().insert(r);
    }

    /**
     * Labels of all available shortcuts, sorted A-Z: the expected full list before hidden rows are
     * removed.
     */
    private List<String> labels() {
        List<String> all = new ArrayList<>();
        for (Object o : SettingsShortcutHelper.getAvailableShortcuts(app)) all.add(((ShortcutItem) o).label);
        Collections.sort(all);
        return all;
    }

    /**
     * Polls until the list shows expected; if waitFor times out, assertEquals repeats the
     * comparison so the failure shows both lists.
     */
    private static void listShows(MainActivity main, List<String> expected) {
        try {
            waitFor(() -> expected.equals(rowTitles(main.recyclerView)));
        } catch (AssertionError e) {
            assertEquals(expected, rowTitles(main.recyclerView));
        }
    }

    /** Start: app, consent gate, main screen with every shortcut (app-bound ones too) A-Z, rows marked hide left out. */
    @Test
    public void startListsShortcutsWithoutHidden() {
        // APN is marked hide and must be missing; Bluetooth has a record but is not hidden and
        // must stay.
        row("android.settings.APN_SETTINGS", true, 1, 1);
        row("android.settings.BLUETOOTH_SETTINGS", false, 1, 1);
        MainActivity main = startMain();
        assertSame(app, AppContext.application);
        List<String> expected = labels();
        assertTrue(expected.contains(app.getString(R.string.ACTION_APPLICATION_DETAILS_SETTINGS)));
        // remove returning true proves APN is an available shortcut, so its absence on screen
        // comes from hide alone; the rest are shown A-Z.
        assertTrue(expected.remove(app.getString(R.string.ACTION_APN_SETTINGS)));
        assertEquals(expected, rowTitles(main.recyclerView));
        assertEquals(View.VISIBLE, main.recyclerView.getVisibility());
        String bt = app.getString(R.string.ACTION_BLUETOOTH_SETTINGS);
        // Finds the Bluetooth row by its texts; if several rows matched, the last would win.
        View btRow = null;
        for (int i = 0; i < main.recyclerView.getChildCount(); i++) {
            if (rowTexts(main.recyclerView.getChildAt(i)).contains(bt)) btRow = main.recyclerView.getChildAt(i);
        }
        // The row shows the label, then its description, and has an icon drawable set.
        assertEquals(List.of(bt, app.getString(R.string.desc_ACTION_BLUETOOTH_SETTINGS)), rowTexts(btRow));
        assertNotNull(((android.widget.ImageView) btRow.findViewById(R.id.shortcut_list_item_icon_img)).getDrawable());
    }

    /** Search: the toolbar item opens the search; typing narrows by label, description, action or component; empty or closed shows all. */
    @Test
    public void searchNarrowsListByEachField() {
        MainActivity main = startMain();
        List<String> all = rowTitles(main.recyclerView);
        int shown = main.adapter.getItemCount();
        ((ListFilter) main.adapter.getFilter()).performFiltering("bluetooth");
        assertEquals(shown, main.adapter.getItemCount());
        RoboMenu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        ((RoboMenuItem) menu.findItem(R.id.action_search)).click();
        assertTrue(main.searchView.searchOpen);
        assertEquals(View.VISIBLE, main.searchView.getVisibility());
        EditText query = (EditText) main.searchView.getChildAt(0);
        // Matching ignores case: "BLUETOOTH" leaves only the Bluetooth row, and "apn_settings"
        // matches the APN action string.
        query.setText("BLUETOOTH");
        listShows(main, List.of(app.getString(R.string.ACTION_BLUETOOTH_SETTINGS)));
        query.setText("apn_settings");
        listShows(main, List.of(app.getString(R.string.ACTION_APN_SETTINGS)));
        // An extra item from another package that only its component class name can match, checked
        // by the "zedactivity" query below.
        main.adapter.items.add(new ShortcutItem(R.drawable.divider, 1, "Zed", "z.ACTION", "Zed screen", true,
                new ComponentName("com.other", "com.other.ZedActivity")));
        query.setText("zedactivity");
        listShows(main, List.of("Zed"));
        // An empty query shows every item, the added Zed included.
        query.setText("");
        List<String> withZed = new ArrayList<>(all);
        withZed.add("Zed");
        listShows(main, withZed);
        query.setText("time zone");
        listShows(main, List.of(app.getString(R.string.ACTION_DATE_SETTINGS)));
        // Closing hides the search view and restores the full list.
        main.searchView.closeSearch();
        assertEquals(View.GONE, main.searchView.getVisibility());
        listShows(main, withZed);
    }

    /** Sort: the sheet lists six orders with a banner slot; each row dismisses it and reloads the list in its own order. */
    @Test
    public void sortDialogAppliesEachOrder() {
        // Seeded use counts and last-use times: Bluetooth has 5 uses at 100, Wi-Fi 1 at 300 and
        // NFC 3 at 200; every other shortcut has no record.
        row("android.settings.BLUETOOTH_SETTINGS", false, 5, 100);
        row("android.settings.WIFI_SETTINGS", false, 1, 300);
        row("android.settings.NFC_SETTINGS", false, 3, 200);
        MainActivity main = startMain();
        String a = app.getString(R.string.ACTION_BLUETOOTH_SETTINGS), b = app.getString(R.string.ACTION_WIFI_SETTINGS),
                c = app.getString(R.string.ACTION_NFC_SETTINGS);
        List<String> az = labels(), za = new ArrayList<>(az), rest = new ArrayList<>(az);
        Collections.reverse(za);
        rest.removeAll(List.of(a, b, c));
        // Expected order per pick: Z-A; most used a, c, b then the rest; least used the rest then
        // b, c, a; recently used b, c, a then the rest; least recently used the rest then a, c, b;
        // then A-Z.
        List<List<String>> orders = List.of(za, join(List.of(a, c, b), rest), join(rest, List.of(b, c, a)),
                join(List.of(b, c, a), rest), join(rest, List.of(a, c, b)), az);
        String[] labels = {"Name (Z to A)", "Most used", "Least used", "Recently used", "Least recently used", "Name (A to Z)"};
        RoboMenu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        for (int i = 0; i < 6; i++) {
            // Positions run 1 to 5 and then 0, so the last pick restores A-Z; the sort mode is the
            // position plus one, from 1 to 6.
            int pos = (i + 1) % 6;
            main.onOptionsItemSelected(menu.findItem(R.id.action_sort));
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ad_container));
            ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.sort_list_view);
            ListAdapter modes = list.getAdapter();
            assertEquals(6, modes.getCount());
            assertEquals(labels[i], modes.getItem(pos));
            // Clicking a row dismisses the sheet, sets the mode and reloads the list.
            list.performItemClick(null, pos, pos);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(pos + 1, main.sortMode);
            listShows(main, orders.get(i));
        }
    }

    /** Use: each launch, from the chooser or a pinned screen, counts once more and moves the last-use time. */
    @Test
    public void eachLaunchCountsForUseOrders() throws Exception {
        MainActivity main = startMain();
        String nfc = app.getString(R.string.ACTION_NFC_SETTINGS), bt = app.getString(R.string.ACTION_BLUETOOTH_SETTINGS),
                wifi = app.getString(R.string.ACTION_WIFI_SETTINGS);
        // Launching NFC, Bluetooth, NFC through the chooser leaves NFC at 2 uses and latest,
        // Bluetooth at 1; the 2 ms sleep keeps each launch's last-use time distinct.
        for (String label : List.of(nfc, bt, nfc)) {
            ChooserTest.tap(main.recyclerView, label);
            ChooserTest.tap(main.adapter.chooserDialog.recyclerView, app.getString(R.string.go_settings));
            Thread.sleep(2);
        }
        // Position 2 is most used and 4 is recently used; both give NFC, then Bluetooth.
        sortShowsFirst(main, 2, List.of(nfc, bt));
        sortShowsFirst(main, 4, List.of(nfc, bt));
        // Pinned launches of Wi-Fi, Bluetooth, Bluetooth give Bluetooth 3 uses, NFC 2 and Wi-Fi 1,
        // and make Bluetooth latest, then Wi-Fi, then NFC.
        for (String action : List.of("android.settings.WIFI_SETTINGS", "android.settings.BLUETOOTH_SETTINGS",
                "android.settings.BLUETOOTH_SETTINGS")) {
            Robolectric.buildActivity(PinnedShortcutActivity.class, PinnedShortcutActivity.newIntent(app, item(action))).setup();
            // Idling the main looper for a second lets the pinned activity's work run before the
            // next launch.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(2);
        }
        sortShowsFirst(main, 2, List.of(bt, nfc, wifi));
        sortShowsFirst(main, 4, List.of(bt, wifi, nfc));
    }

    /**
     * Opens the sort sheet, picks position pos and checks only the leading rows, polling as
     * listShows does.
     */
    private static void sortShowsFirst(MainActivity main, int pos, List<String> first) {
        RoboMenu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        main.onOptionsItemSelected(menu.findItem(R.id.action_sort));
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.sort_list_view)).performItemClick(null, pos, pos);
        try {
            waitFor(() -> rowTitles(main.recyclerView).subList(0, first.size()).equals(first));
        } catch (AssertionError e) {
            assertEquals(first, rowTitles(main.recyclerView).subList(0, first.size()));
        }
    }

    private static List<String> join(List<String> x, List<String> y) {
        List<String> r = new ArrayList<>(x);
        r.addAll(y);
        return r;
    }

    /** Topic: launch_gmt_<hour> on each start, old hour dropped only when it changed (not for -1), hour stored; notification permission asked until granted. */
    @Test
    public void topicFollowsHourAndPermissionIsAsked() {
        Set<String> topics = FirebaseMessaging.getInstance().topics;
        // Before any start the stored hour reads -1.
        assertEquals(-1, PrefUtils.getInt(app, "PreviousGmt"));
        // Seeded as if subscribed for hour -1; since the previous hour is -1, that topic is never
        // dropped.
        topics.add("launch_gmt_-1");
        // GMT-03:30 is expected as hour 21, and GMT+05:30 later as hour 5.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-03:30"));
        MainActivity main = startMain();
        idle();
        assertEquals(List.of("launch_gmt_-1", "launch_gmt_21"), new ArrayList<>(topics));
        assertEquals(21, PrefUtils.getInt(app, "PreviousGmt"));
        // Without the grant, start asks for POST_NOTIFICATIONS with request code 1000.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(1000, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Same zone after the grant: the topics stay, the hour is unchanged and no permission is
        // asked.
        main = startMain();
        idle();
        assertEquals(List.of("launch_gmt_-1", "launch_gmt_21"), new ArrayList<>(topics));
        assertNull(shadowOf(main).getLastRequestedPermission());
        // A new hour drops launch_gmt_21 for launch_gmt_5, keeps the -1 topic and stores 5.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
        startMain();
        idle();
        assertEquals(List.of("launch_gmt_-1", "launch_gmt_5"), new ArrayList<>(topics));
        assertEquals(5, PrefUtils.getInt(app, "PreviousGmt"));
    }

    /** Consent gate: the launcher asks for consent and opens the main screen, also when consent is required and no form loads. */
    @Test
    public void consentGateOpensMainScreen() {
        // The launcher entry is the consent gate, not MainActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ConsentActivity.class.getName(), launch.getComponent().getClassName());
        // For consent status 1 and 2 alike, the gate starts MainActivity, finishes itself and
        // stores the status under CmpConsentStatus.
        for (int status : new int[] {1, 2}) {
            zzj.status = status;
            ConsentActivity gate = Robolectric.buildActivity(ConsentActivity.class, launch).setup().get();
            idle();
            assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            assertTrue(gate.isFinishing());
            assertEquals(status, PrefUtils.getInt(app, "CmpConsentStatus"));
        }
    }
}
