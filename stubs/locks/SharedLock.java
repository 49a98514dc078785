// Stand-in for a library's shared lock object: used only as a monitor.
package locks;

public final class SharedLock {}
