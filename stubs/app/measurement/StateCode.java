// Stand-in for GA measurement's consent state values, each written as one character.
package app.measurement;

public enum StateCode {
    UNINITIALIZED('-'),
    POLICY('P'),
    DENIED('D'),
    GRANTED('G');

    public final char code;

    StateCode(char code) {
        this.code = code;
    }
}
