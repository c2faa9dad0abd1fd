package app.api.request;

import com.solranor.aichat.utils.DimensionUtils;
import com.solranor.aichat.viewmodel.CharacterDetailViewModel;
import app.callbacks.CallbackAdapter;
import network.ApiClient;

import java.util.HashMap;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import params.StringFormatter;

public final class RoleDetailRequest extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CharacterDetailViewModel $characterViewModel;
   public final int $role_id;


   public RoleDetailRequest(int roleId, CharacterDetailViewModel characterViewModel, Continuation completion) {
      super(2, completion);
      this.$role_id = roleId;
      this.$characterViewModel = characterViewModel;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((RoleDetailRequest)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new RoleDetailRequest(this.$role_id, this.$characterViewModel, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      HashMap params = StringFormatter.newParams(result);
      params.put("role_id", new Integer(this.$role_id));
      String utilsValue = DimensionUtils.TAG;
      Lazy client = ApiClient.httpClient;
      // role_id goes in the body and is also given to CallbackAdapter, so the handler has the
      // requested id alongside the reply.
      ApiClient.post("https://backend.example/v2/role_detail", params, new CallbackAdapter(this.$characterViewModel, this.$role_id));
      return Unit.INSTANCE;
   }
}
