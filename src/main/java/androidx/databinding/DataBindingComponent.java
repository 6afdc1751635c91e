package androidx.databinding;

/**
 * The app's binding component, which the Android build would generate: the app binds no adapters
 * that need one, so it declares none.
 */
public interface DataBindingComponent {
}
