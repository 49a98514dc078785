// Stand-in for Jetpack DataStore's SingleProcessDataStore: keeps the data in memory (no file), updates it
// synchronously with the transform's result.
package datastore;

import flow.Flow;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DataStoreImpl implements DataStore {
    volatile Object data;

    public DataStoreImpl(Object initialData) {
        this.data = initialData;
    }

    @Override
    public synchronized Object update(Function2 transform, coroutines.Continuation completion) {
        Object next = transform.invoke(this.data, completion);
        if (next != CoroutineSingletons.COROUTINE_SUSPENDED) {
            this.data = next;
        }
        return next;
    }

    @Override
    public Flow getData() {
        return new StoreFlow(this);
    }
}
