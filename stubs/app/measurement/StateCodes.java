// Stand-in for GA measurement's consent-state decoder.
package app.measurement;

public final class StateCodes {
    // An unknown character reads as UNINITIALIZED.
    public static StateCode fromChar(char c) {
        for (StateCode state : StateCode.values()) {
            if (state.code == c) {
                return state;
            }
        }
        return StateCode.UNINITIALIZED;
    }
}
