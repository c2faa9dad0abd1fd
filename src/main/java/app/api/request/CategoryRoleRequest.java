package app.api.request;

import com.solranor.aichat.viewmodel.CategoryViewModel;
import network.ApiClient;

import java.util.HashMap;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import params.RequestParams;

public final class CategoryRoleRequest extends SuspendLambda implements Function2<Object, Object, Object> {
   public final int $cate_id;
   public final String $cate_name;
   public final CategoryViewModel $categoryViewModel;
   public final int $page_number;
   public final boolean $recommend;


   /**
    * The argument order differs from the field order. When adding a parameter, keep h's call in
    * the constructor's order.
    */
   public CategoryRoleRequest(int cateId, String cateName, boolean recommend, int pageNumber, CategoryViewModel categoryViewModel, Continuation completion) {
      super(2, completion);
      this.$cate_id = cateId;
      this.$cate_name = cateName;
      this.$recommend = recommend;
      this.$page_number = pageNumber;
      this.$categoryViewModel = categoryViewModel;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((CategoryRoleRequest)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new CategoryRoleRequest(this.$cate_id, this.$cate_name, this.$recommend, this.$page_number, this.$categoryViewModel, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      HashMap params = RequestParams.newParams(result);
      params.put("cate_id", new Integer(this.$cate_id));
      params.put("cate_name", this.$cate_name);
      boolean recommend = this.$recommend;
      params.put("is_recommend", recommend);
      // The page size is fixed at 20, so callers paging through roles supply only page_number.
      params.put("page_size", new Integer(20));
      params.put("page_number", new Integer(this.$page_number));
      Lazy client = ApiClient.httpClient;
      // The same recommend flag sent as is_recommend is given to the callback, so the reply is
      // handled with the flag it was requested with.
      ApiClient.post("https://backend.example/v1/role", params, new CategoryCallback(this.$categoryViewModel, recommend, 0));
      return Unit.INSTANCE;
   }
}
