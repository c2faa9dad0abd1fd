// Stand-in for appcompat's SubMenuBuilder (library internal): a sub-menu with its parent and item.
package menu;

import android.view.MenuItem;

public class SubOptionsMenu extends OptionsMenu {
    public final OptionsMenu parentMenu;
    public final MenuItem item;

    public SubOptionsMenu(OptionsMenu parentMenu, MenuItem item) {
        this.parentMenu = parentMenu;
        this.item = item;
    }

    @Override
    public OptionsMenu getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
