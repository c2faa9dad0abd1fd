// Stand-in for appcompat's ActionMenuPresenter (R8 name; its mCallback and mMenu are not public): the callback and the menu it presents.
package androidx.appcompat.widget;

import menu.MenuCallback;
import menu.OptionsMenu;

public class l_2 {
    public MenuCallback A;
    public OptionsMenu y;
}
