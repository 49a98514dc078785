// Stand-in for Room's InvalidationTracker: no query here observes table changes, so it tracks nothing.
package androidx.room;

import java.util.HashMap;

import persistence.BaseDatabase;

public final class InvalidationTracker {
    public InvalidationTracker(BaseDatabase database, HashMap shadowTables, HashMap viewTables, String... tables) {
    }
}
