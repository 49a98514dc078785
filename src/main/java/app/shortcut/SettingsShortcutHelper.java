/*
 * Gathers static helpers for a settings-shortcut app together with an abstract base whose instance
 * methods are hooks for subclasses. One helper builds the list of Android settings intent actions
 * that the running SDK level supports. Other helpers copy shared-preference values named in a JSON
 * spec into a Bundle, load saved shortcut rows from a database into a map keyed by action, and
 * find the current process name. The process-name lookup shares the static processName and
 * processId fields, which act as lazily filled caches. The remaining helpers reach class loaders
 * and factory objects through reflection, and the instance hooks either default to false, zero,
 * null or no-op bodies or are left abstract.
 */
package app.shortcut;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.renmebex.settingsshortcut.R;
import com.google.android.gms.internal.ads.zzbbw;
import com.google.android.gms.internal.ads.zzfsb;
import com.google.android.gms.internal.ads.zzfsc;
import com.google.android.gms.internal.ads.zzfui;
import com.google.android.gms.internal.ads.zzfvh;

import actionbar.ActionModeCallback;

import size.ShortcutSize;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ads.AdsRuntime;

import adsconfig.AdsSettings;

import dao.ShortcutDao;
import data.ShortcutRecord;

import common.ModuleLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import persistence.RoomBuilder;
import persistence.BaseDatabase;
import persistence.SqlQuery;

import logging.Logger;

import ioutil.IoUtils;

import locks.SharedLock;

import motion.FlingHandler;

import app.shortcut2.ShortcutItem;

import proxy.CursorUtils;

import dynamite.DynamiteLoader;
import dynamite.DynamiteLoadException;

import config.ConfigBuilder;
import config.DefaultConfig;

import webview.ClassLoaderHelper;

import anim.FadeListener;

import common.Checks;

import text.TextUtil;

import dbutil.RoomUtils;

import decision.Decision;

import actionmode.ActionModeHandle;

/**
 * Holds static utilities, which need no instance, and abstract callbacks; a subclass must
 * implement every abstract method before it can be created, and it may override the non-abstract
 * defaults.
 */
public abstract class SettingsShortcutHelper {
    /**
     * Cached result of getProcessName; null means the name has not been found yet, so a failed
     * lookup is tried again on the next call.
     */
    public static String processName;
    /**
     * Cached process id for the pre-P lookup; zero means it has not been read yet, and the first
     * lookup replaces it with the id from the platform.
     */
    public static int processId;
    /**
     * The third constructor argument of the seven sizes counts up from 0 for sizeSmall to 6 for
     * sizeMax in declaration order, and the first two arguments grow along with it.
     */
    public static final ShortcutSize sizeSmall;
    public static final ShortcutSize sizeMedium;
    public static final ShortcutSize sizeLarge;
    public static final ShortcutSize sizeXLarge;
    public static final ShortcutSize sizeXXLarge;
    public static final ShortcutSize sizeHuge;
    public static final ShortcutSize sizeMax;
    /**
     * A single lock instance created when the class loads and shared by every user of this static
     * field.
     */
    public static final SharedLock sharedLock;
    /**
     * Built with the name "NO_DECISION" and the number 13 as given; both values are passed to
     * Decision unchanged.
     */
    public static final Decision noDecision;

    static {
        // The static block runs once, when the class is initialised, so these final fields are set
        // before any static method here can read them.
        sizeSmall = new ShortcutSize(1, 2, 0);
        sizeMedium = new ShortcutSize(3, 4, 1);
        sizeLarge = new ShortcutSize(4, 5, 2);
        sizeXLarge = new ShortcutSize(6, 7, 3);
        sizeXXLarge = new ShortcutSize(7, 8, 4);
        sizeHuge = new ShortcutSize(8, 9, 5);
        sizeMax = new ShortcutSize(11, 12, 6);
        sharedLock = new SharedLock();
        noDecision = new Decision("NO_DECISION", 13);
    }

    /**
     * The mode argument is ignored; the constructor exists only so that subclasses can call it.
     */
    public SettingsShortcutHelper(int mode) {}

    // Fades the first view out and the second one in when showSecond is true, and the other way round otherwise.
    public static void crossFade(final Context context, final View view, final View view2, final boolean showSecond) {
        // The platform's short animation duration in milliseconds, read from resources on each
        // call; both views animate for this same time so the two fades stay in step.
        final long duration = context.getResources().getInteger(android.R.integer.config_shortAnimTime);
        // Both visibilities are set before the animations start.
        view.setVisibility(showSecond ? View.GONE : View.VISIBLE);
        // Each view gets its own FadeListener built from that view, the same showSecond flag and a
        // distinct last argument, 0 here and 1 for the second view.
        view.animate().setDuration(duration).alpha(showSecond ? 0.0f : 1.0f).setListener(new FadeListener(view, showSecond, 0));
        view2.setVisibility(showSecond ? View.VISIBLE : View.GONE);
        view2.animate().setDuration(duration).alpha(showSecond ? 1.0f : 0.0f).setListener(new FadeListener(view2, showSecond, 1));
    }

