package app.databinding;

/**
 * Holds a row whose root is the only view a holder needs.
 */
public final class RootRowBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public RootRowBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout root) {
        this.root = root;
    }
}
