package android.databinding;

/**
 * The layouts declare no binding adapters, so the component the compiler would generate has no
 * getters.
 */
public interface DataBindingComponent {
}
