// Stand-in for an obfuscated appcompat-side interface that CallbackAdapter implements and whose members no caller uses (kept as a marker).
package androidx.appcompat.widget;

public interface e0_2 {
}
