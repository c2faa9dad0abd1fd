/*
 * Starts the chat screen for one character from any context, passing the character's id as the int
 * extra roleId.
 */
package app.result;

import android.content.Context;
import android.content.Intent;

import com.solranor.aichat.view.ChatsActivity;

/**
 * Opens a character's chat screen.
 */
public final class ResultHelper {
    /**
     * Only a static helper; no instances.
     */
    private ResultHelper() {
    }

    public static void openChat(Context context, int roleId) {
        Intent intent = new Intent(context, ChatsActivity.class);
        intent.putExtra("roleId", roleId);
        context.startActivity(intent);
    }
}
