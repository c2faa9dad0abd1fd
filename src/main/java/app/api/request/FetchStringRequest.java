package app.api.request;

import network.ApiClient;

public final class FetchStringRequest extends q6.i implements w6.p_2 {
   public final String key;


   public FetchStringRequest(String key, o6.e_2 completion) {
      super(2, completion);
      this.key = key;
   }

   @Override
   public final Object g(Object scope, Object completion) {
      return ((FetchStringRequest)this.h((G6.v_2)scope, (o6.e_2)completion)).k(k6.k_2.a);
   }

   @Override
   public final o6.e_2 h(Object value, o6.e_2 completion) {
      return new FetchStringRequest(this.key, completion);
   }

   /**
    * The body matches FetchTextRequest. k returns the fetchText result for the key itself instead
    * of k6.k_2.a.
    */
   @Override
   public final Object k(Object result) {
      Q1.c_2.q(result);
      k6.h_2 client = ApiClient.client;
      return ApiClient.fetchText(this.key);
   }
}
