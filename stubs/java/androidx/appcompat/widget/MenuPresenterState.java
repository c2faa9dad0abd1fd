// Stand-in for appcompat's ActionMenuPresenter (its mCallback and mMenu are not public): the callback and the menu it presents.
package androidx.appcompat.widget;

import menu.MenuCallback;
import menu.OptionsMenu;

public class MenuPresenterState {
    public MenuCallback callback;
    public OptionsMenu menu;
}
