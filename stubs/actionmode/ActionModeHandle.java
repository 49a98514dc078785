// Stand-in for ActionMode: a type only (SettingsShortcutHelper.createActionMode's result).
package actionmode;

public interface ActionModeHandle {}
