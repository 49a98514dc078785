/*
 * Wraps a SourceFlow so that each collection passes through a DistinctCollector built with a fresh
 * holder. collect passes the source's COROUTINE_SUSPENDED marker back unchanged so the caller
 * suspends. Any other result from the source is discarded, and Unit is returned.
 */
package flow;

import androidx.activity.FunctionSingletons;

import datastore.StoreLambda;

import kotlin.jvm.internal.Ref;

import tasks.Symbols;

public final class SafeFlow implements Flow {
    public final kotlin.jvm.functions.Function1 keySelector;
    public final kotlin.jvm.functions.Function2 areEquivalent;
    public final Flow source;

    /**
     * The key selector and the equivalence are always the fixed FunctionSingletons.DEFAULT_KEY_SELECTOR
     * and StoreLambda.EQUALITY values.
     */
    public SafeFlow(sources.SourceFlow source) {
        this.source = source;
        this.keySelector = FunctionSingletons.DEFAULT_KEY_SELECTOR;
        this.areEquivalent = StoreLambda.EQUALITY;
    }

    @Override
    public final Object collect(FlowCollector collector, coroutines.Continuation completion) {
        Ref.ObjectRef holder = new Ref.ObjectRef();
        // A new holder is made on each collect call, so separate collections never share a stored
        // value; each starts at Symbols.NULL_VALUE rather than null.
        holder.element = Symbols.NULL_VALUE;
        DistinctCollector safeCollector = new DistinctCollector(this, holder, collector);
        Object collected = this.source.collect(safeCollector, completion);
        if (collected == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collected;
        }
        return kotlin.Unit.INSTANCE;
    }
}
