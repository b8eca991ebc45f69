/*
 * Part of the stand-in for the data binding runtime: the component that would hand bindings their
 * adapter instances. This app's adapters are static, so it carries nothing.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
