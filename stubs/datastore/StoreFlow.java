// Stand-in for DataStore's data flow: emits the store's current value once (nothing here waits for later updates).
package datastore;

import flow.Flow;
import flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StoreFlow implements Flow {
    private final DataStoreImpl store;

    public StoreFlow(DataStoreImpl store) {
        this.store = store;
    }

    @Override
    public Object collect(FlowCollector collector, coroutines.Continuation completion) {
        Object emitted = collector.emit(this.store.data, completion);
        return emitted == CoroutineSingletons.COROUTINE_SUSPENDED ? emitted : kotlin.Unit.INSTANCE;
    }
}
