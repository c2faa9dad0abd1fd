// Stand-in for appcompat's AppCompatTextView.SuperCaller (added in appcompat 1.4; the build serves 1.3.1), under the
// name the decompiled code gives it: the two int calls that app.databinding.TextViewSuperCaller implements.
package androidx.appcompat.widget;

public interface V_2 {
    void a(int flag);

    void b(int flag);
}
