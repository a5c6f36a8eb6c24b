package androidx.databinding;

/**
 * The data-binding compiler writes this interface into every app that uses data binding; the
 * runtime library only names it. This app has no binding adapters, so it declares no members.
 */
public interface DataBindingComponent {
}
