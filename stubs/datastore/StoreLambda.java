// Stand-in for Kotlin Flow's default areEquivalent lambda of distinctUntilChanged: plain equals.
package datastore;

import kotlin.jvm.functions.Function2;

public final class StoreLambda implements Function2 {
    public static final StoreLambda EQUALITY = new StoreLambda();

    private StoreLambda() {}

    @Override
    public Object invoke(Object old, Object next) {
        return util.Helpers.areEqual(old, next);
    }
}
