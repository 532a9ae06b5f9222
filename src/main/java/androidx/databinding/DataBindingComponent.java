package androidx.databinding;

/**
 * The component that the data-binding build generates for an app. This app's layouts use no
 * binding adapters that need an instance, so it has no members.
 */
public interface DataBindingComponent {
}
