// Stand-in for kotlinx.coroutines' AbstractSharedFlowSlot: the base of a collector's slot, no state of its own.
package flowinternal;

public abstract class SlotBase {}
