/*
 * Sets an exception's message on the main view model's message LiveData when run as a coroutine
 * body. invoke runs invokeSuspend on the copy create builds. Because LiveData.setValue must be
 * called on the main thread, this body has to be launched on a main-thread dispatcher.
 */
package app.api.request;

import com.solranor.aichat.viewmodel.MainViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowErrorMessage extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Read only in invokeSuspend, and create passes the same exception object to the copy.
    */
   public final Exception exception;
   public final MainViewModel viewModel;


   public ShowErrorMessage(MainViewModel viewModel, Exception exception, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.exception = exception;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ShowErrorMessage)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ShowErrorMessage(this.viewModel, this.exception, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // getMessage() can be null for an exception built without a message, and that null is passed
      // to message.setValue unchanged.
      ResultKt.throwOnFailure(result);
      this.viewModel.message.setValue(this.exception.getMessage());
      return Unit.INSTANCE;
   }
}
