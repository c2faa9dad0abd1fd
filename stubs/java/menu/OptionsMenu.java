// Stand-in for appcompat's MenuBuilder (library internal): a menu that can close and knows its root.
package menu;

public class OptionsMenu {
    public boolean open = true;

    public OptionsMenu getRootMenu() {
        return this;
    }

    public void close(boolean closeAllMenus) {
        open = false;
    }
}
