// Stand-in for appcompat's AppCompatTextView.SuperCaller (added in appcompat 1.4; the build serves 1.3.1): the two
// int calls that app.databinding.TextViewSuperCallerImpl implements.
package androidx.appcompat.widget;

public interface TextViewSuperCaller {
    void a(int flag);

    void b(int flag);
}