    // Copies the shared preference values named in a JSON list ("bk" bundle key, "sk" [file/]key, "type") into a bundle.
    public static Bundle readPreferencesBundle(final Context context, final String s) {
        // Stays null both for an empty or null input string and for text that fails to parse, so
        // both cases lead to the same empty result.
        JSONArray jsonArray = null;
        if (!TextUtils.isEmpty((CharSequence)s)) {
            try {
                jsonArray = new JSONArray(s);
            }
            catch (JSONException ex) {
                Logger.error("JSON parsing error", (Throwable)ex);
            }
        }
        Bundle bundle;
        if (jsonArray == null) {
            // Bundle.EMPTY is the platform's shared empty bundle, so a caller must not put values
            // into the result that comes back for unusable input.
            bundle = Bundle.EMPTY;
        }
        else {
            bundle = new Bundle();
            for (int i = 0; i < jsonArray.length(); ++i) {
                final JSONObject optJSONObject = jsonArray.optJSONObject(i);
                final String optString = optJSONObject.optString("bk");
                final String optString2 = optJSONObject.optString("sk");
                // The JSON type code is mapped to an internal kind: 0 becomes 1 (string), 1
                // becomes 2 (int, long or float), 2 becomes 3 (boolean), and a missing type (-1)
                // or any other code becomes 0, which makes the entry be skipped.
                final int optInt = optJSONObject.optInt("type", -1);
                int n;
                if (optInt != 0) {
                    if (optInt != 1) {
                        if (optInt != 2) {
                            n = 0;
                        }
                        else {
                            n = 3;
                        }
                    }
                    else {
                        n = 2;
                    }
                }
                else {
                    n = 1;
                }
                // An entry is used only when it names a bundle key, a preference key and a known
                // type; otherwise it is skipped and the loop goes on to the next one.
                if (!TextUtils.isEmpty((CharSequence)optString) && !TextUtils.isEmpty((CharSequence)optString2) && n != 0) {
                    // Splits the "sk" text with '/' as the separator; the list that results
                    // decides which preference file is read and which key is looked up.
                    final List zze = zzfvh.zzb(zzfui.zzc('/')).zze((CharSequence)optString2);
                    Object entry;
                    // A single part means a key in the default preferences, and two parts mean a
                    // file name followed by a key; zero parts, or three or more, give no value at
                    // all.
                    if (zze.size() <= 2 && !zze.isEmpty()) {
                        SharedPreferences defaultSharedPreferences;
                        String s2;
                        if (zze.size() == 1) {
                            defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                            s2 = (String)zze.get(0);
                        }
                        else {
                            defaultSharedPreferences = context.getSharedPreferences((String)zze.get(0), 0);
                            s2 = (String)zze.get(1);
                        }
                        // getAll returns each value with the type it was stored with, so the value
                        // is not converted; a value whose stored type does not match the requested
                        // kind is simply not copied.
                        entry = defaultSharedPreferences.getAll().get(s2);
                    }
                    else {
                        entry = null;
                    }
                    if (entry != null) {
                        // The switch runs on kind minus one. For example,
                        // {"bk":"flag","sk":"prefs/on","type":2} gives kind 3 and case 2, so the
                        // value is copied under "flag" only if the preference "on" in file "prefs"
                        // holds a Boolean.
                        switch (n - 1) {
                            case 2: {
                                if (entry instanceof Boolean) {
                                    bundle.putBoolean(optString, (boolean)entry);
                                }
                                break;
                            }
                            case 0: {
                                if (entry instanceof String) {
                                    bundle.putString(optString, (String)entry);
                                }
                                break;
                            }
                            case 1: {
                                // Numeric entries are tried as Integer, then Long, then Float, and
                                // the first match decides which put method is called; a stored
                                // value of any other type is dropped.
                                if (entry instanceof Integer) {
                                    bundle.putInt(optString, (int)entry);
                                    break;
                                }
                                if (entry instanceof Long) {
                                    bundle.putLong(optString, (long)entry);
                                    break;
                                }
                                if (entry instanceof Float) {
                                    bundle.putFloat(optString, (float)entry);
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
        // For valid JSON the result is a new bundle, which is empty when no entry gave a value of
        // the matching type.
        return bundle;
    }

    /**
     * Builds one ShortcutItem per Android settings intent action, adding an action only when the
     * current SDK level falls inside the range in its if-check. The entries run roughly in
     * alphabetical order of their label resource names, with the module-update entry added last.
     */
    public static ArrayList getAvailableShortcuts(final Context context) {
        final ArrayList<ShortcutItem> list = new ArrayList<ShortcutItem>();
        final ArrayList<ShortcutItem> list2 = new ArrayList<ShortcutItem>();
        // First constructor form: label text, icon resource, icon-source number, action string,
        // description. In every entry the icon-source number is 1 for plain drawables, 2 for
        // R.string.fa_ icon strings and 3 for ic_fluent drawables, and new entries should keep
        // that pairing.
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_ACCESSIBILITY_SETTINGS), R.drawable.ic_fluent_accessibility_28_filled, 3, "android.settings.ACCESSIBILITY_SETTINGS", context.getString(R.string.desc_ACTION_ACCESSIBILITY_SETTINGS)));
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_ADD_ACCOUNT), R.drawable.account_plus, 1, "android.settings.ADD_ACCOUNT_SETTINGS", context.getString(R.string.desc_ACTION_ADD_ACCOUNT)));
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_AIRPLANE_MODE_SETTINGS), R.string.fa_plane_solid, 2, "android.settings.AIRPLANE_MODE_SETTINGS", context.getString(R.string.desc_ACTION_AIRPLANE_MODE_SETTINGS)));
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_APN_SETTINGS), R.string.fa_server_solid, 2, "android.settings.APN_SETTINGS", context.getString(R.string.desc_ACTION_APN_SETTINGS)));
        // Second constructor form: icon resource first, then label, action and description,
        // followed by true and the same icon-source number; seven entries use this form.
        list2.add(new ShortcutItem(R.drawable.ic_fluent_apps_28_filled, context.getString(R.string.ACTION_APPLICATION_DETAILS_SETTINGS), "android.settings.APPLICATION_DETAILS_SETTINGS", context.getString(R.string.desc_ACTION_APPLICATION_DETAILS_SETTINGS), true, 3));
        // The SDK level is read once and reused by every version check below.
        final int sdk_INT = Build.VERSION.SDK_INT;
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_APPLICATION_DEVELOPMENT_SETTINGS), R.drawable.ic_fluent_apps_28_filled, 3, "android.settings.APPLICATION_DEVELOPMENT_SETTINGS", context.getString(R.string.desc_ACTION_APPLICATION_DEVELOPMENT_SETTINGS)));
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_APPLICATION_SETTINGS), R.drawable.ic_fluent_apps_28_filled, 3, "android.settings.APPLICATION_SETTINGS", context.getString(R.string.desc_ACTION_APPLICATION_SETTINGS)));
        // Each action is gated at the lowest SDK level checked here; on an older device the entry
        // is left out rather than shown and then failing to resolve.
        if (sdk_INT >= 29) {
            list2.add(new ShortcutItem(R.drawable.ic_fluent_alert_28_filled, context.getString(R.string.ACTION_APP_NOTIFICATION_BUBBLE_SETTINGS), "android.settings.APP_NOTIFICATION_BUBBLE_SETTINGS", context.getString(R.string.desc_ACTION_APP_NOTIFICATION_BUBBLE_SETTINGS), true, 3));
        }
        if (sdk_INT >= 26) {
            list2.add(new ShortcutItem(R.drawable.ic_fluent_alert_28_filled, context.getString(R.string.ACTION_APP_NOTIFICATION_SETTINGS), "android.settings.APP_NOTIFICATION_SETTINGS", context.getString(R.string.desc_ACTION_APP_NOTIFICATION_SETTINGS), true, 3));
        }
        if (sdk_INT >= 31) {
            list2.add(new ShortcutItem(R.drawable.play_box_outline, context.getString(R.string.ACTION_APP_OPEN_BY_DEFAULT_SETTINGS), "android.settings.APP_OPEN_BY_DEFAULT_SETTINGS", context.getString(R.string.desc_ACTION_APP_OPEN_BY_DEFAULT_SETTINGS), true, 1));
        }
        if (sdk_INT >= 29) {
            list2.add(new ShortcutItem(context.getString(R.string.ACTION_APP_SEARCH_SETTINGS), R.string.fa_search_solid, 2, "android.settings.APP_SEARCH_SETTINGS", context.getString(R.string.desc_ACTION_APP_SEARCH_SETTINGS)));
        }
        if (sdk_INT >= 29) {
            list2.add(new ShortcutItem(R.string.fa_cog_solid, context.getString(R.string.ACTION_APP_USAGE_SETTINGS), "android.settings.action.APP_USAGE_SETTINGS", context.getString(R.string.desc_ACTION_APP_USAGE_SETTINGS), true, 2));
        }
        if (sdk_INT >= 31) {
            list2.add(new ShortcutItem(context.getString(R.string.ACTION_AUTO_ROTATE_SETTINGS), R.drawable.screen_rotation, 1, "android.settings.AUTO_ROTATE_SETTINGS", context.getString(R.string.desc_ACTION_AUTO_ROTATE_SETTINGS)));
        }
        if (sdk_INT >= 22) {
            list2.add(new ShortcutItem(context.getString(R.string.ACTION_BATTERY_SAVER_SETTINGS), R.string.fa_battery_empty_solid, 2, "android.settings.BATTERY_SAVER_SETTINGS", context.getString(R.string.desc_ACTION_BATTERY_SAVER_SETTINGS)));
        }
        if (sdk_INT >= 30) {
            list2.add(new ShortcutItem(context.getString(R.string.ACTION_BIOMETRIC_ENROLL), R.string.fa_fingerprint_solid, 2, "android.settings.BIOMETRIC_ENROLL", context.getString(R.string.desc_ACTION_BIOMETRIC_ENROLL)));
        }
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_BLUETOOTH_SETTINGS), R.drawable.ic_fluent_bluetooth_28_filled, 3, "android.settings.BLUETOOTH_SETTINGS", context.getString(R.string.desc_ACTION_BLUETOOTH_SETTINGS)));
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_CAPTIONING_SETTINGS), R.drawable.closed_caption, 1, "android.settings.CAPTIONING_SETTINGS", context.getString(R.string.desc_ACTION_CAPTIONING_SETTINGS)));
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_CAST_SETTINGS), R.drawable.ic_fluent_cast_28_filled, 3, "android.settings.CAST_SETTINGS", context.getString(R.string.desc_ACTION_CAST_SETTINGS)));
        if (sdk_INT >= 30) {
            // Action strings are written as literals, and some carry an ACTION_ or action.
            // segment, so each literal must match the platform's action text exactly and not the
            // label resource name.
            list2.add(new ShortcutItem(context.getString(R.string.ACTION_CONDITION_PROVIDER_SETTINGS), R.drawable.do_not_disturb, 1, "android.settings.ACTION_CONDITION_PROVIDER_SETTINGS", context.getString(R.string.desc_ACTION_CONDITION_PROVIDER_SETTINGS)));
        }
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_DATA_ROAMING_SETTINGS), R.drawable.ic_fluent_data_usage_24_filled, 3, "android.settings.DATA_ROAMING_SETTINGS", context.getString(R.string.desc_ACTION_DATA_ROAMING_SETTINGS)));
        if (sdk_INT >= 28) {
            list2.add(new ShortcutItem(context.getString(R.string.ACTION_DATA_USAGE_SETTINGS), R.drawable.ic_fluent_data_usage_24_filled, 3, "android.settings.DATA_USAGE_SETTINGS", context.getString(R.string.desc_ACTION_DATA_USAGE_SETTINGS)));
        }
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_DATE_SETTINGS), R.string.fa_clock_solid, 2, "android.settings.DATE_SETTINGS", context.getString(R.string.desc_ACTION_DATE_SETTINGS)));
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_DEVICE_INFO_SETTINGS), R.drawable.cellphone_information, 1, "android.settings.DEVICE_INFO_SETTINGS", context.getString(R.string.desc_ACTION_DEVICE_INFO_SETTINGS)));
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_DISPLAY_SETTINGS), R.drawable.ic_fluent_phone_link_setup_24_filled, 3, "android.settings.DISPLAY_SETTINGS", context.getString(R.string.desc_ACTION_DISPLAY_SETTINGS)));
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_DREAM_SETTINGS), R.string.fa_cog_solid, 2, "android.settings.DREAM_SETTINGS", context.getString(R.string.desc_ACTION_DREAM_SETTINGS)));
        // The fingerprint enrolment action is listed only on SDK levels 28 and 29, because the
        // check caps the range from above as well as from below.
        if (sdk_INT >= 28 && sdk_INT <= 29) {
            list2.add(new ShortcutItem(context.getString(R.string.ACTION_FINGERPRINT_ENROLL), R.string.fa_fingerprint_solid, 2, "android.settings.FINGERPRINT_ENROLL", context.getString(R.string.desc_ACTION_FINGERPRINT_ENROLL)));
        }
        if (sdk_INT >= 24) {
            list2.add(new ShortcutItem(context.getString(R.string.ACTION_HARD_KEYBOARD_SETTINGS), R.string.fa_keyboard_solid, 2, "android.settings.HARD_KEYBOARD_SETTINGS", context.getString(R.string.desc_ACTION_HARD_KEYBOARD_SETTINGS)));
        }
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_HOME_SETTINGS), R.drawable.ic_fluent_home_28_filled, 3, "android.settings.HOME_SETTINGS", context.getString(R.string.desc_ACTION_HOME_SETTINGS)));
        if (sdk_INT >= 24) {
            list2.add(new ShortcutItem(R.drawable.ic_fluent_data_usage_24_filled, context.getString(R.string.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS), "android.settings.IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS", context.getString(R.string.desc_ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS), true, 3));
        }
        if (sdk_INT >= 23) {
            list2.add(new ShortcutItem(context.getString(R.string.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS), R.string.fa_battery_full_solid, 2, "android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS", context.getString(R.string.desc_ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)));
        }
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_INPUT_METHOD_SETTINGS), R.string.fa_keyboard_solid, 2, "android.settings.INPUT_METHOD_SETTINGS", context.getString(R.string.desc_ACTION_INPUT_METHOD_SETTINGS)));
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_INPUT_METHOD_SUBTYPE_SETTINGS), R.string.fa_keyboard_solid, 2, "android.settings.INPUT_METHOD_SUBTYPE_SETTINGS", context.getString(R.string.desc_ACTION_INPUT_METHOD_SUBTYPE_SETTINGS)));
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_INTERNAL_STORAGE_SETTINGS), R.drawable.harddisk, 1, "android.settings.INTERNAL_STORAGE_SETTINGS", context.getString(R.string.desc_ACTION_INTERNAL_STORAGE_SETTINGS)));
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_LOCALE_SETTINGS), R.string.fa_language_solid, 2, "android.settings.LOCALE_SETTINGS", context.getString(R.string.desc_ACTION_LOCALE_SETTINGS)));
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_LOCATION_SOURCE_SETTINGS), R.string.fa_map_marker_solid, 2, "android.settings.LOCATION_SOURCE_SETTINGS", context.getString(R.string.desc_ACTION_LOCATION_SOURCE_SETTINGS)));
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS), R.drawable.ic_fluent_apps_28_filled, 3, "android.settings.MANAGE_ALL_APPLICATIONS_SETTINGS", context.getString(R.string.desc_ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS)));
        if (sdk_INT >= 30) {
            list2.add(new ShortcutItem(context.getString(R.string.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION), R.string.fa_file, 2, "android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION", context.getString(R.string.desc_ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)));
        }
        if (sdk_INT >= 31) {
            list2.add(new ShortcutItem(context.getString(R.string.ACTION_MANAGE_ALL_SIM_PROFILES_SETTINGS), R.string.fa_sim_card_solid, 2, "android.settings.MANAGE_ALL_SIM_PROFILES_SETTINGS", context.getString(R.string.desc_ACTION_MANAGE_ALL_SIM_PROFILES_SETTINGS)));
        }
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_MANAGE_APPLICATIONS_SETTINGS), R.drawable.ic_fluent_apps_28_filled, 3, "android.settings.MANAGE_APPLICATIONS_SETTINGS", context.getString(R.string.desc_ACTION_MANAGE_APPLICATIONS_SETTINGS)));
        if (sdk_INT >= 24) {
            list2.add(new ShortcutItem(context.getString(R.string.ACTION_MANAGE_DEFAULT_APPS_SETTINGS), R.drawable.ic_fluent_apps_28_filled, 3, "android.settings.MANAGE_DEFAULT_APPS_SETTINGS", context.getString(R.string.desc_ACTION_MANAGE_DEFAULT_APPS_SETTINGS)));
        }
        if (sdk_INT >= 23) {
            // This action uses the "android.settings.action." namespace, unlike most of its
            // neighbours.
            list2.add(new ShortcutItem(context.getString(R.string.ACTION_MANAGE_OVERLAY_PERMISSION), R.string.fa_layer_group_solid, 2, "android.settings.action.MANAGE_OVERLAY_PERMISSION", context.getString(R.string.desc_ACTION_MANAGE_OVERLAY_PERMISSION)));
        }
        if (sdk_INT >= 26) {
            list2.add(new ShortcutItem(context.getString(R.string.ACTION_MANAGE_UNKNOWN_APP_SOURCES), R.string.fa_question_solid, 2, "android.settings.MANAGE_UNKNOWN_APP_SOURCES", context.getString(R.string.desc_ACTION_MANAGE_UNKNOWN_APP_SOURCES)));
        }
        if (sdk_INT >= 23) {
            list2.add(new ShortcutItem(context.getString(R.string.ACTION_MANAGE_WRITE_SETTINGS), R.string.fa_save_solid, 2, "android.settings.action.MANAGE_WRITE_SETTINGS", context.getString(R.string.desc_ACTION_MANAGE_WRITE_SETTINGS)));
        }
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_MEMORY_CARD_SETTINGS), R.string.fa_sd_card_solid, 2, "android.settings.MEMORY_CARD_SETTINGS", context.getString(R.string.desc_ACTION_MEMORY_CARD_SETTINGS)));
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_NETWORK_OPERATOR_SETTINGS), R.drawable.antenna, 1, "android.settings.NETWORK_OPERATOR_SETTINGS", context.getString(R.string.desc_ACTION_NETWORK_OPERATOR_SETTINGS)));
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_NFCSHARING_SETTINGS), R.drawable.nfc, 1, "android.settings.NFCSHARING_SETTINGS", context.getString(R.string.desc_ACTION_NFCSHARING_SETTINGS)));
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_NFC_PAYMENT_SETTINGS), R.drawable.nfc, 1, "android.settings.NFC_PAYMENT_SETTINGS", context.getString(R.string.desc_ACTION_NFC_PAYMENT_SETTINGS)));
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_NFC_SETTINGS), R.drawable.nfc, 1, "android.settings.NFC_SETTINGS", context.getString(R.string.desc_ACTION_NFC_SETTINGS)));
        if (sdk_INT >= 26) {
            list2.add(new ShortcutItem(context.getString(R.string.ACTION_NIGHT_DISPLAY_SETTINGS), R.string.fa_moon_solid, 2, "android.settings.NIGHT_DISPLAY_SETTINGS", context.getString(R.string.desc_ACTION_NIGHT_DISPLAY_SETTINGS)));
        }
        if (sdk_INT >= 29) {
            list2.add(new ShortcutItem(context.getString(R.string.ACTION_NOTIFICATION_ASSISTANT_SETTINGS), R.drawable.ic_fluent_alert_28_filled, 3, "android.settings.NOTIFICATION_ASSISTANT_SETTINGS", context.getString(R.string.desc_ACTION_NOTIFICATION_ASSISTANT_SETTINGS)));
        }
        if (sdk_INT >= 22) {
            list2.add(new ShortcutItem(context.getString(R.string.ACTION_NOTIFICATION_LISTENER_SETTINGS), R.drawable.ic_fluent_alert_28_filled, 3, "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", context.getString(R.string.desc_ACTION_NOTIFICATION_LISTENER_SETTINGS)));
        }
        if (sdk_INT >= 23) {
            list2.add(new ShortcutItem(context.getString(R.string.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS), R.drawable.ic_fluent_alert_28_filled, 3, "android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS", context.getString(R.string.desc_ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)));
        }
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_PRINT_SETTINGS), R.string.fa_print_solid, 2, "android.settings.ACTION_PRINT_SETTINGS", context.getString(R.string.desc_ACTION_PRINT_SETTINGS)));
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_PRIVACY_SETTINGS), R.string.fa_user_secret_solid, 2, "android.settings.PRIVACY_SETTINGS", context.getString(R.string.desc_ACTION_PRIVACY_SETTINGS)));
        if (sdk_INT >= 30) {
            list2.add(new ShortcutItem(context.getString(R.string.ACTION_QUICK_ACCESS_WALLET_SETTINGS), R.string.fa_wallet_solid, 2, "android.settings.QUICK_ACCESS_WALLET_SETTINGS", context.getString(R.string.desc_ACTION_QUICK_ACCESS_WALLET_SETTINGS)));
        }
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_QUICK_LAUNCH_SETTINGS), R.drawable.launch, 1, "android.settings.QUICK_LAUNCH_SETTINGS", context.getString(R.string.desc_ACTION_QUICK_LAUNCH_SETTINGS)));
        if (sdk_INT >= 31) {
            list2.add(new ShortcutItem(context.getString(R.string.ACTION_REQUEST_MANAGE_MEDIA), R.string.fa_file_image_solid, 2, "android.settings.REQUEST_MANAGE_MEDIA", context.getString(R.string.desc_ACTION_REQUEST_MANAGE_MEDIA)));
        }
        if (sdk_INT >= 31) {
            list2.add(new ShortcutItem(context.getString(R.string.ACTION_REQUEST_SCHEDULE_EXACT_ALARM), R.drawable.alarm, 1, "android.settings.REQUEST_SCHEDULE_EXACT_ALARM", context.getString(R.string.desc_ACTION_REQUEST_SCHEDULE_EXACT_ALARM)));
        }
        if (sdk_INT >= 26) {
            list2.add(new ShortcutItem(R.string.fa_font_solid, context.getString(R.string.ACTION_REQUEST_SET_AUTOFILL_SERVICE), "android.settings.REQUEST_SET_AUTOFILL_SERVICE", context.getString(R.string.desc_ACTION_REQUEST_SET_AUTOFILL_SERVICE), true, 2));
        }
        // The search settings action lives under "android.search.action." instead of
        // "android.settings.".
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_SEARCH_SETTINGS), R.string.fa_search_solid, 2, "android.search.action.SEARCH_SETTINGS", context.getString(R.string.desc_ACTION_SEARCH_SETTINGS)));
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_SECURITY_SETTINGS), R.string.fa_shield_alt_solid, 2, "android.settings.SECURITY_SETTINGS", context.getString(R.string.desc_ACTION_SECURITY_SETTINGS)));
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_SETTINGS), R.string.fa_cogs_solid, 2, "android.settings.SETTINGS", context.getString(R.string.desc_ACTION_SETTINGS)));
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_SHOW_REGULATORY_INFO), R.string.fa_cog_solid, 2, "android.settings.SHOW_REGULATORY_INFO", context.getString(R.string.desc_ACTION_SHOW_REGULATORY_INFO)));
        if (sdk_INT >= 30) {
            list2.add(new ShortcutItem(context.getString(R.string.ACTION_SHOW_WORK_POLICY_INFO), R.string.fa_briefcase_solid, 2, "android.settings.SHOW_WORK_POLICY_INFO", context.getString(R.string.desc_ACTION_SHOW_WORK_POLICY_INFO)));
        }
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_SOUND_SETTINGS), R.string.fa_volume_up_solid, 2, "android.settings.SOUND_SETTINGS", context.getString(R.string.desc_ACTION_SOUND_SETTINGS)));
        // The storage volume access entry appears on SDK level 28 only.
        if (sdk_INT == 28) {
            list2.add(new ShortcutItem(context.getString(R.string.ACTION_STORAGE_VOLUME_ACCESS_SETTINGS), R.drawable.harddisk, 1, "android.settings.STORAGE_VOLUME_ACCESS_SETTINGS", context.getString(R.string.desc_ACTION_STORAGE_VOLUME_ACCESS_SETTINGS)));
        }
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_SYNC_SETTINGS), R.drawable.sync, 1, "android.settings.SYNC_SETTINGS", context.getString(R.string.desc_ACTION_SYNC_SETTINGS)));
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_USAGE_ACCESS_SETTINGS), R.string.fa_cog_solid, 2, "android.settings.USAGE_ACCESS_SETTINGS", context.getString(R.string.desc_ACTION_USAGE_ACCESS_SETTINGS)));
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_USER_DICTIONARY_SETTINGS), R.drawable.book_alphabet, 1, "android.settings.USER_DICTIONARY_SETTINGS", context.getString(R.string.desc_ACTION_USER_DICTIONARY_SETTINGS)));
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_VOICE_INPUT_SETTINGS), R.string.fa_microphone_solid, 2, "android.settings.VOICE_INPUT_SETTINGS", context.getString(R.string.desc_ACTION_VOICE_INPUT_SETTINGS)));
        if (sdk_INT >= 24) {
            list2.add(new ShortcutItem(context.getString(R.string.ACTION_VPN_SETTINGS), R.drawable.vpn, 1, "android.settings.VPN_SETTINGS", context.getString(R.string.desc_ACTION_VPN_SETTINGS)));
        }
        if (sdk_INT >= 24) {
            list2.add(new ShortcutItem(context.getString(R.string.ACTION_VR_LISTENER_SETTINGS), R.drawable.virtual_reality, 1, "android.settings.VR_LISTENER_SETTINGS", context.getString(R.string.desc_ACTION_VR_LISTENER_SETTINGS)));
        }
        if (sdk_INT >= 24) {
            list2.add(new ShortcutItem(context.getString(R.string.ACTION_WEBVIEW_SETTINGS), R.drawable.web, 1, "android.settings.WEBVIEW_SETTINGS", context.getString(R.string.desc_ACTION_WEBVIEW_SETTINGS)));
        }
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_WIFI_IP_SETTINGS), R.string.fa_wifi_solid, 2, "android.settings.WIFI_IP_SETTINGS", context.getString(R.string.desc_ACTION_WIFI_IP_SETTINGS)));
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_WIFI_SETTINGS), R.string.fa_wifi_solid, 2, "android.settings.WIFI_SETTINGS", context.getString(R.string.desc_ACTION_WIFI_SETTINGS)));
        list2.add(new ShortcutItem(context.getString(R.string.ACTION_WIRELESS_SETTINGS), R.string.fa_signal_solid, 2, "android.settings.WIRELESS_SETTINGS", context.getString(R.string.desc_ACTION_WIRELESS_SETTINGS)));
        if (sdk_INT >= 26) {
            list2.add(new ShortcutItem(context.getString(R.string.ACTION_ZEN_MODE_PRIORITY_SETTINGS), R.drawable.do_not_disturb, 1, "android.settings.ZEN_MODE_PRIORITY_SETTINGS", context.getString(R.string.desc_ACTION_ZEN_MODE_PRIORITY_SETTINGS)));
        }
        if (sdk_INT >= 29) {
            // Its label resource is ACTION_MAINLINE_UPDATER, while the action it sends is
            // MODULE_UPDATE_SETTINGS.
            list2.add(new ShortcutItem(context.getString(R.string.ACTION_MAINLINE_UPDATER), R.drawable.cellphone_arrow_down, 1, "android.settings.MODULE_UPDATE_SETTINGS", context.getString(R.string.desc_ACTION_MAINLINE_UPDATER)));
        }
        // Every item is returned, the pinned (app-bound) ones included, in the order in which they
        // were added above.
        list.addAll(list2);
        // A new list is returned on each call, so a caller may change it without affecting later
        // calls.
        return list;
    }

    // Interleaves the characters of both strings; the first one may be at most one character longer.
    public static String interleave(final String s, final String s2) {
        // n is the length of the first string minus that of the second; only 0 or 1 is accepted.
        final int n = s.length() - s2.length();
        if (n >= 0) {
            if (n <= 1) {
                final StringBuilder sb = new StringBuilder(s.length() + s2.length());
                // Takes one character from the first string and then, while the second has one at
                // the same index, one from it. For example, "ace" and "bd" give "abcde", and "ab"
                // and "xy" give "axby".
                for (int i = 0; i < s.length(); ++i) {
                    sb.append(s.charAt(i));
                    if (s2.length() > i) {
                        sb.append(s2.charAt(i));
                    }
                }
                return sb.toString();
            }
        }
        // Reached when the second string is longer than the first, or when the first is longer by
        // two or more characters.
        throw new IllegalArgumentException("Invalid input received");
    }

    /**
     * Loads the module named "com.google.android.gms.ads.dynamite", creates an instance of the
     * class named by s inside it, and passes that instance to dynamiteLoader.zza, returning
     * whatever zza gives back.
     */
    public static Object loadAdsDynamiteObject(final Context context, final String s, final DynamiteLoader dynamiteLoader) throws DynamiteLoadException {
        ModuleLoader moduleLoader;
        try {
            // Uses the flags held in ModuleLoader.flags; any exception from loading the module is
            // turned into a DynamiteLoadException.
            moduleLoader = ModuleLoader.load(context, ModuleLoader.flags, "com.google.android.gms.ads.dynamite");
        }
        catch (Exception ex) {
            // a failed module load ends up wrapped twice
            throw new DynamiteLoadException(new DynamiteLoadException(ex));
        }
        try {
            // Exceptions from creating the instance or from zza are wrapped once, so callers only
            // ever see DynamiteLoadException from this method.
            return dynamiteLoader.zza(moduleLoader.createInstance(s));
        }
        catch (Exception ex) {
            throw new DynamiteLoadException(ex);
        }
    }

    /**
     * Finds the class loader that loaded the WebView implementation, then calls the static
     * createWebViewProviderFactory method of SupportLibReflectionUtil in that loader and returns
     * the result as an InvocationHandler.
     */
    public static InvocationHandler createWebViewProviderFactory() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ClassLoader classLoader;
        // From Android P on, the loader comes from ClassLoaderHelper; older releases need the
        // reflective path in the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            classLoader = ClassLoaderHelper.getWebViewClassLoader();
        }
        else {
            try {
                // On older releases the hidden static method WebView.getFactory is made accessible
                // and invoked, and the loader of the class of the returned factory object is used.
                final Method declaredMethod = WebView.class.getDeclaredMethod("getFactory", (Class<?>[])new Class[0]);
                declaredMethod.setAccessible(true);
                classLoader = declaredMethod.invoke(null, new Object[0]).getClass().getClassLoader();
            }
            catch (final NoSuchMethodException ex) {
                // Reflection failures on this older path are rethrown unchecked, while the later
                // lookups let their checked exceptions reach the caller.
                throw new RuntimeException((Throwable)ex);
            }
            catch (final InvocationTargetException ex2) {
                throw new RuntimeException((Throwable)ex2);
            }
            catch (final IllegalAccessException ex3) {
                throw new RuntimeException((Throwable)ex3);
            }
        }
        // Passing false to forName loads the class without running its static initialisers; they
        // run when the static method is first invoked.
        final Class<?> forName = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, classLoader);
        final Method declaredMethod2 = forName.getDeclaredMethod("createWebViewProviderFactory", (Class<?>[])new Class[0]);
        // The receiver is null because the method is static, and the cast fails with
        // ClassCastException if the result does not implement InvocationHandler.
        final InvocationHandler obj = (InvocationHandler)declaredMethod2.invoke((Object)null, new Object[0]);
        return obj;
    }

    /**
     * Each call creates a new builder and wraps it in a new DefaultConfig, so no configuration is
     * shared between calls.
     */
    public static DefaultConfig createDefaultConfig() {
        final ConfigBuilder builder = new ConfigBuilder();
        return new DefaultConfig(builder);
    }

    /**
     * Returns the cached name when one is known; otherwise it looks the name up, stores it in
     * processName and returns it, which may be null if the lookup fails.
     */
    public static String getProcessName() {
        if (SettingsShortcutHelper.processName == null) {
            // From Android P on, Application.getProcessName supplies the name directly, and the
            // pid and /proc path are not used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                SettingsShortcutHelper.processName = Application.getProcessName();
            }
            else {
                int processId = SettingsShortcutHelper.processId;
                // The pid is read from the platform only once and then kept in processId for later
                // calls.
                if (processId == 0) {
                    processId = android.os.Process.myPid();
                    SettingsShortcutHelper.processId = processId;
                }
                String trim = null;
                // With a positive pid the name is read from /proc/<pid>/cmdline; otherwise trim
                // stays null and nothing is read.
                if (processId > 0) {
                    BufferedReader bufferedReader = null;
                    try {
                        final String string = "/proc/" + processId + "/cmdline";
                        // Disk reads are allowed only while the file is being opened, and the
                        // previous thread policy is put back in the finally block even if opening
                        // throws.
                        final StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                        try {
                            bufferedReader = new BufferedReader(new FileReader(string));
                        }
                        finally {
                            StrictMode.setThreadPolicy(allowThreadDiskReads);
                        }
                        // cmdline text ends in NUL characters, and String.trim removes every
                        // character up to U+0020, NUL included, so "app.name\0" becomes
                        // "app.name".
                        final String line = bufferedReader.readLine();
                        Checks.checkNotNull(line);
                        trim = line.trim();
                    }
                    catch (final IOException ex) {
                        // the process name stays unknown
                    }
                    finally {
                        // Runs whether or not the read succeeded, including when opening failed
                        // and bufferedReader is still null.
                        IoUtils.closeQuietly(bufferedReader);
                    }
                }
                // Stores the result even when it is null, so that case is looked up again on the
                // next call.
                SettingsShortcutHelper.processName = trim;
            }
        }
        return SettingsShortcutHelper.processName;
    }

    /**
     * Deletes "OfflineUpload.db" when the zzfB setting is on and a context is given, then obtains
     * the two stores for the context and calls their methods in a fixed order, two of the calls
     * being gated by further settings.
     */
    public static void clearStorageOnIdlessMode(Context context) {
        // The setting is read from AdsSettings.instance.values and unboxed as a Boolean, and the
        // delete happens only when it is true and context is not null.
        if ((Boolean) AdsSettings.instance.values.zza(zzbbw.zzfB) && context != null) {
            context.deleteDatabase("OfflineUpload.db");
        }

        try {
            // Both stores are obtained before any of their methods are called; zzk and zzl on the
            // first store, then zzj on the second, run every time this try block is reached.
            zzfsb primaryStore = zzfsb.zzj(context);
            zzfsc secondaryStore = zzfsc.zzi(context);
            primaryStore.zzk();
            primaryStore.zzl();
            secondaryStore.zzj();
            // zzk and zzl on the second store run only when the zzcJ and zzcK settings are on,
            // each checked on its own.
            if ((Boolean)AdsSettings.instance.values.zza(zzbbw.zzcJ)) {
                secondaryStore.zzk();
            }

            if ((Boolean)AdsSettings.instance.values.zza(zzbbw.zzcK)) {
                secondaryStore.zzl();
            }
        } catch (IOException ex) {
            // An IOException from any store call stops the remaining calls and is passed to the
            // runtime's error reporter under the method name instead of being thrown.
            AdsRuntime.runtime.errorReporter.zzw(ex, "clearStorageOnIdlessMode");
        }

    }

    /**
     * Returns true as soon as s contains any string from the list as a substring, and false for an
     * empty list; the elements are cast to String when read.
     */
    public static boolean containsAny(final String s, final List list) {
        for (final String str : (List<String>) list) {
            // An empty string in the list matches any s, because String.contains("") is true.
            if (s.contains(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rejects a name that TextUtil.isBlank reports as blank; otherwise it returns a new
     * RoomBuilder for the given context, database class and name.
     */
    public static final RoomBuilder databaseBuilder(final Context context, final Class clazz, final String str) {
        if (TextUtil.isBlank(str)) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        return new RoomBuilder(context, clazz, str);
    }

    /**
     * Reads every row of tbl_settings_shortcuts into ShortcutRecord objects and returns them in a
     * new map keyed by each record's action string.
     */
    public static HashMap loadShortcutsByAction(final ShortcutDao shortcutDao) {
        final HashMap<Object, ShortcutRecord> hashMap = new HashMap<Object, ShortcutRecord>();
        // The query is acquired with zero bind arguments and released in the finally block once
        // the cursor is closed.
        final SqlQuery query = SqlQuery.acquire(0, "SELECT * FROM tbl_settings_shortcuts");
        // The database is opened before the query runs.
        shortcutDao.database.open();
        final Cursor cursor = RoomUtils.query(shortcutDao.database, query);
        final ArrayList<ShortcutRecord> list;
        try {
            // Column indexes are looked up by name once, before the loop, and then reused for
            // every row.
            final int actionIndex = CursorUtils.getColumnIndexOrThrow(cursor, "action");
            final int availableIndex = CursorUtils.getColumnIndexOrThrow(cursor, "available");
            final int hideIndex = CursorUtils.getColumnIndexOrThrow(cursor, "hide");
            final int favoriteIndex = CursorUtils.getColumnIndexOrThrow(cursor, "favorite");
            final int executionNumsIndex = CursorUtils.getColumnIndexOrThrow(cursor, "execution_nums");
            final int lastExecutionTimeIndex = CursorUtils.getColumnIndexOrThrow(cursor, "last_execution_time");
            // The cursor's row count only sets the starting capacity; rows are still added one at
            // a time as the cursor moves.
            list = new ArrayList<ShortcutRecord>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A SQL NULL action becomes a null key, which HashMap accepts.
                final String s = cursor.isNull(actionIndex) ? null : cursor.getString(actionIndex);
                final ShortcutRecord shortcutRecord = new ShortcutRecord(s);
                // Integer flag columns map to booleans, so any non-zero value counts as true; a
                // row with available 1 and hide 0 gives available true and hide false.
                shortcutRecord.available = (cursor.getInt(availableIndex) != 0);
                shortcutRecord.hide = (cursor.getInt(hideIndex) != 0);
                shortcutRecord.favorite = (cursor.getInt(favoriteIndex) != 0);
                shortcutRecord.executionNums = cursor.getInt(executionNumsIndex);
                shortcutRecord.lastExecutionTime = cursor.getLong(lastExecutionTimeIndex);
                list.add(shortcutRecord);
            }
        }
        finally {
            // Runs even if a column lookup or a read throws, so the cursor and the query are
            // released on every path out of the try block.
            cursor.close();
            query.release();
        }
        // The map is filled after the cursor is closed; if two rows share an action, the later row
        // replaces the earlier one.
        for (final ShortcutRecord shortcutRecord : list) {
            hashMap.put(shortcutRecord.action, shortcutRecord);
        }
        return hashMap;
    }

    /**
     * Synchronized on the class but with an empty body, so calling it changes no state.
     */
    public static synchronized void resetState() {}

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean onMenuKeyEvent(final KeyEvent event) {
        return false;
    }

    /**
     * No-op default; subclasses may override it to react when a view is captured.
     */
    public void onViewCaptured(final View view, final int n) {}

    /**
     * Abstract; every concrete subclass must supply this and the other abstract callbacks below.
     */
    public abstract void onDragStateChanged(final int state);

    /**
     * Receives the view together with its new left and top positions.
     */
    public abstract void onViewPositionChanged(final View view, final int left, final int top);

    /**
     * Receives the released view with its horizontal and vertical velocity.
     */
    public abstract void onViewReleased(final View view, final float xVelocity, final float yVelocity);

    /**
     * Defaults to false; a subclass overrides it to report true.
     */
    public boolean isEditable() {
        return false;
    }

    /**
     * Empty default body.
     */
    public void refresh() {}

    /**
     * This setter and the next four each take one value and are left for the subclass to
     * implement.
     */
    public abstract void setActiveState(final boolean active);

    public abstract void setSelectedState(final boolean selected);

    public abstract void setTouchEnabled(final boolean enabled);

    public abstract void setLabel(final String label);

    public abstract void setTitle(final CharSequence title);

    public abstract void onAttach();

    /**
     * Returns null by default, so callers must handle a null handle unless a subclass overrides
     * it.
     */
    public ActionModeHandle createActionMode(final ActionModeCallback callback) {
        return null;
    }

    public abstract void onDetach();

    /**
     * Abstract check given the view and a pointer id, returning a boolean.
     */
    public abstract boolean canCaptureView(final View view, final int pointerId);

    /**
     * Defaults to false.
     */
    public boolean collapse() {
        return false;
    }

    /**
     * Abstract; receives the view and a proposed left position and returns the position to use,
     * with clampVertical doing the same for the top.
     */
    public abstract int clampHorizontal(final View view, final int left);

    public abstract int clampVertical(final View view, final int top);

    /**
     * Defaults to false, as does openMenu.
     */
    public boolean closeMenu() {
        return false;
    }

    /**
     * Abstract boolean query for the subclass to answer.
     */
    public abstract boolean isDragging();

    public abstract void setVisibleState(final boolean visible);

    /**
     * Receives both velocity components and the FlingHandler to use.
     */
    public abstract void onFling(final float velocityX, final float velocityY, final FlingHandler handler);

    /**
     * Abstract; the subclass reports its scroll range as an int.
     */
    public abstract int getScrollRange();

    /**
     * Abstract; the subclass supplies the Context that the base class gives back from this method.
     */
    public abstract Context getContext();

    /**
     * Returns 0 unless overridden; getViewHeight below has the same default.
     */
    public int getViewWidth(final View view) {
        return 0;
    }

    public int getViewHeight() {
        return 0;
    }

    public boolean openMenu() {
        return false;
    }

    /**
     * This method and the three that follow have empty default bodies.
     */
    public void dismissAll() {}

    public void onDestroy() {}

    public void onEdgeDragStarted(final int edge) {}

    public void onScrollStateChanged(final int state) {}

    /**
     * Abstract; given a key code and its KeyEvent, returns a boolean.
     */
    public abstract boolean onKeyShortcut(final int keyCode, final KeyEvent event);
}
