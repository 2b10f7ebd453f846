package androidx.databinding;

/**
 * The component interface the data-binding compiler generates into the app (it is not in the
 * data-binding runtime library). It has one getter per class of instance binding adapters; the
 * app's binding adapters are all static, so it has none, and every binding is built with a null
 * component.
 */
public interface DataBindingComponent {
}
