/*
 * Builds, once at class load, an int table indexed by StateType ordinal.
 */
package datastore;

import states.StateType;

public abstract class EnumIndexTable {
    public static final int[] ordinalIndex;

    // Maps each value's ordinal to its branch number.
    static {
        // Sized from StateType's value count; the mapping is not sequential, for example ordinal 6
        // gives 3 while ordinal 2 gives 4.
        int[] table = new int[StateType._values().length];
        table[0] = 1;
        table[1] = 2;
        table[6] = 3;
        table[2] = 4;
        table[3] = 5;
        table[4] = 6;
        table[5] = 7;
        table[7] = 8;
        ordinalIndex = table;
    }
}
