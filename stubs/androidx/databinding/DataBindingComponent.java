// Stand-in for the data binding runtime's DataBindingComponent (databinding-runtime is not served): the
// optional object that generated bindings are handed; this app sets none.
package androidx.databinding;

public interface DataBindingComponent {
}
