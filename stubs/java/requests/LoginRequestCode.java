// Stand-in for the Facebook SDK's CallbackManagerImpl.RequestCodeOffset (com.facebook.android:facebook-core, not a dependency).
package requests;

public enum LoginRequestCode {
    Login(0);

    private final int offset;

    LoginRequestCode(int offset) {
        this.offset = offset;
    }

    public int requestCode() {
        return 0xface + offset;
    }
}
