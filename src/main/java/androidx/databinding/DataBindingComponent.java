package androidx.databinding;

/**
 * The component the data-binding library passes to every binding. The app's binding adapters are
 * static, so it asks for no adapter instance.
 */
public interface DataBindingComponent {
}
