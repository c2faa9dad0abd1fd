package app.api.request;

import network.ApiClient;

/**
 * Every field here must also be copied in h, because g runs k on the fresh instance h builds, not
 * on this one.
 */
public final class FetchTextRequest extends q6.i implements w6.p_2 {
   public final String key;


   public FetchTextRequest(String key, o6.e_2 completion) {
      super(2, completion);
      this.key = key;
   }

   @Override
   public final Object g(Object scope, Object completion) {
      return ((FetchTextRequest)this.h((G6.v_2)scope, (o6.e_2)completion)).k(k6.k_2.a);
   }

   @Override
   public final o6.e_2 h(Object value, o6.e_2 completion) {
      return new FetchTextRequest(this.key, completion);
   }

   /**
    * k returns the ApiClient.fetchText result for the key itself, unlike the other requests here,
    * which return k6.k_2.a after posting.
    */
   @Override
   public final Object k(Object result) {
      Q1.c_2.q(result);
      k6.h_2 client = ApiClient.client;
      return ApiClient.fetchText(this.key);
   }
}
