package app.api.request;

import com.solranor.aichat.viewmodel.CategoryViewModel;
import network.ApiClient;

import java.util.HashMap;

public final class CategoryRoleRequest extends q6.i implements w6.p_2 {
   public final int $cate_id;
   public final String $cate_name;
   public final CategoryViewModel $categoryViewModel;
   public final int $page_number;
   public final boolean $recommend;


   /**
    * The argument order differs from the field order. When adding a parameter, keep h's call in
    * the constructor's order.
    */
   public CategoryRoleRequest(int cateId, String cateName, boolean recommend, int pageNumber, CategoryViewModel categoryViewModel, o6.e_2 completion) {
      super(2, completion);
      this.$cate_id = cateId;
      this.$cate_name = cateName;
      this.$recommend = recommend;
      this.$page_number = pageNumber;
      this.$categoryViewModel = categoryViewModel;
   }

   @Override
   public final Object g(Object scope, Object completion) {
      return ((CategoryRoleRequest)this.h((G6.v_2)scope, (o6.e_2)completion)).k(k6.k_2.a);
   }

   @Override
   public final o6.e_2 h(Object value, o6.e_2 completion) {
      return new CategoryRoleRequest(this.$cate_id, this.$cate_name, this.$recommend, this.$page_number, this.$categoryViewModel, completion);
   }

   @Override
   public final Object k(Object result) {
      HashMap params = v0.a_2.r(result);
      params.put("cate_id", new Integer(this.$cate_id));
      params.put("cate_name", this.$cate_name);
      boolean recommend = this.$recommend;
      params.put("is_recommend", recommend);
      // The page size is fixed at 20, so callers paging through roles supply only page_number.
      params.put("page_size", new Integer(20));
      params.put("page_number", new Integer(this.$page_number));
      k6.h_2 client = ApiClient.client;
      // The same recommend flag sent as is_recommend is given to the callback, so the reply is
      // handled with the flag it was requested with.
      ApiClient.post("https://backend.example/v1/role", params, new CategoryCallback(this.$categoryViewModel, recommend, 0));
      return k6.k_2.a;
   }
}
