package app.api.request;

import com.solranor.aichat.model.ResultData;
import com.solranor.aichat.viewmodel.MainViewModel;

public final class ShowResultMessage extends q6.i implements w6.p_2 {
   public final ResultData $resultData;
   public final MainViewModel this$0;


   public ShowResultMessage(MainViewModel mainViewModel, ResultData resultData, o6.e_2 completion) {
      super(2, completion);
      this.this$0 = mainViewModel;
      this.$resultData = resultData;
   }

   @Override
   public final Object g(Object scope, Object completion) {
      return ((ShowResultMessage)this.h((G6.v_2)scope, (o6.e_2)completion)).k(k6.k_2.a);
   }

   @Override
   public final o6.e_2 h(Object value, o6.e_2 completion) {
      return new ShowResultMessage(this.this$0, this.$resultData, completion);
   }

   /**
    * Forwards the result's message text to the main view model. resultData must be non-null, or
    * getMsg throws NullPointerException.
    */
   @Override
   public final Object k(Object result) {
      Q1.c_2.q(result);
      this.this$0.message.h(this.$resultData.getMsg());
      return k6.k_2.a;
   }
}
