package app.api.request;

import com.solranor.aichat.viewmodel.MainViewModel;

public final class ShowErrorMessage extends q6.i implements w6.p_2 {
   public final Exception $exception;
   public final MainViewModel this$0;


   public ShowErrorMessage(MainViewModel mainViewModel, Exception exception, o6.e_2 completion) {
      super(2, completion);
      this.this$0 = mainViewModel;
      this.$exception = exception;
   }

   @Override
   public final Object g(Object scope, Object completion) {
      return ((ShowErrorMessage)this.h((G6.v_2)scope, (o6.e_2)completion)).k(k6.k_2.a);
   }

   @Override
   public final o6.e_2 h(Object value, o6.e_2 completion) {
      return new ShowErrorMessage(this.this$0, this.$exception, completion);
   }

   @Override
   public final Object k(Object result) {
      // getMessage() can be null for an exception built without a message, and that null is passed
      // to message.h unchanged.
      Q1.c_2.q(result);
      this.this$0.message.h(this.$exception.getMessage());
      return k6.k_2.a;
   }
}
