/*
 * Robolectric tests that drive TaggedAdapter through its roles: each test builds adapters from a
 * target object and, for most roles, a kind number, then checks return values, stored preferences,
 * log lines, broadcasts, caches or the calls recorded on fakes. The application Context and the
 * calls list are shared by the helpers and tests of one test run. Helpers build proxies that
 * record calls, streams that fail on read, font entries and already-failed tasks, so each role can
 * be fed exact inputs.
 */
package com.renmebex.settingsshortcut;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonWriter;
import android.view.*;
import android.widget.TextView;
import androidx.appcompat.widget.*;
import androidx.profileinstaller.ProfileInstallReceiver;
import app.api.ApiError;
import app.appbar.ToolbarAppBar;
import app.appset.AppSetClient;
import app.bridge.CompatBridge;
import app.connection.ConnectionOutcome;
import app.content.ContentInfoApi25;
import app.fontquery.FontInfo;
import app.fontres.*;
import app.insets.*;
import app.measurement.*;
import app.menu.*;
import app.report.Digests;
import app.sheet.SheetDialog;
import app.shim.TaggedAdapter;
import app.tasks.PendingTaskImpl;
import app.typeface.TypefaceLoader;
import app.webkit.WebFeatures;
import app.webmessage.*;
import java.io.*;
import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The runner supplies working Android classes and the shadows that shadowOf reaches for the
 * content resolver, package manager and application.
 */
@RunWith(RobolectricTestRunner.class)
public class TaggedAdapterTest {
    private final Context c = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test method, so this starts empty in each test; tests
     * compare it against exact ordered lists, so any extra or missing call fails them.
     */
    private final List<Object> calls = new ArrayList<>();

    /**
     * Gives every Menu method a do-nothing default returning null, 0 or false, so Root and Sub can
     * be passed as framework menus while only MenuModel behaviour matters.
     */
    interface NoMenu extends Menu {
        default MenuItem add(CharSequence t) { return null; }
        default MenuItem add(int t) { return null; }
        default MenuItem add(int g, int i, int o, CharSequence t) { return null; }
        default MenuItem add(int g, int i, int o, int t) { return null; }
        default SubMenu addSubMenu(CharSequence t) { return null; }
        default SubMenu addSubMenu(int t) { return null; }
        default SubMenu addSubMenu(int g, int i, int o, CharSequence t) { return null; }
        default SubMenu addSubMenu(int g, int i, int o, int t) { return null; }
        default int addIntentOptions(int g, int i, int o, ComponentName n, Intent[] s, Intent t, int f, MenuItem[] m) { return 0; }
        default void removeItem(int i) {}
        default void removeGroup(int g) {}
        default void clear() {}
        default void setGroupCheckable(int g, boolean c, boolean e) {}
        default void setGroupVisible(int g, boolean v) {}
        default void setGroupEnabled(int g, boolean e) {}
        default boolean hasVisibleItems() { return false; }
        default MenuItem findItem(int i) { return null; }
        default int size() { return 0; }
        default MenuItem getItem(int i) { return null; }
        default boolean performShortcut(int k, KeyEvent e, int f) { return false; }
        default boolean isShortcutKey(int k, KeyEvent e) { return false; }
        default boolean performIdentifierAction(int i, int f) { return false; }
        default void setQwertyMode(boolean q) {}
    }

    static class Root extends MenuModel implements NoMenu {}

    /**
     * A submenu whose parent is the given model, with a RoboMenuItem as its item.
     */
    static class Sub extends SubMenuModel implements NoMenu {
        Sub(MenuModel parent) { super(parent, new RoboMenuItem()); }
    }

