/*
 * Posts a card-unlock request for one role's image from inside a coroutine step and returns
 * without waiting. UnlockCardCallback later applies the reply to CardViewModel. invoke copies the
 * lambda through create and then runs invokeSuspend.
 */
package app.api.request;

import com.solranor.aichat.viewmodel.CardViewModel;
import network.ApiClient;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Unlocks one card of a role with the user's coins: posts role_id and image_id to the unlock endpoint.
 * The reply goes to UnlockCardCallback, which posts the result to the card view model.
 */
public final class UnlockCardContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Used twice: once sent as image_id, and once handed to the callback, which stores it as the
    * unlocked card.
    */
   public final int imageId;
   public final int roleId;
   public final CardViewModel viewModel;

   public UnlockCardContinuation(int imageId, int roleId, CardViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.imageId = imageId;
      this.roleId = roleId;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((UnlockCardContinuation) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Carries imageId, roleId and viewModel over to an instance bound to the new continuation.
      // The value argument is not used.
      return new UnlockCardContinuation(this.imageId, this.roleId, this.viewModel, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resumption result is rethrown here, so no request is posted.
      ResultKt.throwOnFailure(result);
      HashMap params = new HashMap();
      // The ints are boxed into the untyped map under the keys the server reads.
      params.put("role_id", this.roleId);
      params.put("image_id", this.imageId);
      ApiClient.post("https://api.service.example/v1/unlock_image", params, new UnlockCardCallback(this.viewModel, this.imageId));
      return Unit.INSTANCE;
   }
}
