// Stand-in for an R8-merged enum-like library value (three ints; the last is its ordinal).
package size;

public final class ShortcutSize {
    public final int first;
    public final int second;
    public final int ordinal;

    public ShortcutSize(int first, int second, int ordinal) {
        this.first = first;
        this.second = second;
        this.ordinal = ordinal;
    }
}
