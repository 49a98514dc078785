package flow;

public final class AbortingCollector implements FlowCollector {
    public final refs.ObjectRef holder;

    public AbortingCollector(refs.ObjectRef holder) {
        this.holder = holder;
    }

    @Override
    public final Object emit(Object value, coroutines.Continuation completion) {
        this.holder.value = value;
        throw new flowinternal.AbortCollectionException(this);
    }
}
