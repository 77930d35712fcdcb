package androidx.databinding;

/** The app's data binding component, which the data binding compiler writes for each app; the app has no binding adapters of its own. */
public interface DataBindingComponent {
}
