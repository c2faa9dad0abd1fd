package app.datastore;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The collector of PrefsFlow (`dataStore.data.map { it[key] }`): each Preferences it receives goes
 * downstream as the value under the key. Mode 1 reads an int key (0 when absent), mode 3 a string
 * key ("" when absent).
 */
public final class DataStoreAccessor implements FlowCollector {

    public final FlowCollector downstream;
    public final String key;
    public final int mode;

    public DataStoreAccessor(FlowCollector downstream, String key, int mode) {
        this.downstream = downstream;
        this.key = key;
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
            IntValueContinuation frame;
            if (continuation instanceof IntValueContinuation && (((IntValueContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
                frame = (IntValueContinuation) continuation;
                frame.label -= Integer.MIN_VALUE;
            } else {
                frame = new IntValueContinuation(this, continuation);
            }
            if (frame.label != 0) {
                ResultKt.throwOnFailure(frame.result);
                return Unit.INSTANCE;
            }
            Integer count = ((Preferences) value).get(PreferencesKeys.intKey(this.key));
            frame.label = 1;
            return emitted(this.downstream.emit(count != null ? count : 0, frame));
        }
        StringValueContinuation frame;
        if (continuation instanceof StringValueContinuation && (((StringValueContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (StringValueContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new StringValueContinuation(this, continuation);
        }
        if (frame.label != 0) {
            ResultKt.throwOnFailure(frame.result);
            return Unit.INSTANCE;
        }
        String text = ((Preferences) value).get(PreferencesKeys.stringKey(this.key));
        frame.label = 1;
        return emitted(this.downstream.emit(text != null ? text : "", frame));
    }

    static Object emitted(Object result) {
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
