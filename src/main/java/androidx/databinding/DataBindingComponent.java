package androidx.databinding;

/**
 * The app's data-binding component, which data binding generates for the app: no layout here binds
 * through an instance binding adapter, so it holds no getters.
 */
public interface DataBindingComponent {
}
