package requests;

import com.google.android.ump.ConsentRequestParameters;

/**
 * The settings of a consent information request (kind 17: the login screen's, all defaults).
 */
public final class ConsentRequestConfig {
    public final int kind;

    public ConsentRequestConfig(int kind) {
        this.kind = kind;
    }

    public ConsentRequestParameters build() {
        return new ConsentRequestParameters.Builder().build();
    }
}
