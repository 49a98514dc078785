package app.events;

// The background step of the main list's refresh (TaggedAdapter kind 16: rebuild the sorted rows).
public interface EventListener {
    void refreshShortcuts();
}
