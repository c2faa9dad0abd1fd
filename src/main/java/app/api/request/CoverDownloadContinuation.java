/*
 * Downloads an image with the shared HTTP client and streams the body into the given file, all
 * inside one coroutine step. Every outcome is reported by posting a text to CardViewModel.message.
 * invoke makes a fresh copy through create and then runs invokeSuspend.
 */
package app.api.request;

import com.solranor.aichat.viewmodel.CardViewModel;
import network.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads an image URL into a file on the calling (background) thread, then posts "Image download
 * success:" and the path to the view model's message; a failed download posts the reason instead and
 * leaves no partial file behind.
 */
public final class CoverDownloadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String url;
   public final CardViewModel viewModel;
   public final File file;
   /**
    * Used only in the success message. The bytes are written to file.
    */
   public final String path;

   public CoverDownloadContinuation(String url, CardViewModel viewModel, File file, String path, Continuation completion) {
      super(2, completion);
      this.url = url;
      this.viewModel = viewModel;
      this.file = file;
      this.path = path;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((CoverDownloadContinuation) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new CoverDownloadContinuation(this.url, this.viewModel, this.file, this.path, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows a failed resumption result before any network work starts.
      ResultKt.throwOnFailure(result);
      Request request = new Request.Builder().url(this.url).build();
      // execute() blocks this thread, so the coroutine has to be launched off the main thread.
      // Try-with-resources closes the response on every path, including the early return.
      try (Response response = ApiClient.httpClient.getValue().newCall(request).execute()) {
         ResponseBody body = response.body();
         // A non-2xx status or a missing body ends here before the output stream is opened, so
         // this path writes nothing to the file. For example, a 404 posts "Image download failed:
         // HTTP 404".
         if (!response.isSuccessful() || body == null) {
            this.viewModel.message.postValue("Image download failed: HTTP " + response.code());
            return Unit.INSTANCE;
         }
         try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(this.file)) {
            // Copies in 8 KB chunks. A 20000-byte image is read as 8192, 8192 and 3616 bytes.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
               // Only the n bytes just read are written, because the last read usually fills the
               // buffer only in part.
               out.write(buffer, 0, n);
            }
         }
         // There is no space after the colon, so observers receive the path joined directly to the
         // text.
         this.viewModel.message.postValue("Image download success:" + this.path);
      } catch (Exception e) {
         // Any exception from the call, the stream or the file deletes what was written so far.
         // The reason is then posted, and it reads "null" when the exception has no message.
         this.file.delete();
         this.viewModel.message.postValue("Image download failed: " + e.getMessage());
      }
      return Unit.INSTANCE;
   }
}
