/*
 * Forwards a data store's two operations to a wrapped store. getData passes straight through,
 * while update first wraps the caller's transform in an UpdateAction and hands that to the
 * delegate.
 */
package datastore;

import datastore.DataStoreImpl;

import flow.Flow;

import kotlin.jvm.functions.Function2;

public final class DataStoreWrapper implements datastore.DataStore {
    public final datastore.DataStore delegate;

    public DataStoreWrapper(DataStoreImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object update(Function2 transform, coroutines.Continuation completion) {
        UpdateAction wrappedTransform = new UpdateAction(transform, null);
        return this.delegate.update(wrappedTransform, completion);
    }

    @Override
    public final Flow getData() {
        return this.delegate.getData();
    }
}
