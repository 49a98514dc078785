// Stand-in for Jetpack DataStore's DataStore interface.
package datastore;

import flow.Flow;
import kotlin.jvm.functions.Function2;

public interface DataStore {
    Object update(Function2 transform, coroutines.Continuation completion);

    Flow getData();
}
