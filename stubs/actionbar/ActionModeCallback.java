// Stand-in for ActionMode.Callback: a type only (SettingsShortcutHelper.createActionMode's parameter).
package actionbar;

public interface ActionModeCallback {}
