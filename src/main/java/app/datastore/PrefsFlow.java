/*
 * Adapts an upstream Flow of preferences so that each collected item passes through a
 * DataStoreAccessor, which is bound to the downstream collector and to one key. The mode only
 * picks the accessor's variant: mode 0 builds it with 1, and every other mode builds it with 3.
 * Apart from that, both branches collect the same way and return the same result.
 */
package app.datastore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class PrefsFlow implements Flow {

    public final int mode;
    public final Flow upstream;
    public final String key;

    public PrefsFlow(Flow upstream, String key, int mode) {
        this.mode = mode;
        this.upstream = upstream;
        this.key = key;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.mode) {
            case 0: {
                DataStoreAccessor accessor = new DataStoreAccessor(collector, this.key, 1);
                Object collect = this.upstream.collect(accessor, continuation);
                // The suspension marker is passed back so the caller suspends; any other result is
                // replaced by kotlin.Unit.INSTANCE.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
            // Every mode other than 0 lands here, negative values included.
            default: {
                DataStoreAccessor accessor = new DataStoreAccessor(collector, this.key, 3);
                Object collect = this.upstream.collect(accessor, continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
        }
    }
}
