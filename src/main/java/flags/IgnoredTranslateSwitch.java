package flags;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The auto-translate switch of a chat settings dialog opened where there is no chat to translate
 * (the character detail): the choice is not kept.
 */
public final class IgnoredTranslateSwitch extends Lambda implements Function1 {
    public static final IgnoredTranslateSwitch DEFAULT = new IgnoredTranslateSwitch();

    public IgnoredTranslateSwitch() {
        super(1);
    }

    @Override
    public final Object invoke(Object autoTranslate) {
        return Unit.INSTANCE;
    }
}
