// Stand-in for an R8-merged enum-like library value: a name and its code.
package decision;

public final class Decision {
    public final String name;
    public final int code;

    public Decision(String name, int code) {
        this.name = name;
        this.code = code;
    }
}
