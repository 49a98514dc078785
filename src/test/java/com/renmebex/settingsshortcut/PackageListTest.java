/*
 * Robolectric tests for the app picker that PackageListActivity shows. setUp installs two packages
 * into the shadow package manager and starts the screen with "action" and "actionName" extras.
 * Each test reads the shown rows through AppTestSupport.rowTitles, taps a row by its title and
 * checks the intent the shadow application recorded. The list also holds the app under test
 * itself, as "Settings Shortcut".
 */
package com.renmebex.settingsshortcut;

import static com.renmebex.settingsshortcut.AppTestSupport.rowTitles;
import static com.renmebex.settingsshortcut.AppTestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.Toolbar;

import app.shortcut2.ListFilter;
import com.renmebex.settingsshortcut.packages.PackageListActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PackageListTest {
    /**
     * The picker passes this action to the intent it starts, so tests compare the started intent
     * against it.
     */
    private static final String ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    private final Application app = RuntimeEnvironment.getApplication();
    private PackageListActivity screen;

    @Before
    public void setUp() {
        // The labels differ in case. The expected order "apple maps", "Settings Shortcut", "Zebra
        // tool" shows that rows sort ignoring case.
        install("org.first", "Zebra tool");
        install("net.second", "apple maps");
        Intent intent = new Intent(app, PackageListActivity.class).putExtra("action", ACTION).putExtra("actionName", "App info");
        // setup() runs create, start and resume, so the list is already bound when a test begins.
        screen = Robolectric.buildActivity(PackageListActivity.class, intent).setup().get();
    }

    private void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // nonLocalizedLabel gives the label that the row shows without any string resource.
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private void tap(String label) {
        // The label must be on screen. indexOf gives -1 for a missing title, and the click then
        // has no row to act on.
        screen.recyclerView.getChildAt(rowTitles(screen.recyclerView).indexOf(label)).performClick();
    }

    /** The picker is titled with the action name, lists the apps by label and fires the action for the tapped app's package. */
    @Test
    public void tapAppFiresActionForItsPackage() {
        assertEquals("App info", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(List.of("apple maps", "Settings Shortcut", "Zebra tool"), rowTitles(screen.recyclerView));
        tap("Zebra tool");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ACTION, started.getAction());
        // The tapped app's package goes into the data URI as "package:" plus its package name.
        assertEquals("package:org.first", started.getDataString());
    }

    /** Typing in the search narrows the list by label or by package name, the shown list changing only on the main thread; clearing it gives the whole list back. */
    @Test
    public void searchFiltersOnLabelAndPackageName() {
        ((ListFilter) screen.adapter.getFilter()).performFiltering("zebra");
        // Calling performFiltering directly only computes results and publishes nothing, so all
        // three rows stay in the adapter.
        assertEquals(3, screen.adapter.getItemCount());
        // The search view's first child is the text field the user types into.
        EditText query = (EditText) screen.searchView.getChildAt(0);
        query.setText("ZEBRA");
        // The upper-case query still matches "Zebra tool", so matching ignores case. waitFor polls
        // because the filtered list is published later on the main thread.
        waitFor(() -> rowTitles(screen.recyclerView).equals(List.of("Zebra tool")));
        // "net.sec" matches no label, only the package name net.second.
        query.setText("net.sec");
        waitFor(() -> rowTitles(screen.recyclerView).equals(List.of("apple maps")));
        tap("apple maps");
        assertEquals("package:net.second", shadowOf(app).getNextStartedActivity().getDataString());
        query.setText("");
        waitFor(() -> rowTitles(screen.recyclerView).size() == 3);
    }

    /** An action nothing handles shows the "not supported" toast. */
    @Test
    public void unhandledActionShowsToast() {
        // With activity checking on, Robolectric fails any start that no installed activity
        // resolves. The tap therefore starts nothing and must show the toast.
        shadowOf(app).checkActivities(true);
        tap("apple maps");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.toast_not_support_action), ShadowToast.getTextOfLatestToast());
    }
}
