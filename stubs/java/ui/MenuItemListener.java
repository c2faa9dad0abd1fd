// Stand-in for a library interface that CallbackAdapter implements and whose members no caller uses (closed/obfuscated; kept as a marker).
package ui;

public interface MenuItemListener {
}
