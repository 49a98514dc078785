/*
 * Robolectric tests for support code: SettingsShortcutHelper utilities, AppInitializer's
 * dependency graph, ReflectionInvocationHandler proxies, NativeAdCallback context lookups, ad
 * event forwarders and interstitial failure handling in the two list adapters. reset clears static
 * state before each test: the calls log, three AdsSettings flags, the cached process name and the
 * AppInitializer and database singletons. The nested Base initializers append their simple name to
 * calls when created, so tests read creation order from that log. The same log records proxied
 * listener calls in the forwarding test.
 */
package com.renmebex.settingsshortcut;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adbase.LoadAdError;
import ads.AdListenerTask;
import adsconfig.AdsSettings;
import android.app.Application;
import android.content.*;
import android.content.pm.PackageInfo;
import android.os.*;
import android.preference.PreferenceManager;
import android.view.View;
import androidx.startup.StartupException;
import app.shim.TaggedAdapter;
import app.shortcut.SettingsShortcutHelper;
import app.shortcut2.*;
import app.tasks.*;
import com.common.settingsshortcut.data.SettingsShortcutDatabase;
import com.common.settingsshortcut.pinnedshortcut.*;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.zzbbw;
import com.renmebex.settingsshortcut.packages.*;
import com.renmebex.settingsshortcut.ui.shortcut.PinnedShortcutActivity;
import common.ModuleLoader;
import dynamite.DynamiteLoadException;
import com.google.firebase.FirebaseApp;
import interstitial.InterstitialAd;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import mediation.MediationListener;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import packagelist.PackageItem;
import proxy.ReflectionInvocationHandler;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import startup.*;

@RunWith(RobolectricTestRunner.class)
public class SupportCodeTest {
    /**
     * In clearStorageOnIdlessModeFollowsFlags, bit i of each mask sets FLAGS[i].
     */
    private static final String[] FLAGS = {zzbbw.zzfB, zzbbw.zzcJ, zzbbw.zzcK};
    /**
     * The first three stores are always cleared. The last two are cleared by flags, as the storage
     * test checks.
     */
    private static final String[] STORES = {"gads_offline_pings", "gads_offline_signals", "gads_offline_requests", "gads_offline_queries", "gads_offline_events"};
    /**
     * Static, so the initializers, which AppInitializer creates itself, can write to it. reset
     * clears it.
     */
    static final List<Object> calls = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * An anonymous subclass whose identity lets the forwarding test check that each call passes
     * this adapter as its first argument.
     */
    private final AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() {};

    /**
     * An Initializer with a fixed dependency list. Its create logs the simple name and returns
     * that name plus "!", so both the order and the stored result can be checked.
     */
    public static class Base implements Initializer {
        private final List<Class<?>> deps;

        Base(Class<?>... deps) { this.deps = List.of(deps); }

        @Override public Object create(Context c) { calls.add(getClass().getSimpleName()); return getClass().getSimpleName() + "!"; }

        @Override public List dependencies() { return deps; }
    }

    /**
     * A depends on B, which has no dependencies, so B must be created first.
     */
    public static class A extends Base { public A() { super(B.class); } }

    public static class B extends Base { public B() {} }

    /**
     * C and D depend on each other, a cycle that initialization must reject.
     */
    public static class C extends Base { public C() { super(D.class); } }

    public static class D extends Base { public D() { super(C.class); } }

    /**
     * A non-public interface used to make the reflective call fail on access.
     */
    interface Hidden { void signal(); }

    @Before
    public void reset() {
        calls.clear();
        for (String f : FLAGS) AdsSettings.instance.values.set(f, false);
        SettingsShortcutHelper.processName = null;
        AppInitializer.instance = null;
        SettingsShortcutDatabase.instance = null;
    }