    /**
     * Dynamic proxy for an interface: every call appends the method name plus Arrays.toString of
     * its arguments, e.g. "onSubMenuSelected[sub]", and returns answer; answer must suit the
     * methods called, such as a Boolean for boolean methods.
     */
    private <T> T recorder(Class<T> type, Object answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (p, m, a) -> { calls.add(m.getName() + Arrays.toString(a)); return answer; }));
    }

    /**
     * The first read throws t as is, checked exception or Error included, so tests can see which
     * throwables the code under test catches.
     */
    private static InputStream failing(Throwable t) {
        return new InputStream() {
            @Override public int read() { throw TaggedAdapterTest.<RuntimeException>sneak(t); }
        };
    }

    /**
     * The cast to T is erased, so any Throwable is rethrown unchanged while callers pick
     * RuntimeException as T and need no throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneak(Throwable t) throws T { throw (T) t; }

    /**
     * Each n gives a distinct content URI, so a stream registered for one font never answers
     * another.
     */
    private static FontInfo font(int n, int weight, boolean italic) {
        return new FontInfo(Uri.parse("content://f/" + n), weight, italic);
    }

    private static PendingTaskImpl failed(Exception e) {
        PendingTaskImpl task = new PendingTaskImpl();
        task.setException(e);
        return task;
    }

    /** Job 2: font distance rule, temp-file typefaces, kind-5 family cache. */
    @Test
    public void fontsAndTypefaces() {
        // The expected picks below fix how pickBestFont ranks weight against italic for styles 0,
        // 1 and 2, so any change to its scoring must still choose all four; an empty array yields
        // null.
        TaggedAdapter t = new TaggedAdapter(5);
        FontInfo i600 = font(1, 600, true), w800 = font(2, 800, false), w300 = font(3, 300, false), i400 = font(4, 400, true);
        assertSame(w800, t.pickBestFont(1, new FontInfo[]{i600, w800}));
        assertSame(w300, t.pickBestFont(0, new FontInfo[]{w300, font(5, 500, false)}));
        assertSame(i400, t.pickBestFont(0, new FontInfo[]{font(5, 401, false), i400}));
        FontInfo i500 = font(6, 500, true);
        assertSame(i500, t.pickBestFont(2, new FontInfo[]{w300, i500}));
        assertNull(t.pickBestFont(0, new FontInfo[0]));
        // One byte readable for w800 and a failing stream for i600; createFromUri with style 1
        // must still give a typeface, so the read has to land on w800's stream.
        shadowOf(c.getContentResolver()).registerInputStream(w800.uri, new ByteArrayInputStream(new byte[]{1}));
        shadowOf(c.getContentResolver()).registerInputStream(i600.uri, failing(new IOException()));
        assertNotNull(t.createFromUri(c, new FontInfo[]{i600, w800}, 1));
        assertNull(t.createFromUri(c, new FontInfo[0], 0));
        // IOException and IllegalStateException from the stream end in null, while
        // StackOverflowError must escape.
        assertNull(t.createFromStream(c, failing(new IOException())));
        assertNull(t.createFromStream(c, failing(new IllegalStateException())));
        assertThrows(StackOverflowError.class, () -> t.createFromStream(c, failing(new StackOverflowError())));
        assertNull(t.createFromResources(c, c.getResources(), 0, "x", 0));
        // Two files: weight 700 with resource id 0 and weight 400 with a real drawable; style 0
        // must cache its typeface under the uid of the 400 file ("a", that id, style 0), while
        // style 1 yields null.
        FontFamilyEntry family = new FontFamilyEntry(new FontFileEntry[]{
                new FontFileEntry("b", 700, false, 0), new FontFileEntry("a", 400, false, R.drawable.more_app_icon)});
        Typeface tf = t.createFromFamily(c, family, c.getResources(), 0);
        assertSame(tf, TypefaceLoader.cache.get(TypefaceLoader.createResourceUid(c.getResources(), R.drawable.more_app_icon, "a", 0, 0)));
        assertNull(t.createFromFamily(c, family, c.getResources(), 1));
        assertNull(t.createFromFamily(c, new FontFamilyEntry(new FontFileEntry[0]), c.getResources(), 0));
        // Exactly one stored value, the first family: neither the null style-1 result nor the
        // empty family may add an entry.
        assertEquals(List.of(family), new ArrayList<>(((Map<?, ?>) t.delegate).values()));
        // Temp font files in the cache dir must be gone afterwards, failed reads included.
        assertFalse(Arrays.stream(c.getCacheDir().list()).anyMatch(n -> n.startsWith(".font")));
    }

    /** Job 2: ofFirstChar, kind-28 latch, constructor kinds, read-only snapshot. */
    @Test
    public void smallRoles() throws Exception {
        assertEquals(StateCode.GRANTED, TaggedAdapter.ofFirstChar("G").delegate);
        // Only the single character "G" maps to GRANTED; null, empty and two-character input all
        // give UNINITIALIZED.
        for (String s : new String[]{null, "", "GD"}) assertEquals(StateCode.UNINITIALIZED, TaggedAdapter.ofFirstChar(s).delegate);
        // One pass per completion path (signal, onSuccess, onFailure with null); each must release
        // the latch so a zero-wait await succeeds, and a further signal afterwards must not throw.
        for (int i = 0; i < 3; i++) {
            TaggedAdapter latch = new TaggedAdapter(new Object());
            if (i == 0) latch.signal(); else if (i == 1) latch.onSuccess("r"); else latch.onFailure(null);
            assertTrue(((CountDownLatch) latch.delegate).await(0, TimeUnit.SECONDS));
            latch.signal();
        }
        assertTrue(new TaggedAdapter(new View(c)).delegate instanceof InsetsControllerApi30);
        assertTrue(new TaggedAdapter(Uri.parse("content://a"), new ClipDescription("l", new String[0]), null).delegate instanceof ContentInfoApi25);
        assertEquals("textView cannot be null", assertThrows(NullPointerException.class, () -> new TaggedAdapter((TextView) null)).getMessage());
        // snapshot is a live read-only view: an add to the backing set shows through it, and
        // adding to the view throws.
        TaggedAdapter set = new TaggedAdapter(3);
        Set<Object> view = set.snapshot();
        ((Set<Object>) set.delegate).add("a");
        assertEquals(Set.of("a"), view);
        assertThrows(UnsupportedOperationException.class, () -> view.add("b"));
    }

    /** Job 2: writeParams inlines small bodies, digests large ones. */
    @Test
    public void writeParamsInlinesOrDigestsBody() throws Exception {
        // 9999 and 10000 straddle the cut-off: below 10000 the Base64 text is inlined as "body",
        // at 10000 only its MD5 goes out as "bodydigest"; "bodylength" is the raw byte count in
        // both.
        for (int n : new int[]{9999, 10000}) {
            StringWriter out = new StringWriter();
            JsonWriter w = new JsonWriter(out);
            w.beginObject();
            new TaggedAdapter(new byte[n], 30).writeParams(w);
            w.endObject().close();
            String b64 = Base64.encodeToString(new byte[n], 0);
            // JSONObject.quote escapes the line breaks that Base64 flag 0 inserts, matching the
            // escaping in JsonWriter output.
            String body = n < 10000 ? "body\":" + org.json.JSONObject.quote(b64) : "bodydigest\":\"" + Digests.digest(b64, "MD5") + "\"";
            assertEquals("{\"params\":{\"" + body + ",\"bodylength\":" + n + "}}", out.toString());
        }
    }

    /** Job 2: deferred deep links: failures logged and dropped; a valid link logged (extra ids by flag), stored, broadcast. */
    @Test
    public void deferredDeepLinkResponses() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("app");
        shadowOf(c.getPackageManager()).addIntentFilterForActivity(new ComponentName(c, MainActivity.class), filter);
        MeasurementRuntime rt = new MeasurementRuntime(c);
        TaggedAdapter t = new TaggedAdapter(rt, 26);
        SharedPreferences prefs = c.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
        // A 500 status, or a 200 with an exception, is logged as a failure and leaves the
        // retrieved flag unset; the 204 with an empty body sets it.
        t.onResponse("u", 500, null, "{}".getBytes(), null);
        t.onResponse("u", 200, new IOException(), "{}".getBytes(), null);
        assertFalse(prefs.contains("deferred_deep_link_retrieved"));
        t.onResponse("u", 204, null, new byte[0], null);
        assertTrue(prefs.getBoolean("deferred_deep_link_retrieved", false));
        // A 304 body is still parsed: unparseable JSON, an empty deeplink, an unresolvable link,
        // then a valid link whose event carries an empty gclid plus gbraid and gad_source.
        for (String body : new String[]{"bad", "{'deeplink':''}", "{'deeplink':'x://x','gclid':'g','gbraid':'b'}",
                "{'deeplink':'app://x','gbraid':'b','gad_source':'s'}"}) {
            t.onResponse("u", 304, null, body.getBytes(), null);
        }
        // With this flag off, gbraid leaves both the validation log and the event params, which
        // keep only gclid and _cis.
        rt.config.overrides.put(ConfigFlags.DEFERRED_DEEP_LINK_PARAMS.name, false);
        t.onResponse("u", 200, null, "{'deeplink':'x://x','gclid':'g'}".getBytes(), null);
        t.onResponse("u", 200, null, "{'deeplink':'app://y','gclid':'g','gbraid':'b','timestamp':2.5}".getBytes(), null);
        List<String> lines = new ArrayList<>(rt.logger.lines);
        // The parse-error line ends with a varying exception message, so after its prefix is
        // checked it is replaced by "E" for the exact list compare.
        assertTrue(lines.set(3, "E").startsWith("E Failed to parse the Deferred Deep Link response. exception: org.json.JSONException"));
        String failed = "W Network Request for Deferred Deep Link failed. response, exception: ";
        assertEquals(List.of(failed + "500, null", failed + "200, java.io.IOException", "I Deferred Deep Link response empty.", "E",
                "I Deferred Deep Link is empty.", "W Deferred Deep Link validation failed. gclid, gbraid, deep link: g, b, x://x",
                "W Deferred Deep Link validation failed. gclid, deep link: g, x://x"), lines);
        assertEquals("_cmp", rt.eventLogger.events.get(1).name);
        assertEquals("[gclid=, _cis=ddp, gbraid=b, gad_source=s]", text(rt.eventLogger.events.get(0).params));
        assertEquals("[gclid=g, _cis=ddp]", text(rt.eventLogger.events.get(1).params));
        SharedPreferences p = c.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0);
        assertEquals("app://y", p.getString("deeplink", null));
        // The timestamp 2.5 is stored as the long bits of the double.
        assertEquals(2.5, Double.longBitsToDouble(p.getLong("timestamp", 0)), 0);
        assertEquals(2, shadowOf((android.app.Application) c).getBroadcastIntents().stream()
                .filter(i -> "android.google.analytics.action.DEEPLINK_ACTION".equals(i.getAction())).count());
        // Kind 27 passes every onResponse argument unchanged to handleResponse.
        new TaggedAdapter(recorder(NetworkClient.class, null), 27).onResponse("u", 404, null, null, null);
        assertEquals(List.of("handleResponse[u, 404, null, null, null]"), calls);
    }

    /**
     * Lists the four known keys in fixed order and asserts the bundle holds no other key.
     */
    private static String text(Bundle b) {
        List<String> out = new ArrayList<>();
        for (String k : new String[]{"gclid", "_cis", "gbraid", "gad_source"}) if (b.containsKey(k)) out.add(k + "=" + b.getString(k));
        assertEquals(out.size(), b.size());
        return out.toString();
    }

    /** Job 2: App Set status codes: fallback, readable failures, pass-through. */
    @Test
    public void appSetContinuationMapsStatusCodes() {
        TaggedAdapter t = new TaggedAdapter(new AppSetClient(c), 20);
        // Codes 43001 to 43003 and 17 turn into a task carrying a result; 43000 and 15 become
        // failures with readable messages.
        for (int code : new int[]{43001, 43002, 43003, 17}) assertNotNull(((PendingTaskImpl) t.then(failed(new ApiError(code)))).result);
        assertTrue(((PendingTaskImpl) t.then(failed(new ApiError(43000)))).exception.getMessage().contains("internal error"));
        assertTrue(((PendingTaskImpl) t.then(failed(new ApiError(15)))).exception.getMessage().contains("timed out"));
        PendingTaskImpl canceled = failed(new ApiError(17));
        canceled.canceled = true;
        PendingTaskImpl ok = new PendingTaskImpl();
        ok.setResult("id");
        // Other codes, non-ApiError failures, canceled tasks (even with code 17) and successes
        // come back as the same task object.
        for (PendingTaskImpl task : List.of(failed(new ApiError(8)), failed(new IOException()), canceled, ok)) assertSame(task, t.then(task));
    }

    /** Job 2: web messages by payload support and type, with their ports. */
    @Test
    public void postMessageConvertsPayloads() {
        // The feature set is static, so it is cleared before and after to keep other tests
        // independent.
        WebFeatures.supported.clear();
        int[] type = {0};
        // One handler serves every payload method: getType reads type[0], getAsString gives "str",
        // any other method a one-byte array; the message handler returns it as its payload and as
        // its single port.
        InvocationHandler payload = (p, m, a) -> m.getName().equals("getType") ? type[0] : m.getName().equals("getAsString") ? "str" : new byte[]{7};
        InvocationHandler message = (p, m, a) -> m.getName().equals("getPorts") ? new InvocationHandler[]{payload}
                : m.getName().equals("getData") ? "data" : payload;
        List<PostedMessage> got = new ArrayList<>();
        TaggedAdapter t = new TaggedAdapter((PostedMessageListener) (v, msg, o, main, reply) -> got.add(reply.boundary != null ? msg : null), 11);
        for (int i = 0; i < 4; i++) {
            if (i == 1) WebFeatures.supported.add("WEB_MESSAGE_ARRAY_BUFFER");
            // Passes 0 and 1 use type 0 (before and after array-buffer support), pass 2 type 1,
            // pass 3 type 2; only three messages reach the listener, the last holding the byte
            // array and no string.
            type[0] = Math.max(0, i - 1);
            // The reply handler runs the Callable it is given at once, on the calling thread.
            t.onPostMessage(null, message, null, true, (p, m, a) -> ((Callable<?>) a[0]).call());
        }
        assertEquals(3, got.size());
        assertEquals(Arrays.asList("data", "str", null), Arrays.asList(got.get(0).data, got.get(1).data, got.get(2).data));
        assertArrayEquals(new byte[]{7}, got.get(2).arrayBuffer);
        assertEquals(1, got.get(0).ports.length);
        WebFeatures.supported.clear();
    }

    /** Job 2: menu close, submenu selection and panel toggling. */
    @Test
    public void menuCallbacks() {
        Root root = new Root();
        Sub sub = new Sub(root);
        ActionMenuPresenter presenter = new ActionMenuPresenter();
        TaggedAdapter t = new TaggedAdapter(presenter, 12);
        t.onMenuClosed(sub, true);
        assertFalse(t.onSubMenuSelected(sub));
        // Root and presenter share one recorder; the expected list shows that closing a submenu
        // reports the root closed with false before the submenu with the given flag.
        root.presenterCallback = presenter.callback = recorder(PresenterCallback.class, true);
        t.onMenuClosed(sub, true);
        t.onMenuClosed(root, true);
        assertTrue(t.onSubMenuSelected(sub));
        // While sub is already the open submenu, selecting it returns false and records nothing.
        presenter.openSubMenu = sub;
        assertFalse(t.onSubMenuSelected(sub));
        Toolbar toolbar = new Toolbar(c, null);
        ToolbarAppBar yes = new ToolbarAppBar(toolbar, recorder(Window.Callback.class, true));
        // The four toggles give, in order: prepare and open; prepare only, since the callback
        // answers false; prepare and open with a menu view whose overflow is hidden; panel closed
        // only, once the overflow reports showing.
        new TaggedAdapter(yes, 13).togglePanel(root);
        new TaggedAdapter(new ToolbarAppBar(toolbar, recorder(Window.Callback.class, false)), 13).togglePanel(root);
        toolbar.menuView = new ActionMenuView(c);
        new TaggedAdapter(yes, 13).togglePanel(root);
        toolbar.menuView.presenter = new ActionMenuPresenter() {
            @Override public boolean isOverflowMenuShowing() { return true; }
        };
        new TaggedAdapter(yes, 13).togglePanel(root);
        String prepare = "onPreparePanel[0, null, " + root + "]", open = "onMenuOpened[108, " + root + "]";
        assertEquals(List.of("onMenuClosed[" + root + ", false]", "onMenuClosed[" + sub + ", true]", "onMenuClosed[" + root + ", true]",
                "onSubMenuSelected[" + sub + "]", prepare, open, prepare, prepare, open, "onPanelClosed[108, " + root + "]"), calls);
    }

    /** Job 2: one edge-to-edge callback; setResult reports first; connection failures forward. */
    @Test
    public void insetsResultAndConnectionForwarding() {
        SheetDialog dialog = new SheetDialog(c);
        TaggedAdapter t = new TaggedAdapter(dialog, 14);
        WindowInsetsData first = new WindowInsetsData(null), second = new WindowInsetsData(null);
        // applyInsets hands back the insets it got, yet after two calls only one edge-to-edge
        // callback is registered, holding the latest insets and the dialog's window.
        assertSame(first, t.applyInsets(dialog.container, first));
        assertSame(second, t.applyInsets(dialog.container, second));
        assertEquals(List.of(dialog.edgeToEdgeCallback), dialog.behavior.W);
        assertSame(second, dialog.edgeToEdgeCallback.insets);
        assertSame(dialog.getWindow(), dialog.edgeToEdgeCallback.window);
        ProfileInstallReceiver receiver = new ProfileInstallReceiver();
        // setResultCode writes into the receiver's pending result, so an ordered one is attached
        // first.
        receiver.setPendingResult(new BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0));
        app.profile.DiagnosticsListener saved = CompatBridge.diagnostics;
        // The listener reads the result code when called; "12:done:0" shows the report comes
        // before the code is set, and the static listener is put back afterwards.
        CompatBridge.diagnostics = (code, data) -> calls.add(code + ":" + data + ":" + receiver.getResultCode());
        new TaggedAdapter(receiver, 15).setResult(12, "done");
        CompatBridge.diagnostics = saved;
        assertEquals(12, receiver.getResultCode());
        ConnectionOutcome outcome = new ConnectionOutcome(7);
        // Kind 16 forwards the same ConnectionOutcome object to the handler.
        new TaggedAdapter((app.client.ConnectionFailureHandler) calls::add, 16).onConnectionFailed(outcome);
        assertEquals(List.of("12:done:0", outcome), calls);
    }
}
