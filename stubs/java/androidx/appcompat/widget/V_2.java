// Stand-in for appcompat's AppCompatTextView.SuperCaller (restricted, and absent from appcompat
// 1.3.1): the hook an AppCompatTextView calls for its first/last baseline heights. Only the two
// members that app.databinding.TextViewWatcher implements.
package androidx.appcompat.widget;

public interface V_2 {
    /** setFirstBaselineToTopHeight */
    void a(int height);

    /** setLastBaselineToBottomHeight */
    void b(int height);
}
