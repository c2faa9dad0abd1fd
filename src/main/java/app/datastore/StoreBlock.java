package app.datastore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A block the stores hand to CoroutineLauncher (runBlocking or launch): a suspend lambda on the
 * CoroutineScope around one suspend call, `data.map { }.first()` for a reader or `edit { Save* }`
 * for a writer. A reader gives back the value it read.
 */
public abstract class StoreBlock extends SuspendLambda implements Function2<Object, Object, Object> {

    public int label;

    protected StoreBlock(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public abstract Continuation create(Object scope, Continuation continuation);

    /** The block's one suspend call, made with the given continuation. */
    protected abstract Object call(Continuation continuation);

    /** What the block returns once the call is done. */
    protected Object answer(Object result) {
        return result;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StoreBlock) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                result = call(this);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return answer(result);
    }
}
