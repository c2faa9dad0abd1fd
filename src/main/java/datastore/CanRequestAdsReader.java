/*
 * Suspend block that reads once whether ads may be requested. call wraps the Forever store's data
 * flow in ForeverFlow and suspends until that flow's first value arrives. The result is a single
 * snapshot of the flag. It does not follow later changes to the store.
 */
package datastore;

import app.datastore.ForeverFlow;
import app.datastore.ForeverStore;
import app.datastore.StoreBlock;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Whether ads may be requested: the Forever store's `data_store_key_can_request_ads` flag
 * (Boolean, false when absent).
 */
public final class CanRequestAdsReader extends StoreBlock {

    public CanRequestAdsReader(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new CanRequestAdsReader(2, continuation);
    }

    @Override
    protected final Object call(Continuation continuation) {
        return FlowKt.first(new ForeverFlow(ForeverStore.dataForeverDelegate.getData(), 2), continuation);
    }
}
