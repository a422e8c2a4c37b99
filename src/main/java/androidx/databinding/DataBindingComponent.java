package androidx.databinding;

/**
 * The binding component type the generated bindings take. A normal build generates it with one
 * getter per class holding instance binding adapters; this app has none, so it declares nothing.
 */
public interface DataBindingComponent {
}
