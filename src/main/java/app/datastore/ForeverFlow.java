package app.datastore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * `dataForever.data.map { … }` for a fixed Forever key, collected through ForeverStoreAccessor
 * (mode 1 the rate-us time, mode 2 the can-request-ads flag).
 */
public final class ForeverFlow implements Flow {

    public final Flow upstream;
    public final int mode;

    public ForeverFlow(Flow upstream, int mode) {
        this.upstream = upstream;
        this.mode = mode;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collect = this.upstream.collect(new ForeverStoreAccessor(collector, this.mode), continuation);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
