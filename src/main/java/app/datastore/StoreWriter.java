package app.datastore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A StoreBlock that writes (`edit { Save* }`), launched without waiting: it returns Unit.
 */
public abstract class StoreWriter extends StoreBlock {

    protected StoreWriter(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    protected final Object answer(Object result) {
        return Unit.INSTANCE;
    }
}
