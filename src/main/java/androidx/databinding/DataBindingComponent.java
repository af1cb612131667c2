package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: the component interface handed to every
 * binding. No binding adapter here is an instance method, so it declares nothing.
 */
public interface DataBindingComponent {
}
