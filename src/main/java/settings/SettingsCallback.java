package settings;

import android.content.Intent;

import com.solranor.aichat.view.CharacterDetailActivity;
import com.solranor.aichat.view.ChatsReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The report entry of the chat settings dialog opened from a character's detail (kind 2): opens the
 * report screen for that character.
 */
public final class SettingsCallback extends Lambda implements Function0 {
    public final CharacterDetailActivity activity;
    public final int kind;

    public SettingsCallback(CharacterDetailActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent(activity, ChatsReportActivity.class);
        intent.putExtra("role_id", activity.roleId);
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
