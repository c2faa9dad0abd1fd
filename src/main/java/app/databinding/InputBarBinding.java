/*
 * Holds the six views of an input bar's binding in final fields set from constructor arguments. No
 * model is declared, and the base class gets no binding component and no observable-field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class InputBarBinding extends ViewDataBinding {
  public final AppCompatImageView imageView1;

  public final AppCompatImageView imageView2;

  public final RecyclerView recyclerView;

  public final TextView textView1;

  public final TextView confirmView;

  public final AppCompatEditText editText;

  /**
   * backButton and ivPlayAudio share a type, as do textVoice and tvVoiceInput, so swapping either
   * pair still compiles.
   */
  public InputBarBinding(View view, AppCompatImageView backButton, AppCompatImageView ivPlayAudio,
      RecyclerView rvActionBar, TextView textVoice, TextView tvVoiceInput, AppCompatEditText vEdt) {
    super(null, view, 0);
    // backButton becomes imageView1 and tvVoiceInput becomes confirmView, so callers must use the
    // field names declared here.
    this.imageView1 = backButton;
    this.imageView2 = ivPlayAudio;
    this.recyclerView = rvActionBar;
    this.textView1 = textVoice;
    this.confirmView = tvVoiceInput;
    this.editText = vEdt;
  }
}
