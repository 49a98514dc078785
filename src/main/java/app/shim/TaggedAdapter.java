/*
 * Acts as one adapter for many callback interfaces: the kind fixed at construction picks a role,
 * and each interface method casts delegate to the type that role needs and forwards to it.
 * Constructors set kind and build or store the delegate, such as a latch for task waits, an insets
 * controller, a font-family map or a set. The caller must call only the methods that match an
 * instance's role, because a mismatched delegate fails the cast with ClassCastException. Shared
 * helpers pick the closest font by weight and italic flag and load typefaces through a temporary
 * file that is deleted on every path.
 */
package app.shim;

import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.CancelCallback;
import androidx.profileinstaller.ProfileInstallReceiver;

import app.api.ApiError;
import app.appbar.ToolbarAppBar;
import app.appset.AppSetClient;
import app.bridge.CompatBridge;
import app.client.ConnectionFailureHandler;
import app.connection.ConnectionOutcome;
import app.consent.ConsentActivity;
import app.consent.ConsentCallback;
import app.content.ContentInfoApi25;
import app.events.EventListener;
import app.family.FamilyStyleReader;
import app.fontquery.FontInfo;
import app.fontres.FontFamilyEntry;
import app.fontres.FontFileEntry;
import app.hooks.HookListener;
import app.insets.InsetsControllerApi30;
import app.insets.InsetsControllerBase;
import app.insets.InsetsListener;
import app.insets.WindowInsetsData;
import app.io.TempFiles;
import app.measurement.ConfigFlag;
import app.measurement.ConfigFlags;
import app.measurement.MeasurementConfig;
import app.measurement.MeasurementLog;
import app.measurement.MeasurementPrefs;
import app.measurement.MeasurementRuntime;
import app.measurement.MeasurementUtils;
import app.measurement.NetworkCallback;
import app.measurement.NetworkClient;
import app.measurement.StateCode;
import app.measurement.StateCodes;
import app.menu.MenuCallback;
import app.menu.MenuModel;
import app.menu.PresenterCallback;
import app.menu.SubMenuModel;
import app.ports.SharedAdapter;
import app.profile.DiagnosticsListener;
import app.report.Digests;
import app.report.JsonWritable;
import app.report.ReportConstants;
import app.sheet.EdgeToEdgeCallback;
import app.sheet.SheetDialog;
import app.shortcut.SettingsShortcutHelper;
import app.shortcut2.ShortcutItem;
import app.sorting.ShortcutComparator;
import app.taskutil.TaskHelpers;
import app.tasks.PendingTask;
import app.tasks.PendingTaskImpl;
import app.tasks.TaskContinuation;
import app.tasks.TaskListener;
import app.tasks.TaskObserver;
import app.tasks.TaskWatcher;
import app.text.TextViewHelper;
import app.typeface.FontStyleReader;
import app.typeface.TypefaceLoader;
import app.updates.UpdateListener;
import app.webkit.ReplyProxy;
import app.webkit.ReplyProxyFactory;
import app.webkit.WebFeatures;
import app.webkit.WebViewFactory;
import app.webmessage.PostedMessage;
import app.webmessage.PostedMessageListener;

import dao.ShortcutDao;

import data.ShortcutRecord;

import prefs.PrefUtils;

