/*
 * Unit tests, run as plain JUnit without a runner, for the flow operators, their resumable
 * continuations, the preference store, an enum index table, a compare-and-set updater and a buffer
 * table. Flows are built from a SourceFlow over a list or iterable and read through the into
 * collector, Helpers.first or Helpers.single. Each test builds its own objects, so no state passes
 * from one test to the next.
 */
package com.renmebex.settingsshortcut;

import static org.junit.Assert.*;

import app.buffer.BufferTable;
import kotlin.Unit;
import datastore.*;
import flow.*;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.stream.Stream;
import org.junit.Test;
import kotlin.jvm.internal.Ref.ObjectRef;
import sources.SourceFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import tasks.Symbols;
import util.Helpers;

public class FlowAndDataStoreTest {
    /**
     * Collector that appends every value to out and ignores the continuation; its Unit.INSTANCE
     * result is what the first assertion below expects collect to pass back on normal completion.
     */
    private static FlowCollector into(List<Object> out) {
        return (v, c) -> { out.add(v); return Unit.INSTANCE; };
    }

    /** Job 3: SafeFlow drops repeats, fresh per collect; first aborts after one value; single refuses two; empty fails. */
    @Test
    public void safeFlowFirstAndSingle() {
        // Consecutive repeats are dropped: null, null, 1, 1, 2, null yields null, 1, 2, null. A
        // second collect yields the same four again, so the last-seen value starts over on each
        // collect; if it carried over, the trailing null would swallow the next leading null.
        SafeFlow flow = new SafeFlow(new SourceFlow(Arrays.asList(null, null, 1, 1, 2, null)));
        List<Object> out = new ArrayList<>();
        assertSame(Unit.INSTANCE, flow.collect(into(out), null));
        flow.collect(into(out), null);
        assertEquals(Arrays.asList(null, 1, 2, null, null, 1, 2, null), out);
        // A collector that suspends makes collect return COROUTINE_SUSPENDED unchanged instead of
        // Unit.
        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, flow.collect((v, c) -> CoroutineSingletons.COROUTINE_SUSPENDED, null));
        List<Object> pulled = new ArrayList<>();
        // peek records each element as the lazy stream hands it out, so pulled shows how far first
        // iterated the source.
        Iterable<Object> src = () -> Stream.<Object>of("a", "b").peek(pulled::add).iterator();
        assertEquals("a", Helpers.first(new SafeFlow(new SourceFlow(src)), null));
        // Only "a" was pulled, so first stops the flow after one value instead of draining "b".
        assertEquals(List.of("a"), pulled);
        // first fails on an empty flow with NoSuchElementException, while single accepts exactly
        // one value and rejects a second with IllegalArgumentException.
        assertThrows(NoSuchElementException.class, () -> Helpers.first(new SourceFlow(List.of()), null));
        assertEquals("a", Helpers.single(null, new SourceFlow(List.of("a")), null));
        assertThrows(IllegalArgumentException.class, () -> Helpers.single(null, new SourceFlow(List.of("a", "b")), null));
    }

    /** Job 3: resumed continuations store, flag and re-enter their collector. */
    @Test
    public void continuationsReenterTheirCollector() {
        List<Object> out = new ArrayList<>();
        // Records each call as the value followed by the continuation it was given, and returns
        // "r" so the result can be traced back out of resume.
        FlowCollector down = (v, c) -> { out.add(v); out.add(c); return "r"; };
        ObjectRef key = new ObjectRef();
        key.element = Symbols.NULL_VALUE;
        FlowMapContinuation map = new FlowMapContinuation(new DistinctCollector(new SafeFlow(new SourceFlow(List.of())), key, down), null);
        // With stateBits 1, resume stores 5 in mappedValue, sets the sign bit (MIN_VALUE | 1) and
        // returns whatever the downstream collector returned.
        map.stateBits = 1;
        assertEquals("r", map.resume(5));
        assertEquals(5, map.mappedValue);
        assertEquals(Integer.MIN_VALUE | 1, map.stateBits);
        // ForwardingCollector maps through v -> "t" + v, so its re-entry reaches down as "tnull".
        FlowEmitContinuation emit = new FlowEmitContinuation(new ForwardingCollector(down, v -> "t" + v), null);
        emit.resume(6);
        assertEquals(6, emit.value);
        FlowZipContinuation zip = new FlowZipContinuation(new ZipCollector(down, List.of("o").iterator(), (a, b) -> a + "+" + b), null);
        // A value already in first must survive resume, which stores the resumed 7 only into
        // second and leaves stateBits at MIN_VALUE, that is 0 with the sign bit set.
        zip.first = "keep";
        zip.resume(7);
        assertEquals(Arrays.asList("keep", 7, Integer.MIN_VALUE), Arrays.asList(zip.first, zip.second, zip.stateBits));
        // Each re-entry passes null downstream together with its own continuation: the map path
        // forwards null as it is, the forwarding path turns it into "tnull", and the zip path
        // joins null with the iterator's "o".
        assertEquals(Arrays.asList(null, map, "tnull", emit, "null+o", zip), out);
    }

    /** Job 3: preference rules and freezing through DataStoreWrapper. */
    @Test
    @SuppressWarnings("unchecked")
    public void preferencesAndDataStore() {
        PreferenceKey a = new PreferenceKey("a");
        PreferenceKey b = new PreferenceKey("b");
        MutablePreferences p = new MutablePreferences(false);
        // A mutable set that is changed after storing; adding "y" later does not reach the stored
        // value, so set keeps its own copy.
        Set<String> tags = new HashSet<>(Set.of("x"));
        p.set(a, 1);
        p.set(b, tags);
        tags.add("y");
        // Lookup works with a new key built from the same string, so keys compare by that string.
        assertEquals(Set.of("x"), p.get(new PreferenceKey("b")));
        // The returned set is unmodifiable.
        assertThrows(UnsupportedOperationException.class, () -> ((Set<Object>) p.get(b)).add("z"));
        // Each entry prints as "key = value" on its own line, indented two spaces, comma-separated
        // inside braces, with a before b.
        assertEquals("{\n  a = 1,\n  b = [x]\n}", p.toString());
        // Setting null removes the key instead of storing a null value.
        p.set(a, null);
        assertFalse(p.preferencesMap.containsKey(a));
        // Equality is by contents: the frozen copy equals p, yet p does not equal its own raw map,
        // and the frozen copy refuses set.
        MutablePreferences frozen = new MutablePreferences(new HashMap<>(p.preferencesMap), true);
        assertEquals(p, frozen);
        assertNotEquals(p, p.preferencesMap);
        assertThrows(IllegalStateException.class, () -> frozen.set(a, 1));
        // A key built from null fails on hashCode with NullPointerException.
        assertThrows(NullPointerException.class, () -> new PreferenceKey(null).hashCode());
        DataStoreWrapper store = new DataStoreWrapper(new DataStoreImpl(p));
        // The transform copies the old entries into a new unfrozen MutablePreferences and sets a
        // to 2; the stored result reads back frozen, as the last set shows.
        store.update((old, c) -> {
            MutablePreferences next = new MutablePreferences(new LinkedHashMap<>(((MutablePreferences) old).preferencesMap), false);
            next.set(a, 2);
            return next;
        }, null);
        MutablePreferences now = (MutablePreferences) Helpers.first(store.getData(), null);
        assertEquals(2, now.get(a));
        assertThrows(IllegalStateException.class, () -> now.set(a, 3));
    }

    /** Job 3: EnumIndexTable and StateHolder's updater. */
    @Test
    public void enumTableAndStateUpdater() {
        // Expected contents of the nine-entry table, checked value by value.
        assertArrayEquals(new int[]{1, 2, 4, 5, 6, 7, 3, 8, 0}, EnumIndexTable.ordinalIndex);
        StateHolder h = new StateHolder();
        // The first compare-and-set from null to "s" succeeds; the second expects null, finds "s"
        // and fails, leaving "s".
        assertTrue(StateHolder.STATE_UPDATER.compareAndSet(h, null, "s"));
        assertFalse(StateHolder.STATE_UPDATER.compareAndSet(h, null, "t"));
        assertEquals("s", StateHolder.STATE_UPDATER.get(h));
    }

    /** Job 8: getShortField reads inside the vtable only. */
    @Test
    public void bufferTableReadsVtable() {
        BufferTable t = new BufferTable() {};
        // Eight bytes holding the shorts 5, -3 and 9 at byte offsets 2, 4 and 6.
        t.buffer = ByteBuffer.allocate(8).putShort(2, (short) 5).putShort(4, (short) -3).putShort(6, (short) 9);
        t.position = 2;
        t.vtableLength = 4;
        // A field is read at position plus offset only while the offset is below vtableLength: 0
        // reads byte 2 as 5, 2 reads byte 4 as -3, and 4 equals vtableLength, so it gives 0
        // although byte 6 holds 9.
        assertEquals(Arrays.asList(5, -3, 0), Arrays.asList(t.getShortField(0), t.getShortField(2), t.getShortField(4)));
    }
}
