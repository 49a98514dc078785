// Stand-in for kotlinx.coroutines' NullSurrogate: marks "no value yet" where null is a valid value.
package tasks;

public final class Symbols {
    public static final Object NULL_VALUE = new Object() {
        @Override
        public String toString() {
            return "NULL";
        }
    };
}
