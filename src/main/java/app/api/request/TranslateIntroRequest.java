/*
 * Posts text for translation when run as a coroutine body, and a TranslateBindCallback built from
 * the character detail view model and the int 11 handles the reply. invoke runs invokeSuspend on
 * the copy create builds, so language, text, roleId and the view model all pass through create.
 */
package app.api.request;

import com.solranor.aichat.viewmodel.CharacterDetailViewModel;
import network.ApiClient;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import params.RequestParams;

public final class TranslateIntroRequest extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CharacterDetailViewModel viewModel;
   public final String language;
   public final String text;
   public final int roleId;


   /**
    * Language and text come first and are both Strings, so swapping them in a call still compiles.
    */
   public TranslateIntroRequest(String language, String text, int roleId, CharacterDetailViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.language = language;
      this.text = text;
      this.roleId = roleId;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((TranslateIntroRequest)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new TranslateIntroRequest(this.language, this.text, this.roleId, this.viewModel, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      HashMap params = RequestParams.newParams(result);
      // tl is added only when language is non-empty, so an empty string sends no tl key. A null
      // language throws NullPointerException at equals.
      if(!this.language.equals("")) {
         params.put("tl", this.language);
      }

      // text is sent unchanged, even when it is empty.
      params.put("text", this.text);
      // roleId is sent under the role_id key. field is always "intro", so this request sends only
      // intro text.
      params.put("role_id", new Integer(this.roleId));
      params.put("field", "intro");
      ApiClient.post("https://backend.example/v1/translate", params, new TranslateBindCallback(this.viewModel, 11));
      return Unit.INSTANCE;
   }
}
