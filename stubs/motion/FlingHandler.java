// Stand-in for a ViewDragHelper fling-callback type: a type only (SettingsShortcutHelper.onFling's parameter).
package motion;

public interface FlingHandler {}
