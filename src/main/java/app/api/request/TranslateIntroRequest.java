package app.api.request;

import com.solranor.aichat.viewmodel.CharacterDetailViewModel;
import network.ApiClient;

import java.util.HashMap;

public final class TranslateIntroRequest extends q6.i implements w6.p_2 {
   public final CharacterDetailViewModel $characterViewModel;
   public final String $language;
   public final String $text;
   public final int $userId;


   public TranslateIntroRequest(String language, String text, int userId, CharacterDetailViewModel characterViewModel, o6.e_2 completion) {
      super(2, completion);
      this.$language = language;
      this.$text = text;
      this.$userId = userId;
      this.$characterViewModel = characterViewModel;
   }

   @Override
   public final Object g(Object scope, Object completion) {
      return ((TranslateIntroRequest)this.h((G6.v_2)scope, (o6.e_2)completion)).k(k6.k_2.a);
   }

   @Override
   public final o6.e_2 h(Object value, o6.e_2 completion) {
      return new TranslateIntroRequest(this.$language, this.$text, this.$userId, this.$characterViewModel, completion);
   }

   @Override
   public final Object k(Object result) {
      HashMap params = v0.a_2.r(result);
      // An empty language leaves "tl" out of the body. A null language throws NullPointerException
      // here, so callers pass "" for none.
      if(!this.$language.equals("")) {
         params.put("tl", this.$language);
      }

      params.put("text", this.$text);
      // userId is sent under the role_id key. field is always "intro", so this request sends only
      // intro text.
      params.put("role_id", new Integer(this.$userId));
      params.put("field", "intro");
      k6.h_2 client = ApiClient.client;
      ApiClient.submit("https://backend.example/v1/translate", params, new q7.i(this.$characterViewModel, 11));
      return k6.k_2.a;
   }
}
