// Stand-in for DataStore's PreferencesProto Value.ValueCase: which kind of value a stored preference holds.
package states;

public enum StateType {
    BOOLEAN, FLOAT, INTEGER, LONG, STRING, STRING_SET, DOUBLE, BYTES, VALUE_NOT_SET;

    public static StateType[] _values() {
        return values();
    }
}
