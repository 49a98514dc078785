/*
 * Robolectric tests that start the main screen, open its options menu and follow each entry: the
 * more-apps list, the privacy policy page, rate, share and the back-press quit flow. start resets
 * the database and random singletons, launches MainActivity and clears the activities already
 * started, so pick sees only the intent a menu item starts. Store links are checked first with
 * every intent resolvable, then with checkActivities(true), where only registered handlers
 * resolve. handle registers a fake browser for a web URL, and quitChance fixes the random draw
 * that decides whether the quit dialog appears.
 */
package com.renmebex.settingsshortcut;

import static com.renmebex.settingsshortcut.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import adhost.AdHost;
import com.common.findmoreapps.AllAppActivity;
import com.common.findmoreapps.apps.AllAppAdapter;
import com.common.privacypolicy.PrivacyPolicyActivity;
import com.common.settingsshortcut.data.SettingsShortcutDatabase;
import com.google.android.gms.ads.nativead.NativeAdView;
import java.util.List;
import java.util.Random;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import util.RandomUtils;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * Web store-page prefix; tests append a package name to it for the browser fallback.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private RoboMenu menu;

    /**
     * Host whose package name is the one app the more-apps list shows, so that list, which leaves
     * out the running app, ends up empty.
     */
    public static class OtherHost extends AdHost {
        @Override
        public String getPackageName() {
            return "0000749182";
        }
    }

    @Before
    public void start() {
        // Both singletons are cleared so that state from an earlier test does not carry over.
        SettingsShortcutDatabase.instance = null;
        RandomUtils.random = null;
        main = startMain();
        // Drops whatever startMain launched, so pick sees only the menu's intent.
        shadowOf(app).clearNextStartedActivities();
        menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
    }

    /**
     * Selects a menu item, requires it to be handled and returns the activity it started, or null
     * when none started.
     */
    private Intent pick(int id) {
        assertTrue(main.onOptionsItemSelected(menu.findItem(id)));
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Registers a fake browser for ACTION_VIEW on exactly this URI, so the web fallback resolves
     * once checkActivities(true) is on.
     */
    private void handle(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "web";
        info.activityInfo.name = "web.Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    /**
     * Fixes nextDouble to draw; 0.159 brings up the quit dialog and 0.16 does not, as the
     * back-press tests show.
     */
    private void quitChance(double draw) {
        RandomUtils.random = new Random() {
            @Override
            public double nextDouble() {
                return draw;
            }
        };
    }

    /** More apps: the menu sends the list extras; the screen lists the apps with hidden ad slots and banner; a tap opens the store page. */
    @Test
    public void moreAppsListsAppsAndOpensStore() {
        Intent intent = pick(R.id.action_more_apps);
        assertEquals(AllAppActivity.class.getName(), intent.getComponent().getClassName());
        // The intent carries platform 1, ads on, the banner unit and the two native units in
        // even-then-odd order.
        assertEquals(1, intent.getIntExtra("platform", 0));
        assertTrue(intent.getBooleanExtra("ad_enabled", false));
        assertEquals(app.getString(R.string.admob_ad_unit_more_apps_menu_banner_id), intent.getStringExtra("ad_unit_id"));
        assertEquals(List.of(app.getString(R.string.admob_ad_unit_more_apps_even_native_id),
                app.getString(R.string.admob_ad_unit_more_apps_odd_native_id)), intent.getStringArrayListExtra("native_ad_unit_id_list"));
        AllAppActivity more = Robolectric.buildActivity(AllAppActivity.class, intent).setup().get();
        idle();
        assertEquals(app.getString(R.string.action_more_apps), more.getActionBar().getTitle());
        ViewGroup list = more.findViewById(R.id.recycler_view);
        // One app row is listed, and the row before it holds a native ad view that stays GONE, as
        // does the banner.
        assertEquals(List.of(app.getString(R.string.app_name_update_android_system)), rowTitles(list));
        assertEquals(View.GONE, ((ViewGroup) list.getChildAt(0)).getChildAt(0).getVisibility());
        assertTrue(((ViewGroup) list.getChildAt(0)).getChildAt(0) instanceof NativeAdView);
        assertEquals(View.GONE, more.bannerAdView.getVisibility());
        View row = list.getChildAt(1).findViewById(R.id.item_container);
        // Robolectric resolves any intent by default, so the first tap opens the store app link;
        // after checkActivities(true) and a registered browser, the same tap falls back to the web
        // store page.
        row.performClick();
        assertEquals("market://details?id=0000749182", shadowOf(app).getNextStartedActivity().getDataString());
        shadowOf(app).checkActivities(true);
        handle(STORE + "0000749182");
        row.performClick();
        assertEquals(STORE + "0000749182", shadowOf(app).getNextStartedActivity().getDataString());
    }

    /** loadApps: type 4 lists nothing, type 3 keeps promoted apps, and the running app never lists itself. */
    @Test
    public void moreAppsTypeRules() {
        // The adapter is built directly to check loadApps by type: 3 keeps its one promoted app, 4
        // lists nothing, and type 1 under OtherHost drops that app because it is the running host.
        assertEquals(1, new AllAppAdapter(main, 3, false, "a", "b").items.size());
        assertEquals(0, new AllAppAdapter(main, 4, false, "a", "b").items.size());
        AdHost other = Robolectric.buildActivity(OtherHost.class).get();
        assertEquals(0, new AllAppAdapter(other, 1, false, "a", "b").items.size());
    }

    /** Privacy policy: the menu opens the asset page with a back arrow; the banner slot hides on no fill and when ads are off. */
    @Test
    public void privacyPolicyShowsAssetPage() throws Exception {
        Intent intent = pick(R.id.action_privacy_policy);
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        idle();
        String url = "file:///android_asset/privacy_policy_hyunware_ad_app.html";
        assertEquals(url, shadowOf(page.webView).getLastLoadedUrl());
        // substring(22) strips the 22-character asset URL prefix; open throws if the asset is
        // missing, which fails the test.
        page.getAssets().open(url.substring(22)).close();
        // The home-as-up flag shows the back arrow, and selecting android.R.id.home then finishes
        // the page.
        assertTrue((page.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(View.GONE, page.bannerAdView.getVisibility());
        page.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(page.isFinishing());
        // Without the ad_enabled extra, the rebuilt page still keeps its banner GONE.
        intent.removeExtra("ad_enabled");
        page = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        assertEquals(View.GONE, page.bannerAdView.getVisibility());
    }

    /** Rate: store app link, else the web page, else a "no web browser" toast. */
    @Test
    public void rateFallsBackToWebThenToast() {
        // With every intent resolvable, rate opens the store app link. With strict resolution and
        // no handler, nothing starts and a toast reports no browser. After a browser is registered
        // for the web URL, that URL opens.
        assertEquals("market://details?id=" + app.getPackageName(), pick(R.id.action_rate_app).getDataString());
        shadowOf(app).checkActivities(true);
        assertNull(pick(R.id.action_rate_app));
        assertEquals(app.getString(R.string.common_web_browser_not_installed), ShadowToast.getTextOfLatestToast());
        handle(STORE + app.getPackageName());
        assertEquals(STORE + app.getPackageName(), pick(R.id.action_rate_app).getDataString());
    }

    /** Share: a chooser sharing the app's title and store link as plain text. */
    @Test
    public void shareOffersTitleAndLink() {
        Intent chooser = pick(R.id.action_share_app);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(app.getString(R.string.common_share), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The text is the share title, a blank line, then the web store link for this package.
        assertEquals(app.getString(R.string.common_share_app_title) + "\n\n" + STORE + app.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Back: closes an open search first, then quits, or at a draw of 15 or less shows the quit dialog. */
    @Test
    public void backClosesSearchThenQuits() {
        // 0.16 is above the dialog threshold, so the second back press quits without a dialog.
        quitChance(0.16);
        ((RoboMenuItem) menu.findItem(R.id.action_search)).click();
        main.onBackPressed();
        // The first back press only closes the open search.
        assertFalse(main.searchView.searchOpen);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // No dialog was ever created, so getLatestDialog is null.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(main.isFinishing());
    }

    /** Quit dialog: review and quit buttons over a hidden ad slot; review opens the store page and stays, quit finishes. */
    @Test
    public void quitDialogReviewsOrQuits() {
        // 0.159 is within the threshold, so back shows the quit dialog instead of finishing.
        quitChance(0.159);
        main.onBackPressed();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View slot = dialog.findViewById(R.id.ad_headline);
        while (!(slot instanceof NativeAdView)) slot = (View) slot.getParent();
        assertEquals(View.GONE, slot.getVisibility());
        assertEquals(app.getString(R.string.ad_dialog_review), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        // Review opens the store app link and leaves the activity running.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        assertFalse(main.isFinishing());
        // A second back press brings up a fresh dialog, whose quit button finishes the activity.
        main.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.ad_dialog_quit), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }
}
