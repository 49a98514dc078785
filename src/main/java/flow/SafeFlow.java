package flow;

import androidx.activity.c0_2;

import datastore.StoreLambda;

import tasks.Symbols;

public final class SafeFlow implements Flow {
    public final functions.Function1 clock;
    public final functions.Function2 dispatcher;
    public final Flow source;

    /**
     * Clock and dispatcher are always the fixed c0_2.H and StoreLambda.EQUALITY values.
     */
    public SafeFlow(sources.SourceFlow source) {
        c0_2 clock = c0_2.H;
        StoreLambda dispatcher = StoreLambda.EQUALITY;
        this.source = source;
        this.clock = clock;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object collect(FlowCollector collector, coroutines.Continuation completion) {
        // Each collect call gets a fresh holder starting at Symbols.NULL_VALUE, so collectors
        // never share state.
        refs.ObjectRef holder = new refs.ObjectRef();
        holder.value = Symbols.NULL_VALUE;
        DistinctCollector safeCollector = new DistinctCollector(this, holder, collector);
        Object collected = this.source.collect(safeCollector, completion);
        // The suspension marker must pass through unchanged; any other result becomes Unit.
        if (collected == suspension.SuspensionMarker.COROUTINE_SUSPENDED) {
            return collected;
        }
        return core.Unit.INSTANCE;
    }
}
