package app.chat.adapter;

import android.view.View;

/**
 * Builds on M1.a_2 around a plain view and keeps no binding.
 */
public final class PlainHolder extends M1.a_2 {
    public PlainHolder(View view) {
        super(view);
    }
}
