// Stand-in for the Facebook SDK's LoginFragment (com.facebook.android:facebook-login, not a dependency): there is no Facebook login, so its client ignores results.
package com.facebook.login;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public class LoginFragment extends Fragment {
    private final LoginClient loginClient = new LoginClient();

    public LoginClient getLoginClient() {
        return loginClient;
    }

    public static class LoginClient {
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            return false;
        }
    }
}
