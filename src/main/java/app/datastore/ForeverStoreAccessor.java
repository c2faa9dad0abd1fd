package app.datastore;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The collector of `dataForever.data.map { … }` for the Forever store's two fixed keys: mode 1 the
 * rate-us time `key_of_rate_time` (0 when absent), mode 2 the flag `data_store_key_can_request_ads`
 * (false when absent).
 */
public final class ForeverStoreAccessor implements FlowCollector {

    public final FlowCollector downstream;
    public final int mode;

    public ForeverStoreAccessor(FlowCollector downstream, int mode) {
        this.downstream = downstream;
        this.mode = mode;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        return emitValue(value, continuation);
    }

    /**
     * emit; a frame that was suspended in the downstream emit comes back here (value null) once
     * resumed, with the sign bit of its label set.
     */
    public final Object emitValue(Object value, Continuation continuation) {
        if (this.mode == 1) {
            RateTimeContinuation frame;
            if (continuation instanceof RateTimeContinuation && (((RateTimeContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
                frame = (RateTimeContinuation) continuation;
                frame.label -= Integer.MIN_VALUE;
            } else {
                frame = new RateTimeContinuation(this, continuation);
            }
            if (frame.label != 0) {
                ResultKt.throwOnFailure(frame.result);
                return Unit.INSTANCE;
            }
            Long time = ((Preferences) value).get(PreferencesKeys.longKey("key_of_rate_time"));
            frame.label = 1;
            return DataStoreAccessor.emitted(this.downstream.emit(time != null ? time : 0L, frame));
        }
        CanRequestAdsContinuation frame;
        if (continuation instanceof CanRequestAdsContinuation && (((CanRequestAdsContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (CanRequestAdsContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new CanRequestAdsContinuation(this, continuation);
        }
        if (frame.label != 0) {
            ResultKt.throwOnFailure(frame.result);
            return Unit.INSTANCE;
        }
        Boolean canRequestAds = ((Preferences) value).get(PreferencesKeys.booleanKey("data_store_key_can_request_ads"));
        frame.label = 1;
        return DataStoreAccessor.emitted(this.downstream.emit(canRequestAds != null ? canRequestAds : Boolean.FALSE, frame));
    }
}