    /** Job 1: readPreferencesBundle type mapping and [file/]key paths. */
    @Test
    public void readPreferencesBundleMapsTypesAndPaths() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("s", "v").putInt("i", 3).putLong("l", 4L)
                .putFloat("f", 1.5f).putBoolean("b", true).putStringSet("set", Set.of("x")).commit();
        // A separate preferences file, reached through the "file/key" path form "player/volume".
        app.getSharedPreferences("player", 0).edit().putInt("volume", 7).commit();
        // From the asserted result, only entries whose stored value matches the type code are
        // kept: 0 for string, 1 for int, long or float, 2 for boolean. W (boolean as 0), U (set),
        // Q (code 3), X (three-part path), N (missing key) and the empty bundle key are all
        // dropped.
        String json = "[{bk:S,sk:s,type:0},{bk:I,sk:i,type:1},{bk:L,sk:l,type:1},{bk:F,sk:f,type:1},{bk:B,sk:b,type:2},"
                + "{bk:V,sk:'player/volume',type:1},{bk:X,sk:'player/volume/x',type:1},{bk:U,sk:set,type:1},{bk:W,sk:b,type:0},"
                + "{bk:Q,sk:s,type:3},{bk:N,sk:none,type:0},{bk:'',sk:s,type:0}]";
        Bundle b = SettingsShortcutHelper.readPreferencesBundle(app, json);
        assertEquals(Set.of("S", "I", "L", "F", "B", "V"), b.keySet());
        assertEquals(List.of("v", 3, 4L, 1.5f, true, 7), List.of(b.get("S"), b.get("I"), b.get("L"), b.get("F"), b.get("B"), b.get("V")));
        // Empty or unparsable input returns the shared Bundle.EMPTY instance.
        assertSame(Bundle.EMPTY, SettingsShortcutHelper.readPreferencesBundle(app, ""));
        assertSame(Bundle.EMPTY, SettingsShortcutHelper.readPreferencesBundle(app, "{not a list"));
    }

    /** Job 1: interleave, containsAny, database names, process name cache, failed library loads. */
    @Test
    public void helperRules() {
        // Characters alternate starting with the first string, so "ace" and "bd" give a,b,c,d,e.
        // The first string must be as long as the second or one longer, and the two throwing cases
        // break that rule.
        assertEquals("abcde", SettingsShortcutHelper.interleave("ace", "bd"));
        assertEquals("acbd", SettingsShortcutHelper.interleave("ab", "cd"));
        assertThrows(IllegalArgumentException.class, () -> SettingsShortcutHelper.interleave("a", "bc"));
        assertThrows(IllegalArgumentException.class, () -> SettingsShortcutHelper.interleave("abc", "a"));
        // True when any listed string occurs inside the text. "" always occurs, and an empty list
        // gives false.
        assertTrue(SettingsShortcutHelper.containsAny("settings", List.of("x", "tin")));
        assertTrue(SettingsShortcutHelper.containsAny("settings", List.of("")));
        assertFalse(SettingsShortcutHelper.containsAny("settings", List.of("x")));
        assertFalse(SettingsShortcutHelper.containsAny("settings", List.of()));
        for (String name : new String[]{null, "", "  "}) {
            // Null, empty and blank database names are rejected.
            assertThrows(IllegalArgumentException.class, () -> SettingsShortcutHelper.databaseBuilder(app, Object.class, name));
        }
        // The first call fills the processName cache, and later calls return the cached value even
        // if it is changed by hand.
        assertEquals(Application.getProcessName(), SettingsShortcutHelper.getProcessName());
        assertNotNull(SettingsShortcutHelper.processName);
        SettingsShortcutHelper.processName = "cached";
        assertEquals("cached", SettingsShortcutHelper.getProcessName());
        SettingsShortcutHelper.processName = null;
        // Loading an unknown module fails with two nested DynamiteLoadExceptions around a
        // ModuleLoader.LoadingException.
        DynamiteLoadException e = assertThrows(DynamiteLoadException.class,
                () -> SettingsShortcutHelper.loadAdsDynamiteObject(app, "x", i -> i));
        assertTrue(e.getCause() instanceof DynamiteLoadException);
        assertTrue(e.getCause().getCause() instanceof ModuleLoader.LoadingException);
        assertThrows(ClassNotFoundException.class, SettingsShortcutHelper::createWebViewProviderFactory);
    }

    /** Job 1: offline stores always cleared; database and optional stores by flag. */
    @Test
    public void clearStorageOnIdlessModeFollowsFlags() {
        // Mask 2 sets only FLAGS[1]. Mask 5 sets FLAGS[0] and FLAGS[2]. Mask 0 sets none.
        for (int mask : new int[]{2, 5, 0}) {
            app.openOrCreateDatabase("OfflineUpload.db", 0, null).close();
            for (String f : STORES) app.getSharedPreferences(f, 0).edit().putInt("k", 1).commit();
            for (int i = 0; i < 3; i++) AdsSettings.instance.values.set(FLAGS[i], (mask >> i & 1) == 1);
            SettingsShortcutHelper.clearStorageOnIdlessMode(app);
            // FLAGS[0] deletes the database, so it survives for masks 2 and 0 but not 5.
            assertEquals((mask & 1) == 0, app.getDatabasePath("OfflineUpload.db").exists());
            // Stores 0 to 2 never keep "k". Store 3 keeps it unless FLAGS[1] is set, and store 4
            // unless FLAGS[2] is set. So mask 2 clears store 3, and mask 5 clears store 4.
            for (int i = 0; i < 5; i++) assertEquals(STORES[i], i > 2 && (mask >> i - 2 & 1) == 0, app.getSharedPreferences(STORES[i], 0).contains("k"));
        }
        // A null context returns without throwing.
        SettingsShortcutHelper.clearStorageOnIdlessMode(null);
    }

    /** Job 4: named initializers run dependencies first, once; cycles and unknown classes fail. */
    @Test
    public void appInitializerRunsDependenciesFirstOnce() {
        AppInitializer init = AppInitializer.getInstance(app);
        assertSame(init, AppInitializer.getInstance(app));
        Bundle meta = new Bundle();
        // Only entries whose value is "androidx.startup" and whose class is an Initializer are
        // taken. C is skipped for its value, and String for its type.
        meta.putString(A.class.getName(), "androidx.startup");
        meta.putString(B.class.getName(), "androidx.startup");
        meta.putString(C.class.getName(), "other");
        meta.putString(String.class.getName(), "androidx.startup");
        init.discoverProviders(meta);
        // A null bundle is ignored.
        init.discoverProviders(null);
        assertEquals(Set.of(A.class, B.class), init.pending);
        // Discovery already created A, and B before it as A's dependency.
        assertEquals("A!", init.initialized.get(A.class));
        // An already created component returns its stored result without being created again.
        assertEquals("B!", init.initializeComponent(B.class, new HashSet()));
        // C needs D, which needs C. The innermost cause names C.
        Throwable cycle = assertThrows(StartupException.class, () -> init.initializeComponent(C.class, new HashSet()));
        while (cycle.getCause() != null) cycle = cycle.getCause();
        assertEquals("Cannot initialize " + C.class.getName() + ". Cycle detected.", cycle.getMessage());
        // B came before A, each once, and nothing from the C and D cycle was created.
        assertEquals(List.of("B", "A"), calls);
        meta.putString("no.such.Init", "androidx.startup");
        // An unknown class name fails as a StartupException caused by ClassNotFoundException.
        assertTrue(assertThrows(StartupException.class, () -> init.discoverProviders(meta)).getCause() instanceof ClassNotFoundException);
    }

    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler));
    }

    /** Job 5: calls reach the target's method; its exceptions unwrapped, access failures unchecked. */
    @Test
    public void reflectionHandlerForwardsToTarget() {
        TaggedAdapter latch = new TaggedAdapter(new Object());
        proxy(TaskObserver.class, new ReflectionInvocationHandler(latch)).onSuccess("x");
        // After the proxied onSuccess reaches the target, its delegate is a CountDownLatch counted
        // down to zero.
        assertEquals(0, ((CountDownLatch) latch.delegate).getCount());
        // The target's own exception comes out unwrapped, as ClassCastException.
        assertThrows(ClassCastException.class, proxy(TaskWatcher.class, new ReflectionInvocationHandler(new TaggedAdapter(0)))::signal);
        // A failed reflective access is rethrown as an unchecked exception wrapping
        // IllegalAccessException.
        RuntimeException e = assertThrows(RuntimeException.class, proxy(Hidden.class, new ReflectionInvocationHandler(latch))::signal);
        assertTrue(e.getCause() instanceof IllegalAccessException);
    }

    private static PackageInfo info(String pkg, int code) {
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.versionCode = code;
        pi.versionName = "v" + code;
        return pi;
    }

    /** Job 6: cached version info retried after failure, push-service state, app id rules. */
    @Test
    public void nativeAdCallbackContextRole() {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(info(app.getPackageName(), 42));
        // Version info is read on first use and then kept, so installing version 43 still reports
        // "42".
        NativeAdCallback own = new NativeAdCallback(app);
        assertEquals("42", own.getVersionCode());
        assertEquals("v42", own.getVersionName());
        pm.installPackage(info(app.getPackageName(), 43));
        assertEquals("42", own.getVersionCode());
        NativeAdCallback later = new NativeAdCallback(new ContextWrapper(app) {
            @Override public String getPackageName() { return "com.example.later"; }
        });
        // A package that is not installed gives null, and that result is not kept, so a later
        // install is picked up as "7".
        assertNull(later.getVersionCode());
        pm.installPackage(info("com.example.later", 7));
        assertEquals("7", later.getVersionCode());
        assertFalse(own.hasPushService());
        later.registrationState = 1;
        assertTrue(later.hasPushService());
        PackageInfo gms = info("com.google.android.gms", 1);
        gms.requestedPermissions = new String[]{"com.google.android.c2dm.permission.SEND"};
        pm.installPackage(gms);
        // Installing the gms package with the SEND permission makes the check pass and sets
        // registrationState to 2.
        assertTrue(own.hasPushService());
        assertEquals(2, own.registrationState);
        // The sender id wins when present. Otherwise ids starting "1:" give their second field, or
        // null when it is empty or missing, and other ids are returned whole.
        assertEquals("sender", NativeAdCallback.resolveAppId(new FirebaseApp("1:9:android:x", "sender")));
        assertEquals("123", NativeAdCallback.resolveAppId(new FirebaseApp("1:123:android:x", null)));
        assertNull(NativeAdCallback.resolveAppId(new FirebaseApp("1::x", null)));
        assertNull(NativeAdCallback.resolveAppId(new FirebaseApp("1:", null)));
        assertEquals("2:5:x", NativeAdCallback.resolveAppId(new FirebaseApp("2:5:x", null)));
    }

    /** Job 7: kind 4 forwards to mediation listeners; kinds 0-3 hide the ad view on a failed load. */
    @Test
    public void mediationKindForwardsAndListKindsHide() {
        // Records each listener method name together with whether its first argument is the test
        // adapter.
        java.lang.reflect.InvocationHandler record = (p, m, a) -> {
            calls.add(m.getName() + (a[0] == adapter));
            return null;
        };
        // The asserted log shows every callback forwarded with the adapter except onAdLoaded.
        AdMobEventForwarder f = new AdMobEventForwarder(adapter, proxy(MediationNativeListener.class, record));
        f.onAdClicked();
        f.onAdClosed();
        f.onAdFailedToLoad(new LoadAdError(3, "No fill."));
        f.onAdImpression();
        f.onAdLoaded();
        f.onAdOpened();
        // onAdShown maps to onAdOpened and onAdDismissed to onAdClosed. onAdFailedToShow forwards
        // nothing.
        AdListenerTask task = new AdListenerTask(adapter, proxy(MediationListener.class, record));
        task.onAdShown();
        task.onAdFailedToShow();
        task.onAdDismissed();
        assertEquals(List.of("onAdClickedtrue", "onAdClosedtrue", "onAdFailedToLoadtrue", "onAdImpressiontrue", "onAdOpenedtrue",
                "onAdOpenedtrue", "onAdClosedtrue"), calls);
        // Each of kinds 0 to 3 hides its ad view when loading fails.
        for (int kind = 0; kind < 4; kind++) {
            NativeAdView view = new NativeAdView(app);
            new AdMobEventForwarder(null, view, kind).onAdFailedToLoad(new LoadAdError(3, "No fill."));
            assertEquals(View.GONE, view.getVisibility());
        }
    }

    /** Job 7: an interstitial failing to show is dropped, the held action runs, a new ad loads. */
    @Test
    public void failedInterstitialRunsHeldActionAndReloads() {
        Intent pick = new Intent(app, PackageListActivity.class).putExtra("action", "android.settings.APPLICATION_DETAILS_SETTINGS");
        PackageListAdapter packages = Robolectric.buildActivity(PackageListActivity.class, pick).setup().get().adapter;
        PinnedShortcutsAdapter pinned = Robolectric.buildActivity(PinnedShortcutsActivity.class).setup().get().adapter;
        AppTestSupport.idle();
        // The first row of each list is the action the held click should perform.
        PackageItem row = (PackageItem) packages.items2.get(0);
        ShortcutItem item = pinned.shortcutModels.get(0);
        packages.interstitialAd = new InterstitialAd();
        packages.onItemClick(null, null, 0, 0);
        // Running one task lets the failed show happen, which drops the ad reference.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertNull(packages.interstitialAd);
        packages.interstitialAd = new InterstitialAd();
        AppTestSupport.idle();
        assertNull(packages.interstitialAd);
        // Once the queue drains, interstitialAd is null again and the held click has opened app
        // details for the row's package.
        assertEquals("package:" + row.packageName, shadowOf(app).getNextStartedActivity().getDataString());
        pinned.interstitialAd = new InterstitialAd();
        // The pinned list follows the same path, ending by opening PinnedShortcutActivity for the
        // item's action.
        pinned.showFullScreenAd(item);
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertNull(pinned.interstitialAd);
        pinned.interstitialAd = new InterstitialAd();
        AppTestSupport.idle();
        assertNull(pinned.interstitialAd);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(PinnedShortcutActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(item.subtitle, open.getStringExtra("action"));
    }
}