import com.renmebex.settingsshortcut.MainActivity;
import com.renmebex.settingsshortcut.shortcut.ShortcutAdapter;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbl;
import com.google.android.gms.internal.consent_sdk.zzbm;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzcr;
import com.google.android.gms.internal.measurement.MeasurementFlagLoader;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Multi-purpose callback adapter; {@link #kind} selects the role an instance plays
 * and what {@link #delegate} holds.
 */
public class TaggedAdapter
        implements MenuCallback, PresenterCallback, CancelCallback, DiagnosticsListener, WebMessageListenerBoundaryInterface, WebViewFactory, EventListener, UpdateListener, HookListener, JsonWritable, com.google.android.gms.common.internal.BaseOnConnectionFailedListener, TaskContinuation, NetworkCallback, TaskWatcher, TaskObserver, TaskListener, InsetsListener {

    /**
     * Volatile, so a reference written on one thread is seen by readers on other threads without
     * extra locking.
     */
    public static volatile TaggedAdapter instance;

    /**
     * Final and set by every constructor; onResponse switches on it, and 26 selects the deferred
     * deep-link handling.
     */
    public final int kind;

    /**
     * Its runtime type depends on kind, so each method's cast assumes the matching constructor
     * built this instance.
     */
    public Object delegate;

    public TaggedAdapter(int kind) {
        this.kind = kind;
        // Kind 5 caches font families, 18 leaves the delegate untouched, 19 clears it, the rest hold a set.
        if (kind != 5) {
            if (kind != 18) {
                if (kind != 19) {
                    // A HashSet backs snapshot(), which locks on this same set object.
                    delegate = new HashSet<>();
                    return;
                }
                delegate = null;
                return;
            }
            return;
        }
        // createFromFamily puts entries here, keyed by a typeface's non-zero native handle.
        delegate = new ConcurrentHashMap<>();
    }

    /**
     * Kind 8; the content info is built from the same uri, description and link uri whichever
     * class the API level selects.
     */
    public TaggedAdapter(Uri uri, ClipDescription description, Uri linkUri) {
        kind = 8;
        // Below API 25, the content info falls back to ContentInfoOrNativeAdListener with the extra argument 6.
        delegate = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 ? new ContentInfoApi25(uri, description, linkUri) : new androidx.activity.result.ContentInfoOrNativeAdListener(uri, description, linkUri, 6);
    }

    /**
     * Kind 7; API 30 (R) and above uses the API 30 controller on the view, older levels use the
     * base controller.
     */
    public TaggedAdapter(View view) {
        kind = 7;
        delegate = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new InsetsControllerApi30(view) : new InsetsControllerBase(view);
    }

    /**
     * Also kind 7, for callers that already hold a platform insets controller, so no API level
     * check is done.
     */
    public TaggedAdapter(WindowInsetsController controller) {
        kind = 7;
        delegate = new InsetsControllerApi30(controller);
    }

    /**
     * Kind 10; a null view throws before any helper is created.
     */
    public TaggedAdapter(TextView textView) {
        kind = 10;
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        delegate = new TextViewHelper(textView);
    }

    /**
     * Kind 4; the bridge is stored as given.
     */
    public TaggedAdapter(CompatBridge bridge) {
        kind = 4;
        delegate = bridge;
    }

    /**
     * Kind 28; source is not stored, and the latch of count 1 is released by the first call to
     * signal, onSuccess or onFailure.
     */
    public TaggedAdapter(Object source) {
        kind = 28;
        delegate = new CountDownLatch(1);
    }

    /**
     * Stores any value under a caller-chosen kind; ofFirstChar uses it with kind 25.
     */
    public TaggedAdapter(Object value, int kind) {
        this.kind = kind;
        delegate = value;
    }

    /**
     * Bit 1 of desiredStyle asks for weight 700 instead of 400, and bit 2 asks for italic.
     * Distance is twice the weight gap plus 1 for an italic mismatch, and the lowest distance
     * wins. Example: style 3 (bold italic) against a 600 upright font scores 200 + 1 = 201, while
     * a 700 italic font scores 0 and is picked. An empty array returns null.
     */
    public static Object pickClosest(Object[] fonts, int desiredStyle, FontStyleReader getWeight) {
        int targetWeight = 400;
        if ((desiredStyle & 1) != 0) {
            targetWeight = 700;
        }
        boolean targetItalic = (desiredStyle & 2) != 0;
        Object bestMatch = null;
        int minDistance = Integer.MAX_VALUE;

        for(Object type : fonts) {
            // Doubling makes the smallest weight gap (1, costing 2) outweigh an italic mismatch
            // (1), so a closer weight always beats a matching italic flag.
            int weightDiff = Math.abs(getWeight.weightOf(type) - targetWeight) * 2;
            int styleDiff = getWeight.isItalic(type) == targetItalic ? 0 : 1;
            int currentDistance = weightDiff + styleDiff;
            // The null check makes the first font win even when its distance is large, and the
            // strict comparison keeps the earliest font among ties.
            if (bestMatch == null || minDistance > currentDistance) {
                bestMatch = type;
                minDistance = currentDistance;
            }
        }

        return bestMatch;
    }

    /**
     * Only a string of exactly one character is mapped; null, empty or longer strings give
     * UNINITIALIZED, and the result is wrapped as kind 25.
     */
    public static TaggedAdapter ofFirstChar(String targetType) {
        StateCode bestMatch;
        if (!TextUtils.isEmpty(targetType) && targetType.length() <= 1) {
            char charAt = targetType.charAt(0);
            bestMatch = StateCodes.fromChar(charAt);
        } else {
            bestMatch = StateCode.UNINITIALIZED;
        }

        return new TaggedAdapter(bestMatch, 25);
    }

    /**
     * Releases the kind 28 latch; calls after the count reaches zero have no further effect.
     */
    @Override
    public final void signal() {
        ((CountDownLatch)delegate).countDown();
    }

    /**
     * Closing a submenu also closes its root menu with false, and then the close is passed on to
     * the presenter's own callback if one is set.
     */
    @Override
    public final void onMenuClosed(MenuModel menu, boolean allMenusAreClosing) {
        if (menu instanceof SubMenuModel) {
            menu.getRootMenu().close(false);
        }

        PresenterCallback callback = ((ActionMenuPresenter)delegate).callback;
        if (callback != null) {
            callback.onMenuClosed(menu, allMenusAreClosing);
        }
    }

    /**
     * The delegate is a provider factory; its feature list is returned as given.
     */
    @Override
    public final String[] getFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface)delegate).getSupportedFeatures();
    }

    /**
     * The factory's raw result is wrapped as the provider boundary interface through
     * CompatBridge.castTo before it is returned.
     */
    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return (WebViewProviderBoundaryInterface)CompatBridge.castTo(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface)delegate).createWebView(webView));
    }

    /**
     * Writes a params object for the byte array delegate. The body is Base64-encoded with flag 0
     * (DEFAULT). Under 10000 bytes the encoded text goes under body; otherwise its MD5 digest goes
     * under bodydigest, and nothing body-related is written if the digest is null. bodylength is
     * the raw byte count, so a 12000-byte body writes bodydigest and bodylength 12000.
     */
    @Override
    public final void writeParams(JsonWriter jsonWriter) throws IOException {
        Object marker = ReportConstants.marker;
        jsonWriter.name("params").beginObject();
        int bodyLength = ((byte[])delegate).length;
        String bodyString = Base64.encodeToString((byte[])delegate, 0);
        if (bodyLength < 10000) {
            jsonWriter.name("body").value(bodyString);
        } else {
            bodyString = Digests.digest(bodyString, "MD5");
            if (bodyString != null) {
                jsonWriter.name("bodydigest").value(bodyString);
            }
        }

        jsonWriter.name("bodylength").value((long)bodyLength);
        jsonWriter.endObject();
    }

    /**
     * Kind 26 handles a deferred deep-link response against the measurement runtime; every other
     * kind hands the response unchanged to a NetworkClient delegate.
     */
    @Override
    public final void onResponse(String url, int status, Throwable throwable, byte[] body, Map headers) {
        switch (kind) {
            case 26: {
                MeasurementRuntime runtime = (MeasurementRuntime)delegate;
                MeasurementConfig config = runtime.config;
                // Only 200, 204 and 304 with no throwable count as success, so a 200 that carries
                // an exception is logged as a failure.
                boolean succeeded = (status == 200 || status == 204 || status == 304) && throwable == null;
                MeasurementLog logger = runtime.logger;
                if (!succeeded) {
                    MeasurementRuntime.checkLogger(logger);
                    Integer responseCode = status;
                    logger.warnings.log(responseCode, "Network Request for Deferred Deep Link failed. response, exception", throwable);
                    return;
                }

                // The retrieved flag is set once the request succeeds, before the body is checked,
                // so an empty, invalid or unparsable body still marks the link as fetched.
                MeasurementPrefs prefs = runtime.prefs;
                MeasurementRuntime.checkActive(prefs);
                prefs.deepLinkRetrieved.set(true);
                if (body == null || body.length == 0) {
                    MeasurementRuntime.checkLogger(logger);
                    logger.notes.log("Deferred Deep Link response empty.");
                    return;
                }

                // Decodes with the platform default charset, which is UTF-8 on Android.
                String responseText = new String(body);
                try {
                    JSONObject jsonResponse = new JSONObject(responseText);
                    // optString returns the given default when the key is missing, so an absent
                    // deeplink reads as empty and ends here.
                    String deepLink = jsonResponse.optString("deeplink", "");
                    if (TextUtils.isEmpty(deepLink)) {
                        MeasurementRuntime.checkLogger(logger);
                        logger.notes.log("Deferred Deep Link is empty.");
                        return;
                    }

                    String gclid = jsonResponse.optString("gclid", "");
                    String gbraid = jsonResponse.optString("gbraid", "");
                    String gadSource = jsonResponse.optString("gad_source", "");
                    // A missing timestamp reads as 0.0.
                    double timestamp = jsonResponse.optDouble("timestamp", 0.0);
                    Bundle extras = new Bundle();
                    MeasurementFlagLoader.load();
                    ConfigFlag flag = ConfigFlags.DEFERRED_DEEP_LINK_PARAMS;
                    // The flag only decides whether gbraid and gad_source are added to the extras;
                    // both branches reject a link that fails validation before any event is
                    // logged.
                    boolean withParams = config.isEnabled(null, flag);
                    MeasurementUtils utils = runtime.utils;

                    if (withParams) {
                        MeasurementRuntime.checkActive(utils);
                        if (!utils.isValidDeepLink(deepLink)) {
                            MeasurementRuntime.checkLogger(logger);
                            logger.warnings.log("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink);
                            return;
                        }

                        if (!TextUtils.isEmpty(gbraid)) {
                            extras.putString("gbraid", gbraid);
                        }

                        if (!TextUtils.isEmpty(gadSource)) {
                            extras.putString("gad_source", gadSource);
                        }
                    } else {
                        MeasurementRuntime.checkActive(utils);
                        if (!utils.isValidDeepLink(deepLink)) {
                            MeasurementRuntime.checkLogger(logger);
                            logger.warnings.log(gclid, "Deferred Deep Link validation failed. gclid, deep link", deepLink);
                            return;
                        }
                    }

                    MeasurementFlagLoader.load();
                    config.read(flag);
                    // gclid is always put, even when empty, along with the fixed _cis value,
                    // before the _cmp event is logged.
                    extras.putString("gclid", gclid);
                    extras.putString("_cis", "ddp");
                    runtime.eventLogger.logEvent("auto", "_cmp", extras);
                    MeasurementRuntime.checkActive(utils);
                    if (TextUtils.isEmpty(deepLink)) {
                        return;
                    }

                    boolean saved;
                    try {
                        // commit() writes synchronously and reports success. The timestamp is
                        // stored as the raw bits of the double, so a reader must turn it back with
                        // Double.longBitsToDouble.
                        SharedPreferences.Editor editor = utils.zza().getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).edit();
                        editor.putString("deeplink", deepLink);
                        editor.putLong("timestamp", Double.doubleToRawLongBits(timestamp));
                        saved = editor.commit();
                    } catch (RuntimeException e) {
                        utils.zzj().errors.log(e, "Failed to persist Deferred Deep Link. exception");
                        saved = false;
                    }

                    if (!saved) {
                        return;
                    }

                    // The broadcast goes out only after the preferences were committed, so
                    // receivers can read the stored link.
                    Intent intent = new Intent("android.google.analytics.action.DEEPLINK_ACTION");
                    utils.zza().sendBroadcast(intent);
                    return;
                } catch (JSONException e) {
                    MeasurementRuntime.checkLogger(logger);
                    logger.errors.log(e, "Failed to parse the Deferred Deep Link response. exception");
                }
                return;
            }
            default:
                ((NetworkClient)delegate).handleResponse(url, status, throwable, body, headers);
        }
    }

    /**
     * Task success releases the kind 28 latch.
     */
    @Override
    public final void onSuccess(Object p0) {
        ((CountDownLatch)this.delegate).countDown();
    }

    /**
     * Returns false without asking anyone when the given menu is already the presenter's open
     * submenu; otherwise returns the presenter callback's answer, or false when no callback is
     * set.
     */
    @Override
    public final boolean onSubMenuSelected(MenuModel menu) {
        MenuModel otherSelectedMenu = ((ActionMenuPresenter)delegate).openSubMenu;
        boolean userCallbackAttempted = false;
        if (menu == otherSelectedMenu) {
            return false;
        }

        ((SubMenuModel)menu).item.getClass();
        ((ActionMenuPresenter)delegate).getClass();
        PresenterCallback callback = ((ActionMenuPresenter)delegate).callback;
        if (callback != null) {
            userCallbackAttempted = callback.onSubMenuSelected(menu);
        }

        return userCallbackAttempted;
    }

    /**
     * Like createWebView, the factory's statics are wrapped through CompatBridge.castTo.
     */
    @Override
    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface)CompatBridge.castTo(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface)delegate).getStatics());
    }

    /**
     * A fixed pair of feature names, returned without consulting the delegate.
     */
    @Override
    public final String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /**
     * Notifies the activity's adapter of changed data before cross-fading between its list view
     * and progress view with false.
     */
    @Override
    public final void refresh() {
        ((MainActivity)delegate).adapter.notifyDataSetChanged();
        SettingsShortcutHelper.crossFade(((MainActivity)delegate).getApplicationContext(), ((MainActivity)delegate).recyclerView, ((MainActivity)delegate).progressView, false);
    }

    /**
     * Uses the overflow menu's showing state as the toggle: when shown, the window callback gets
     * onPanelClosed; otherwise onMenuOpened is sent only if onPreparePanel agrees, and both use
     * feature id 108.
     */
    @Override
    public final void togglePanel(MenuModel menu) {
        ActionMenuView menuView = ((ToolbarAppBar)delegate).decorToolbar.toolbar.menuView;
        boolean isOpen = false;
        if (menuView != null) {
            ActionMenuPresenter mMenu = menuView.presenter;
            isOpen = mMenu != null && mMenu.isOverflowMenuShowing();
        }

        if (isOpen) {
            ((ToolbarAppBar)delegate).windowCallback.onPanelClosed(108, menu);
        } else if (((ToolbarAppBar)delegate).windowCallback.onPreparePanel(0, null, menu)) {
            ((ToolbarAppBar)delegate).windowCallback.onMenuOpened(108, menu);
        }
    }

    /**
     * Always false, so item selection is not handled by this adapter.
     */
    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        return false;
    }

    @Override
    public final void onCancel() {
    }

    /**
     * Posts a main-thread step, then rebuilds the adapter's list on the calling thread. The
     * activity's sortMode is copied into adCount, which the comparator then receives. Shortcuts
     * whose stored record is hidden are dropped, the rest are sorted and added, ad views are
     * inserted, items3 is refilled from the result, and loadNativeAd is called with 4 and 0.
     */
    @Override
    public final void refreshShortcuts() {
        ((MainActivity)delegate).runOnUiThread(new androidx.activity.MainThreadStep(this, 8));
        ShortcutAdapter adapter = ((MainActivity)delegate).adapter;
        adapter.adCount = ((MainActivity)delegate).sortMode;
        ArrayList appShortcuts = adapter.items;
        appShortcuts.clear();
        ShortcutDao shortcutDao = adapter.shortcutDao;
        HashMap shortcutItems = SettingsShortcutHelper.loadShortcutsByAction(shortcutDao);
        ArrayList allShortcuts = SettingsShortcutHelper.getAvailableShortcuts(adapter.context);
        ArrayList filteredList = new ArrayList<>();
        Iterator appShortcutsIt = allShortcuts.iterator();

        while (appShortcutsIt.hasNext()) {
            ShortcutItem item = (ShortcutItem)appShortcutsIt.next();
            String itemSubtitle = item.subtitle;
            boolean hidden = false;
            // The subtitle is the lookup key into the stored records, so an item with a null
            // subtitle or no record is never hidden.
            if (itemSubtitle != null) {
                ShortcutRecord state = (ShortcutRecord)shortcutItems.get(itemSubtitle);
                hidden = state != null && state.hide;
            }

            if (!hidden) {
                filteredList.add(item);
            }
        }

        // Sorting the filtered copy before addAll means items only ever receives the sorted order.
        Collections.sort(filteredList, new ShortcutComparator(adapter.adCount, shortcutDao));
        appShortcuts.addAll(filteredList);
        adapter.insertAdViews();
        // items3 is refilled after insertAdViews has run, so it mirrors items as they stand at
        // that point.
        adapter.items3.clear();
        adapter.items3.addAll(appShortcuts);
        adapter.loadNativeAd(4, 0);
    }

    /**
     * Swaps the sheet's edge-to-edge callback for one built from the new insets. The old callback
     * is removed from the behavior's W list first, and the new one is added only if absent, so at
     * most one copy from this path is in the list. The insets are returned unchanged.
     */
    @Override
    public final WindowInsetsData applyInsets(View v, WindowInsetsData insets) {
        SheetDialog dialog = (SheetDialog)delegate;
        EdgeToEdgeCallback callback = dialog.edgeToEdgeCallback;
        if (callback != null) {
            dialog.behavior.W.remove(callback);
        }

        dialog.edgeToEdgeCallback = new EdgeToEdgeCallback(dialog.container, insets);
        dialog.edgeToEdgeCallback.setWindow(dialog.getWindow());
        BottomSheetBehavior behavior = dialog.behavior;
        ArrayList list = behavior.W;
        if (!list.contains(dialog.edgeToEdgeCallback)) {
            list.add(dialog.edgeToEdgeCallback);
        }

        return insets;
    }

    /**
     * The diagnostics receive the result before the receiver's result code is set.
     */
    @Override
    public final void setResult(int resultCode, Object resultData) {
        CompatBridge.diagnostics.setResult(resultCode, resultData);
        ((ProfileInstallReceiver)delegate).setResultCode(resultCode);
    }

    /**
     * Chooses the family entry closest to style and loads it from resources through a temporary
     * file. A loaded typeface is cached under its resource key. The family is then stored in the
     * delegate map under the typeface's native handle, but only when that handle can be read and
     * is non-zero. Returns null when the family has no entries.
     */
    public Typeface createFromFamily(Context context, FontFamilyEntry family, Resources r, int style) {
        FamilyStyleReader reader = new FamilyStyleReader(this);
        FontFileEntry fontFont = (FontFileEntry)pickClosest(family.entries, style, reader);
        if (fontFont == null) {
            return null;
        }

        int resourceId = fontFont.resourceId;
        String filePath = fontFont.fileName;
        Typeface typeface = TypefaceLoader.impl.createFromResources(context, r, resourceId, filePath, style);
        if (typeface != null) {
            String cacheKey = TypefaceLoader.createResourceUid(r, resourceId, filePath, 0, style);
            TypefaceLoader.cache.put(cacheKey, typeface);
        }

        // The family is remembered under the typeface's native handle.
        long nativeInstance;
        if (typeface != null) {
            try {
                // Reads a private platform field through reflection; when it is missing or
                // inaccessible the error is logged and the handle counts as 0, so the family is
                // not stored.
                Field declaredField = Typeface.class.getDeclaredField("native_instance");
                declaredField.setAccessible(true);
                nativeInstance = ((Number)declaredField.get(typeface)).longValue();
            } catch (NoSuchFieldException | IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
                nativeInstance = 0L;
            }
        } else {
            nativeInstance = 0L;
        }

        if (nativeInstance != 0L) {
            ((ConcurrentHashMap)delegate).put(nativeInstance, family);
        }

        return typeface;
    }

    @Override
    public final void onConnectionFailed(ConnectionOutcome connectionResult) {
        ((ConnectionFailureHandler)delegate).onConnectionFailed(connectionResult);
    }

    /**
     * Reads the consent status after an update. Status 1 is saved, then the activity proceeds and
     * finishes, and nothing else runs. Status 2 is saved and falls through to the ads check, and
     * any other status goes there unsaved. When ads can already be requested the callback
     * completes at once with null; otherwise a form is obtained and given success and failure
     * wrappers around the same callback.
     */
    @Override
    public final void onConsentInfoUpdateSuccess() {
        int statusAfterLoad = zza.zza((ConsentActivity)delegate).zzb().getConsentStatus();
        if (statusAfterLoad == 2) {
            String tag = "CmpConsentStatus";

            PrefUtils.putInt((ConsentActivity)delegate, tag, statusAfterLoad);
        } else if (statusAfterLoad == 1) {
            String tag = "CmpConsentStatus";

            PrefUtils.putInt((ConsentActivity)delegate, tag, statusAfterLoad);
            ((ConsentActivity)delegate).proceed();
            ((ConsentActivity)delegate).finish();
            return;
        }

        ConsentActivity activity = (ConsentActivity)delegate;
        ConsentCallback callback = new ConsentCallback(this);

        if (zza.zza(activity).zzb().canRequestAds()) {
            callback.onDone(null);
        } else {
            zzbn consentForm = zza.zza(activity).zzc();
            zzcr.zza();
            consentForm.zzb(new zzbl(activity, callback), new zzbm(callback));
        }
    }

    /**
     * Failure also releases the latch, so a waiter wakes on either outcome.
     */
    @Override
    public final void onFailure(Exception e) {
        ((CountDownLatch)delegate).countDown();
    }

    /**
     * Converts a raw posted message into its compat form before passing it on. Each port handler
     * is wrapped in a SharedAdapter. With payload support, type 1 becomes an array buffer message
     * and type 0 a string message; any other type leaves the message null, and the listener is not
     * called. Without payload support the legacy data string is used. The reply proxy peer comes
     * from getOrCreatePeer, so repeated messages reuse the peer already stored on the boundary
     * object.
     */
    @Override
    public final void onPostMessage(WebView webView, InvocationHandler messageObject, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxy) {
        WebMessageBoundaryInterface message = (WebMessageBoundaryInterface)CompatBridge.castTo(WebMessageBoundaryInterface.class, messageObject);
        InvocationHandler[] ports = message.getPorts();
        SharedAdapter[] convertedPorts = new SharedAdapter[ports.length];

        for(int i = 0; i < ports.length; ++i) {
            convertedPorts[i] = new SharedAdapter(ports[i]);
        }

        PostedMessage compatMessage = null;
        if (WebFeatures.messagePayload.isSupported()) {
            WebMessagePayloadBoundaryInterface messagePayload = (WebMessagePayloadBoundaryInterface)CompatBridge.castTo(WebMessagePayloadBoundaryInterface.class, message.getMessagePayload());
            switch (messagePayload.getType()) {
                case 1: {
                    compatMessage = new PostedMessage(messagePayload.getAsArrayBuffer(), convertedPorts);
                    break;
                }
                case 0: {
                    compatMessage = new PostedMessage(messagePayload.getAsString(), convertedPorts);
                }
            }
        } else {
            compatMessage = new PostedMessage(message.getData(), convertedPorts);
        }

        if (compatMessage != null) {
            IsomorphicObjectBoundaryInterface jsReplyProxyBoundary = (JsReplyProxyBoundaryInterface)CompatBridge.castTo(JsReplyProxyBoundaryInterface.class, replyProxy);
            ReplyProxy jsReplyProxyPeer = (ReplyProxy)jsReplyProxyBoundary.getOrCreatePeer(new ReplyProxyFactory(jsReplyProxyBoundary, 0));
            ((PostedMessageListener)delegate).onPostMessage(webView, compatMessage, sourceOrigin, isMainFrame, jsReplyProxyPeer);
        }
    }

    /**
     * Returns null for an empty array or when the stream cannot be opened or read, and the finally
     * block closes the stream on every path.
     */
    public Typeface createFromUri(Context context, FontInfo[] font, int style) {
        InputStream stream = null;
        if (font.length < 1) {
            return null;
        }

        FontInfo item = pickBestFont(style, font);
        try {
            stream = context.getContentResolver().openInputStream(item.uri);
            return createFromStream(context, stream);
        } catch (IOException e) {
            return null;
        } finally {
            TempFiles.closeQuietly(stream);
        }
    }

    /**
     * Copies the stream into a temporary file and loads a typeface from its path. A failed copy or
     * a RuntimeException gives null, while other throwables are rethrown. The file is deleted on
     * each of these paths, and after a successful load too, since the typeface has already been
     * created from it.
     */
    public Typeface createFromStream(Context context, InputStream inputStream) {
        File file = TempFiles.createTempFile(context);
        if (file == null) {
            return null;
        }

        copied: {
            Typeface typeface;
            try {
                if (!TempFiles.copyToFile(file, inputStream)) {
                    break copied;
                }

                typeface = Typeface.createFromFile(file.getPath());
            } catch (RuntimeException e) {
                file.delete();
                return null;
            } catch (Throwable e) {
                file.delete();
                throw e;
            }
            file.delete();
            return typeface;
        }

        file.delete();
        return null;
    }

    /**
     * Uses the same temporary-file steps as createFromStream, with the data copied from resource
     * id; entry and style do not affect the load.
     */
    public Typeface createFromResources(Context context, Resources r, int id, String entry, int style) {
        File file = TempFiles.createTempFile(context);
        if (file == null) {
            return null;
        }

        copied: {
            Typeface typeface;
            try {
                if (!TempFiles.copyResource(file, r, id)) {
                    break copied;
                }

                typeface = Typeface.createFromFile(file.getPath());
            } catch (RuntimeException e) {
                file.delete();
                return null;
            } catch (Throwable e) {
                file.delete();
                throw e;
            }
            file.delete();
            return typeface;
        }

        file.delete();
        return null;
    }

    /**
     * The value passed as weight is used as the style bits in pickClosest (1 for bold, 2 for
     * italic), and the fonts are read through a kind 8 SharedAdapter.
     */
    public FontInfo pickBestFont(int weight, FontInfo[] fonts) {
        return (FontInfo) pickClosest(fonts, weight, new SharedAdapter(this, 8));
    }

    /**
     * Only a failed, non-canceled task carrying an ApiError is changed. Codes 43001, 43002, 43003
     * and 17 return the client's fallback fetch instead. 43000 and 15 become new failed tasks with
     * readable messages, and any other code returns the original task. For example, status 43002
     * yields the fallback's task, while 500 passes the failed task through.
     */
    @Override
    public final Object then(PendingTask task) {
        AppSetClient client = (AppSetClient)this.delegate;
        if (!task.isSuccessful() && !((PendingTaskImpl)task).canceled) {
            Exception exception = task.getException();
            if (exception instanceof ApiError) {
                int statusCode = ((ApiError)exception).status.statusCode;
                // These codes fall back to another lookup; 43000 and 15 become readable failures.
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    Exception failure;
                    if (statusCode == 43000) {
                        failure = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
                    } else {
                        if (statusCode != 15) {
                            return task;
                        }
                        failure = new Exception("The operation to get app set ID timed out. Please try again later.");
                    }
                    task = TaskHelpers.forException(failure);
                } else {
                    task = client.fallback.fetch();
                }
            }
        }

        return task;
    }

    /**
     * Locks the set only while creating the view; the result is a read-only view of the live set,
     * not a copy, so later changes show through it.
     */
    public final Set snapshot() {
        synchronized ((Set)delegate) {
            return Collections.unmodifiableSet((Set)delegate);
        }
    }
}
