package app.hooks;

// The main-thread step of the main list's refresh (TaggedAdapter kind 16: redraw and show the list).
public interface HookListener {
    void refresh();
}
