// Stand-in for UMP's ConsentRequestParameters (com.google.android.ump:user-messaging-platform, not served here): the
// settings of a consent info request; none are used.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
