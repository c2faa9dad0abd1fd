// Stand-in for the Facebook SDK's FacebookSdk (com.facebook.android:facebook-core, not a dependency): its application context is the app's.
package sdk;

import android.content.Context;

import appcontext.AppContextHolder;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static Context getApplicationContext() {
        return AppContextHolder.getContext();
    }
}
