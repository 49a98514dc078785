/*
 * Application class that adds nothing to what AdApplication provides.
 */
package com.renmebex.settingsshortcut;

import application.AdApplication;

public class SettingsShortcutApplication extends AdApplication {
}
