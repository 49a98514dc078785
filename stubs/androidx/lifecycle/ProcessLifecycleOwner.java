// Stand-in for AndroidX ProcessLifecycleOwner: the process lifecycle, always CREATED. Each observer is
// wrapped the library's way (generated *_LifecycleAdapter or @OnLifecycleEvent methods) and gets ON_CREATE.
package androidx.lifecycle;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();

    private final Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void addObserver(LifecycleObserver observer) {
            Lifecycling.lifecycleEventObserver(observer).onStateChanged(ProcessLifecycleOwner.this, Event.ON_CREATE);
        }

        // No later event is ever sent, so observers are not kept.
        @Override
        public void removeObserver(LifecycleObserver observer) {
        }

        @Override
        public State getCurrentState() {
            return State.CREATED;
        }
    };

    public static LifecycleOwner get() {
        return INSTANCE;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
