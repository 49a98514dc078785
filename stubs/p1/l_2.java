// Stand-in for Room's InvalidationTracker: no query here observes table changes, so it tracks nothing.
package p1;

import java.util.HashMap;

import persistence.BaseDatabase;

public final class l_2 {
    public l_2(BaseDatabase database, HashMap shadowTables, HashMap viewTables, String... tables) {
    }
}
