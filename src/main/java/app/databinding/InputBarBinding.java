package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Input bar views with no model field.
 */
public abstract class InputBarBinding extends ViewDataBinding {
  public final AppCompatImageView btnSend;

  public final AppCompatImageView ivPlayAudio;

  public final RecyclerView rvActionBar;

  public final TextView textVoice;

  public final TextView tvVoiceInput;

  public final AppCompatEditText vEdt;

  /**
   * btnSend and ivPlayAudio share a type, as do textVoice and tvVoiceInput, so swapping either
   * pair still compiles.
   */
  public InputBarBinding(View view, AppCompatImageView btnSend, AppCompatImageView ivPlayAudio,
      RecyclerView rvActionBar, TextView textVoice, TextView tvVoiceInput, AppCompatEditText vEdt) {
    super(null, 0, view);
    this.btnSend = btnSend;
    this.ivPlayAudio = ivPlayAudio;
    this.rvActionBar = rvActionBar;
    this.textVoice = textVoice;
    this.tvVoiceInput = tvVoiceInput;
    this.vEdt = vEdt;
  }
}
