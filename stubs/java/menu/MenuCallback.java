// Stand-in for appcompat's MenuPresenter.Callback (library internal).
package menu;

public interface MenuCallback {
    void onMenuClosed(OptionsMenu menu, boolean allMenusAreClosing);

    boolean onMenuItemSelected(OptionsMenu menu);
}
