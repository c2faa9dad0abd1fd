/*
 * Loads one page of roles for a category when run as a coroutine body, posting the category id and
 * name, the recommend flag and the paging values. A CategoryCallback that also receives the
 * recommend flag handles the reply. invoke runs invokeSuspend on the copy create makes, and that
 * copy carries all five fields.
 */
package app.api.request;

import com.solranor.aichat.viewmodel.CategoryViewModel;
import network.ApiClient;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import params.RequestParams;

public final class CategoryRoleRequest extends SuspendLambda implements Function2<Object, Object, Object> {
   public final int cateId;
   public final String cateName;
   public final CategoryViewModel viewModel;
   public final int pageNumber;
   public final boolean recommend;


   /**
    * The argument order differs from the field order. When adding a parameter, keep create's call in
    * the constructor's order.
    */
   public CategoryRoleRequest(int cateId, String cateName, boolean recommend, int pageNumber, CategoryViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.cateId = cateId;
      this.cateName = cateName;
      this.recommend = recommend;
      this.pageNumber = pageNumber;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((CategoryRoleRequest)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new CategoryRoleRequest(this.cateId, this.cateName, this.recommend, this.pageNumber, this.viewModel, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      HashMap params = RequestParams.newParams(result);
      params.put("cate_id", new Integer(this.cateId));
      params.put("cate_name", this.cateName);
      params.put("is_recommend", recommend);
      // The page size is fixed at 20, while page_number comes from the caller. For pageNumber 3
      // the request asks for page 3, with 20 roles per page.
      params.put("page_size", new Integer(20));
      params.put("page_number", new Integer(this.pageNumber));
      // The recommend value sent as is_recommend is the same one passed to CategoryCallback, so
      // for any one request the sent flag and the handler's flag always match.
      ApiClient.post("https://backend.example/v1/role", params, new CategoryCallback(this.viewModel, recommend, 0));
      return Unit.INSTANCE;
   }
}
