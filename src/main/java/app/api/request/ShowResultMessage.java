/*
 * Sets the msg of a ResultData on the main view model's message LiveData when run as a coroutine
 * body. It uses setValue, so the coroutine must run on the main thread. invoke runs invokeSuspend
 * on the copy create builds, and that copy carries both the view model and the result.
 */
package app.api.request;

import com.solranor.aichat.model.ResultData;
import com.solranor.aichat.viewmodel.MainViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowResultMessage extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ResultData resultData;
   public final MainViewModel viewModel;


   public ShowResultMessage(MainViewModel viewModel, ResultData resultData, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.resultData = resultData;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ShowResultMessage)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ShowResultMessage(this.viewModel, this.resultData, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed incoming Result is rethrown before the message is set.
      ResultKt.throwOnFailure(result);
      this.viewModel.message.setValue(this.resultData.getMsg());
      return Unit.INSTANCE;
   }
}
